/*
 * Provides a connectivity check that counts a connecting network as available, and a loader that
 * reads a whole asset as UTF-8 and parses it as one JSON object, returning null on any read or
 * parse failure.
 */
package com.pelletix.hubgamingapp;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.ByteArrayOutputStream;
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
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads at most 4096 bytes per call until read returns -1; a 10,000-byte asset needs
            // at least three reads.
            for (int n; (n = is.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            is.close();
            // Decoded only after every byte is collected, so a multi-byte character split between
            // two reads is still decoded correctly.
            String json = bytes.toString("UTF-8");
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
