package com.pelletix.hubgamingapp;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.InputStream;

import org.json.JSONObject;

public class Utility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        if (cm != null && cm.getActiveNetworkInfo() != null) {
            isAvailable = cm.getActiveNetworkInfo().isConnectedOrConnecting();
        }
        return isAvailable;
    }

    public static JSONObject loadJSONFromAsset(Context context, String jsonFileName) {
        try {
            InputStream is = context.getAssets().open(jsonFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            JSONObject jsonObject = new JSONObject(json);
            Logcat.e("tag","json:"+jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            Logcat.e("tag", "loadJSONFromAsset:" + e.toString());
            return null;
        }
    }
}
