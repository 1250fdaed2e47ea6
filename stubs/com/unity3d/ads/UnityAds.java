// Stand-in for the Unity Ads SDK (an ad service, not served): it serves no ads,
// it records that the SDK is up and logs the placements shown.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class UnityAds {
    private static boolean initialized;

    public static void initialize(Context context, String gameId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Ignores placementId here, unlike Unity Ads, which reports readiness per placement.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
    }
}
