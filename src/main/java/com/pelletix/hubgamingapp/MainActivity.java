/*
 * Home screen that hides the action bar, starts Unity Ads if needed, shows a banner and offers two
 * buttons that open ListActivity for videos (Type 1) or games (Type 2). Before that, readExtra
 * checks for a portal URL extra; a non-empty one turns ads off through UtilAds.showAds and opens
 * the URL's query part in a viewer, falling back to the whole extra when that path throws. Each
 * button sets the static ListActivity.mContentType to the same value it sends as the "Type" extra.
 */
package com.pelletix.hubgamingapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {
    private Button mButtonVideos;
    private Button mButtonGames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before the ad setup, so a non-empty portal URL has already cleared showAds when
        // loadBanner checks it.
        readExtra();

        // The bar is hidden at once; setActionBarTitle still installs its custom view on it.
        getSupportActionBar().hide();

        setActionBarTitle("", false);

        try {
            LinearLayout mAdViewMain = findViewById(R.id.admob_banner);

            // Skips a second initialisation when SplashActivity has already started the SDK.
            if(!UnityAds.isInitialized())
                UnityAds.initialize(this, UtilAds.UNITY_GAMEID);

            UtilAds.loadBanner(this,mAdViewMain);
        } catch (Exception e) {
        }

        mButtonVideos = findViewById(R.id.button_video);
        mButtonGames = findViewById(R.id.button_game);
        mButtonVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListActivity.mContentType = 1;
                Intent i = new Intent(MainActivity.this,ListActivity.class);
                i.putExtra("Type", 1);
                startActivity(i);
            }
        });

        mButtonGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListActivity.mContentType = 2;
                Intent i = new Intent(MainActivity.this,ListActivity.class);
                i.putExtra("Type", 2);
                startActivity(i);
            }
        });

    }
    private void readExtra(){
        try {
            Intent intent = getIntent();
            try {
                String hasPortalURL = intent.getStringExtra(UtilAds.HAS_PORTAL_URL);
                Log.e("readExtra", "HAS_PORTAL_URL: " + hasPortalURL);

                // With no extra, hasPortalURL is null and this throws; the catch then calls
                // Uri.parse on the same null, which also throws, so the outer catch ends readExtra
                // with nothing launched.
                if(!hasPortalURL.equals("")) UtilAds.showAds = false;

                Uri uri = Uri.parse(hasPortalURL);
                // Only the text after '?' is opened; for a URL with no query getQuery gives null,
                // Uri.parse(null) throws and the catch opens the whole URL instead.
                String myURL = uri.getQuery();
                Log.e("readExtra", "myURL: " + myURL);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(myURL));
                i.putExtra(UtilAds.HAS_PORTAL_URL, myURL);

                startActivity(i);
            }catch (Exception e) {
                String hasPortalURL = intent.getStringExtra(UtilAds.HAS_PORTAL_URL);
                Log.e("readExtra", "newURL: " + hasPortalURL);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(hasPortalURL));
                i.putExtra(UtilAds.HAS_PORTAL_URL, hasPortalURL);

                startActivity(i);
            }
        }catch (Exception e){}

    }


    /**
     * Replaces the bar title with the inflated layout_actionbar view, using app_name when the
     * title is null or empty; back navigation is only ever turned on here, never off.
     */
    public void setActionBarTitle(String title, boolean isShowBack) {
        ActionBar ab = getSupportActionBar();
        if (title == null || title.equals("")) {
            title = getResources().getString(R.string.app_name);
        }
        View v = getLayoutInflater().inflate(R.layout.layout_actionbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        TextView tv = v.findViewById(R.id.actionbar_textview);
        tv.setText(title);
        ab.setCustomView(v, params);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        if (isShowBack) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
    }

}
