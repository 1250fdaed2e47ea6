/*
 * Entry screen that initialises Unity Ads, asks Firebase Analytics for the app instance id and
 * stores it later through UtilAds.setFirebaseInstance, launches MainActivity and then finishes
 * itself. When launched with a bundle whose "action_id" is "1", it also opens the "deeplink" extra
 * in a browser after MainActivity has been started.
 */
package com.pelletix.hubgamingapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.UnityAds;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            UnityAds.initialize(this, UtilAds.UNITY_GAMEID);
        }catch (Exception e){}

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.getAppInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            Log.e("FirebaseInstanceId", "getInstance: "+ task.getResult());
                            // Runs asynchronously, possibly after this activity has finished, and
                            // stores the id for later reads by getFirebaseInstance.
                            UtilAds.setFirebaseInstance(SplashActivity.this, task.getResult());
                        }
                    });
        } catch (Exception e) {}

        // Started unconditionally, before any deep link is handled.
        startActivity(new Intent(this, MainActivity.class));

        //Get the data bundle (if sent)
        Bundle bundle = getIntent().getExtras();

        //Check if there is any data bundle
        if (bundle != null) {
            String action_id = bundle.getString("action_id");
            String deeplink = bundle.getString("deeplink");

            if (action_id != null) {
                // Only the string "1" matches; any other action id leaves just MainActivity open.
                if (action_id.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Restricts the intent to one browser package; if it is not installed
                    // startActivity throws, and the catch retries with no package so any handler
                    // can open the link.
                    intent.setPackage("com.android.chrome");
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        browserIntent.setData(Uri.parse(deeplink));
                        startActivity(browserIntent);
                    }

                }
            }
        }

        // Finishes immediately, so Back from MainActivity does not return here.
        finish();
    }
}
