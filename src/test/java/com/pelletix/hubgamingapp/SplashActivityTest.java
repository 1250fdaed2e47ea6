/*
 * Robolectric tests of the launch screen: it initialises ads, starts the hub and finishes, keeps
 * one analytics instance id across launches, and opens a deep link in Chrome only when action_id
 * is "1".
 */
package com.pelletix.hubgamingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SplashActivity launch(Intent intent) {
        // Only create() is run, because the splash starts the next screen and finishes during
        // onCreate.
        return Robolectric.buildActivity(SplashActivity.class, intent).create().get();
    }

    @Test
    public void launchStartsHub() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(intent);
        assertTrue(UnityAds.isInitialized());
        Intent hub = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the hub from the intent the splash actually started, to prove that intent opens a
        // working hub.
        assertTrue(Robolectric.buildActivity(MainActivity.class, hub).setup().get().findViewById(R.id.button_video).isShown());
        // Idling lets the main-thread work queued by the launch run before the id is read.
        shadowOf(Looper.getMainLooper()).idle();
        String id = UtilAds.getFirebaseInstance(app);
        assertFalse(id.isEmpty());

        launch(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // A second launch must give back the same id, so the id persists across launches.
        assertEquals(id, UtilAds.getFirebaseInstance(app));
    }

    @Test
    public void deepLinkOpensOnlyForAction1() {
        Intent intent = new Intent(app, SplashActivity.class)
                .putExtra("action_id", "1").putExtra("deeplink", "https://game.example/play");
        ShadowActivity splash = shadowOf(launch(intent));
        Intent view = splash.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://game.example/play"), view.getData());
        // The deep link is directed at Chrome by package name.
        assertEquals("com.android.chrome", view.getPackage());
        // Discards the next intent, which the splash starts after the deep link.
        splash.getNextStartedActivity();

        splash = shadowOf(launch(intent.putExtra("action_id", "2")));
        splash.getNextStartedActivity();
        // With action_id "2" the splash starts only one activity, and no deep link follows.
        assertNull(splash.getNextStartedActivity());
    }
}
