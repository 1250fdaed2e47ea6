/*
 * Robolectric tests of the hub screen: its hidden action bar with a custom title, the banner, the
 * portal-url launch that turns ads off, and rewarded video ads only when a network is present.
 */
package com.pelletix.hubgamingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void showAdsAgain() {
        // UtilAds.showAds is static and the portal test clears it, so it is reset after every test
        // to keep the other tests showing ads.
        UtilAds.showAds = true;
    }

    @Test
    public void hubShowsTitleAndBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar ab = main.getSupportActionBar();
        // The bar is hidden, yet its custom view still carries the app name.
        assertFalse(ab.isShowing());
        TextView title = ab.getCustomView().findViewById(R.id.actionbar_textview);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        LinearLayout banner = main.findViewById(R.id.admob_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner view is added as the first child of the banner container.
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        // A plain launch with no extra navigates nowhere.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void portalUrlOpensItsQueryWithoutAds() {
        Intent intent = new Intent().putExtra(UtilAds.HAS_PORTAL_URL,
                "https://portal.example/launch?https://game.example/play");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://game.example/play", view.getDataString());
        // The forwarded intent carries the extracted url again under the same extra key.
        assertEquals("https://game.example/play", view.getStringExtra(UtilAds.HAS_PORTAL_URL));
        // A portal launch turns ads off for the app and hides the banner.
        assertFalse(UtilAds.showAds);
        assertEquals(View.GONE, main.findViewById(R.id.admob_banner).getVisibility());
    }

    @Test
    public void videoAdShowsRewardedOnlyOnline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UtilAds.showVideoAds(main);
        // The log line records which placement was shown, here rewardedVideo.
        assertEquals("show rewardedVideo", ShadowLog.getLogsForTag("UnityAds").get(0).msg);

        // Clears the earlier log, so the offline check below sees only new entries.
        ShadowLog.reset();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        UtilAds.showVideoAds(main);
        // With no network, showVideoAds returns without asking for any ad.
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
    }
}
