/*
 * Robolectric tests that open the list screen from the hub's buttons and check the title, column
 * count, rows, offline error, link opening, Up navigation and an unreadable list. Background
 * AsyncTask work is held in a paused executor, so each test decides when loading finishes.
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
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * Queues AsyncTask background work until runAll is called, instead of running it on its own
     * thread.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void pauseAsyncTasks() {
        // Runs before every test, so each ListActivity load goes through the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void resetAsyncTasks() {
        // Restores the default executor, so held work does not carry into other tests.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Goes from the hub to the list the way a user would: it clicks a hub button, takes the intent
     * MainActivity started and builds ListActivity from it. It then runs the queued load and idles
     * the main looper, so the result has reached the RecyclerView before returning.
     */
    private ListActivity open(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        // The background step must run before the looper idles, because its result is posted to
        // the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private RecyclerView listOf(ListActivity list) {
        return list.findViewById(R.id.list_free);
    }

    @Test
    public void videosShowOneColumnOfTitles() {
        ListActivity list = open(R.id.button_video);
        assertEquals(list.getString(R.string.menu_video), list.getSupportActionBar().getTitle());
        RecyclerView rows = listOf(list);
        // Video lists use one column, while the game list in the next test uses two.
        assertEquals(1, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        // Three laid-out rows come from the video data the app reads, and each row view is itself
        // the TextView checked below.
        assertEquals(3, rows.getChildCount());
        assertEquals("Speedrun highlights", ((TextView) rows.getChildAt(0)).getText().toString());
        // A dialog must have been shown during loading, since getLatestDialog is dereferenced
        // here, and it is expected to be closed once the rows arrive.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gamesShowTwoColumnGrid() {
        ListActivity list = open(R.id.button_game);
        assertEquals(list.getString(R.string.menu_games), list.getSupportActionBar().getTitle());
        RecyclerView rows = listOf(list);
        assertEquals(2, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        // Counts the adapter's items rather than laid-out children, so rows that a two-column grid
        // leaves off screen still count.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void offlineShowsErrorAndLoadsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListActivity list = open(R.id.button_video);
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_error).getVisibility());
        assertEquals(list.getString(R.string.error_no_internet), ((TextView) list.findViewById(R.id.textview_message)).getText().toString());
        assertEquals(View.GONE, listOf(list).getVisibility());
        // When offline, no adapter is ever set, not even an empty one.
        assertNull(listOf(list).getAdapter());
    }

    @Test
    public void tapOpensRowLink() {
        ListActivity list = open(R.id.button_game);
        // The second game row is expected to carry the basketball link.
        listOf(list).getChildAt(1).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://game.example/basketball", view.getDataString());
    }

    @Test
    public void upFinishes() {
        ListActivity list = open(R.id.button_video);
        // Clicking the home item stands for pressing the action bar's Up button.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void unreadableListShowsEmpty() {
        Context app = RuntimeEnvironment.getApplication();
        // loadJSONFromAsset is expected to give null both for a missing asset and for an asset
        // that is not JSON, as the next line checks.
        assertNull(Utility.loadJSONFromAsset(app, "missing.json"));
        assertNull(Utility.loadJSONFromAsset(app, "images/android-logo-mask.png"));
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Feeds the null that an unreadable file yields straight into onPostExecute; this must
        // produce an adapter with zero items rather than fail.
        list.new GetGames().onPostExecute(null);
        assertEquals(0, listOf(list).getAdapter().getItemCount());
    }
}
