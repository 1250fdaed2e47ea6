/*
 * Holds Unity Ads placement ids, a global showAds switch and SharedPreferences helpers for a token
 * and a Firebase instance id. showVideoAds and loadBanner act only when a connected network exists
 * and showAds is true. loadBanner hides the host layout first and shows it only in the loaded
 * callback, so a skipped or failed load leaves no empty space. Each setter commits synchronously
 * and overwrites the shared static sharedpreferences field.
 */
package com.pelletix.hubgamingapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UtilAds {

    public static final String UNITY_GAMEID = "YOUR_UNITY_GAME_ID";
    public static String UNITY_INTERSTITIAL_ID = "video";
    public static String UNITY_REWARDED_ID = "rewardedVideo";
    public static String UNITY_BANNER_ID = "banner";
    /**
     * Holds whichever preferences file a setter wrote last; the getters open their files directly
     * and do not read it.
     */
    public static SharedPreferences sharedpreferences;

    /**
     * Cleared by MainActivity.readExtra when a portal URL is passed and read on every call, so
     * from then on banners and videos are skipped for the rest of the process.
     */
    public static boolean showAds = true; // true to show ads
    public static final String HAS_PORTAL_URL = "HasPortalURL";

    public static String getFCMToken(Context context){
        // Returns an empty string when no token has been stored yet.
        return context.getSharedPreferences("FCMToken", Context.MODE_PRIVATE).getString("token", "");
    }

    public static void setFCMToken(Context context, String token){
        sharedpreferences = context.getSharedPreferences("FCMToken", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("token",token);
        // commit writes on the calling thread and returns a success flag, which is ignored here.
        editor.commit();
    }

    public static String getFirebaseInstance(Context context){
        return context.getSharedPreferences("FirebaseInstance", Context.MODE_PRIVATE).getString("instanceID", "");
    }

    public static void setFirebaseInstance(Context context, String instanceID){
        sharedpreferences = context.getSharedPreferences("FirebaseInstance", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("instanceID",instanceID);
        editor.commit();
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Stricter than Utility.isNetworkAvailable: a network that is still connecting counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    public static void showVideoAds(Activity activity){
        if(isNetworkAvailable(activity) && showAds){
            Log.e("AdHelper","showVideoAds");
           // The rewarded placement is preferred; when it is not ready the interstitial is shown
           // without checking its readiness.
           if(UnityAds.isReady(UNITY_REWARDED_ID))
                UnityAds.show(activity, UNITY_REWARDED_ID);
            else
                UnityAds.show(activity, UNITY_INTERSTITIAL_ID);
        }
    }

    public static BannerView loadBanner(Activity activity, final LinearLayout layoutAds){
        layoutAds.setVisibility(View.GONE);
        // Built even when ads are off, so callers always get a view back, but load is only called
        // in the branch below.
        final BannerView bottomBanner = new BannerView(activity, UNITY_BANNER_ID, UnityBannerSize.getDynamicSize(activity));
        if(isNetworkAvailable(activity) && showAds) {
            Log.e("AdHelper","loadBanner");

            bottomBanner.setListener(new BannerView.IListener() {
                @Override
                public void onBannerLoaded(BannerView bannerAdView) {
                    // Called when the banner is loaded.
                    Log.e("AdHelper","onBannerLoaded");
                    try {
                        layoutAds.setVisibility(View.VISIBLE);
                        // Clearing first keeps a single banner in the layout if the loaded
                        // callback fires more than once.
                        layoutAds.removeAllViews();
                        layoutAds.addView(bottomBanner);
                    }catch (Exception e){}


                }

                @Override
                public void onBannerClick(BannerView bannerView) {
                    // Called when a banner is clicked.
                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    // Called when the banner link fails to load.
                    Log.e("AdHelper","onBannerFailedToLoad");
                    try {
                        layoutAds.setVisibility(View.GONE);
                    }catch (Exception e){}

                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {
                    // Called when the user clicks on a banner that results into user leaving the application
                    // (for example punches out to a browser)
                    Log.e("AdHelper","onBannerLeftApplication");
                }
            });
            bottomBanner.load();
        }

        return bottomBanner;
    }
}
