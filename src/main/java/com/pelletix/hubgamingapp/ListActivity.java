/*
 * Shows a list of content entries read from a bundled JSON asset, choosing the asset and the grid
 * shape from the "Type" intent extra. onCreate calls readExtra, which sets mTypeValue and the
 * static mContentType, then initGamesList, which builds the layout manager and starts GetGames
 * only when a network is reported. GetGames parses the asset in the background, appends its
 * entries to contentData, dismisses its dialog and calls loadList to attach a new ContentAdapter.
 * Without a network the error layout replaces the list and nothing is read.
 */
package com.pelletix.hubgamingapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListActivity extends AppCompatActivity {
    /**
     * Static, so the adapter from the latest loadList stays reachable from other classes after
     * this activity ends.
     */
    public static ContentAdapter mAdapter;
    private Context mVGContext;
    public static final String tag = "HomeFragment";

    /**
     * Static and also written by MainActivity before launch; initGamesList uses it for columns: 2
     * gives two columns, any other value gives one.
     */
    public static int mContentType = 1; //video

    // For Free Games List
    private LinearLayout mLayoutError;
    private RecyclerView mRecyclerViewFreeList;

    private ArrayList<ContentData> contentData = new ArrayList<ContentData>();
    private GridLayoutManager mLayoutManager;

    private TextView mTextViewError;
    /**
     * A type other than 1 or 2 keeps the default "videos.json" and whatever value the static
     * mContentType already held.
     */
    private int mType = 1;

    private String mTypeValue = "videos.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        mVGContext = ListActivity.this;
        // Must run before initGamesList, because the asset name and the column count come from the
        // values it sets.
        readExtra();
        initGamesList();

        try {
            LinearLayout mAdViewMain = findViewById(R.id.admob_banner);
            UtilAds.loadBanner(this,mAdViewMain);
        } catch (Exception e) {
        }
    }

    public void readExtra(){

        Intent intent = getIntent();

        try{
            // Falls back to 1, the videos list, when no "Type" extra was sent.
            mType = intent.getIntExtra("Type", 1);
        } catch (Exception e){}

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(mType == 1){
            mTypeValue = "videos.json";
            mContentType = 1;
            getSupportActionBar().setTitle(R.string.menu_video);
        }else if(mType == 2){
            mTypeValue = "game_sports.json";
            mContentType = 2;
            getSupportActionBar().setTitle(R.string.menu_games);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            finish();
            return true;
        }
    }

    private void initGamesList() {

        mLayoutError = this.findViewById(R.id.layout_error);

        // Free List
        mRecyclerViewFreeList = this.findViewById(R.id.list_free);
        if(ListActivity.mContentType == 2){
            mLayoutManager = new GridLayoutManager(mVGContext, 2);
        }else{
            mLayoutManager = new GridLayoutManager(mVGContext, 1);
        }
        mRecyclerViewFreeList.setLayoutManager(mLayoutManager);

        mTextViewError = this.findViewById(R.id.textview_message);

        // The network check gates only the loading step, even though the asset itself is read
        // locally.
        if (Utility.isNetworkAvailable(mVGContext)) {
            new GetGames().execute();
        } else {
            mTextViewError.setText(R.string.error_no_internet);
            mLayoutError.setVisibility(View.VISIBLE);
            mRecyclerViewFreeList.setVisibility(View.GONE);
        }
    }

    public class GetGames extends AsyncTask<String, Integer, JSONObject> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                pd = new ProgressDialog(mVGContext);
                pd.show();
            }catch (Exception e){}

        }

        @Override
        protected JSONObject doInBackground(String... url) {
            try {
                Logcat.e(tag, "doInBackground:"+mTypeValue);

                // Any failure here, including a missing asset, returns null, which onPostExecute
                // treats as no entries.
                return Utility.loadJSONFromAsset(mVGContext, mTypeValue);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonGames) {
            super.onPostExecute(jsonGames);
            try {
                Logcat.e(tag, "jsonGames:" + jsonGames.toString());
            } catch (Exception e) {
                Logcat.e(tag, "onPostExecute:" + e.toString());
            }

            try {
                // JSONArray home
                if (jsonGames != null && jsonGames.has("Array") && !jsonGames.isNull("Array")) {
                    JSONArray jsonArrayHome = jsonGames.getJSONArray("Array");
                    ArrayList<ContentData> contentDataList = ContentData.getContentList(jsonArrayHome);
                    contentData.addAll(contentDataList);
                }
            } catch (Exception e) {}

            try {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }catch (Exception e){}

            // Runs whether or not parsing worked, so the list is always bound after the dialog is
            // dismissed.
            loadList();
        }
    }


    private void loadList() {
        mAdapter = new ContentAdapter(contentData, mVGContext);
        mRecyclerViewFreeList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        Logcat.e(tag, "size:"+contentData.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
