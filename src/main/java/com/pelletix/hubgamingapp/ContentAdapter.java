/*
 * Shows a list of title and url entries as RecyclerView rows that display only the title. Each
 * row's tap handler first asks UtilAds to show a video ad, then opens the row's url in whatever
 * app handles an ACTION_VIEW intent. The adapter keeps the list reference it was given, so
 * getItemCount and binding always read that same list.
 */
package com.pelletix.hubgamingapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {
    private ArrayList<ContentData> mContentList;
    /**
     * Must be an Activity: it is cast to Activity on every tap, so any other Context throws
     * ClassCastException there; it also inflates the rows.
     */
    private Context mContext;

    public ContentAdapter(ArrayList<ContentData> contentList, Context context) {
        mContentList = contentList;
        mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewTitle;

        public ViewHolder(View v) {
            super(v);
            mTextViewTitle = v.findViewById(R.id.textview_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the item layout's size parameters apply.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener captures this row's entry, and each tap opens the url bound at
        // that position.
        final ContentData contentData = mContentList.get(position);
        holder.mTextViewTitle.setText(contentData.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad call comes before the url is opened, so the ad is requested while this
                // activity is still in front.
                UtilAds.showVideoAds((Activity) mContext);
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contentData.url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }
}
