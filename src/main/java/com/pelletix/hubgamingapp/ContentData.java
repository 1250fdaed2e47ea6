/*
 * Turns a JSON array of objects into a list of ContentData, one entry per element in array order,
 * reading the "title" and "url" keys.
 */
package com.pelletix.hubgamingapp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentData {
    public String title;
    public String url;

    public static ArrayList<ContentData> getContentList(JSONArray jsonArray) {
        ArrayList<ContentData> contentList = new ArrayList<ContentData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            ContentData contentData = new ContentData();
            // optString gives an empty string instead of throwing when a key is absent, so a
            // missing field leaves an empty title or url.
            contentData.title = jsonObject.optString("title");
            contentData.url = jsonObject.optString("url");
            contentList.add(contentData);
        }
        return contentList;
    }
}
