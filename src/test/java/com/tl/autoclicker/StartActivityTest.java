/*
 * Exercises StartActivity's buttons, image slider, more-apps list and back handling under
 * Robolectric. Each test saves a config through open and enters the screen from home by its start
 * button. It then clicks views or feeds results, and reads the intents the activity launched
 * through its shadow. The config's version chooses the behaviour: version 1 passes through the
 * store tab before settings and shows the slider, version 2 goes straight to settings, and version
 * 0 hides the slider. Tests that stop the shared server check that a failed more-apps request
 * still leaves the screen usable.
 */
package com.tl.autoclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pointer.main.SliderAdapter;
import app.pointer.main.load.LoadState;

import com.tl.autoclicker.servicecontrol.Phawk_AllSettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.HashSet;
import java.util.Set;

public class StartActivityTest extends AppTestBase {

    /**
     * Saves a config with the given version through saveConfig, then opens the screen from home;
     * the cast fails if something other than StartActivity opens.
     */
    public StartActivity open(String version) throws Exception {
        saveConfig(version, "1", "1");
        return (StartActivity) openFromHome(R.id.btn_start);
    }

    @Test
    public void startOpensSettingsAfterTheStoreTabForVersionOne() throws Exception {
        StartActivity start = open("1");
        start.startButton.performClick();
        IntentForResult tab = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(StartActivity.storeUrl, tab.intent.getDataString());
        // A cancelled result from the store tab is enough for the screen to go on to settings.
        shadowOf(start).receiveResult(tab.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Phawk_AllSettings.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // With version 2 there is no tab: the click leads straight to settings and finishes this
        // screen.
        start = open("2");
        start.startButton.performClick();
        assertTrue(openNext(start) instanceof Phawk_AllSettings);
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateOpensTheMarketOrTellsThereIsNone() throws Exception {
        StartActivity start = open("1");
        start.rateButton.performClick();
        assertEquals("market://details?id=com.tl.autoclicker", shadowOf(start).getNextStartedActivity().getDataString());

        // With activity checking on, nothing resolves the market intent, so the click falls back
        // to a toast; the expected text includes its leading space.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.rateButton.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        StartActivity start = open("1");
        start.shareButton.performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Auto Clicker", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.tl.autoclicker"));
    }

    @Test
    public void sliderShowsTheEightImagesUnlessVersionZero() throws Exception {
        StartActivity start = open("1");
        assertTrue(start.sliderPager.getAdapter() instanceof SliderAdapter);
        // Ten pages means eight images plus the two wrapped copies of an infinite looping adapter
        // (8 + 2), and the pager starts on page 1, the first real image.
        assertEquals(10, start.sliderPager.getAdapter().getCount());
        assertEquals(1, start.sliderPager.getCurrentItem());
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < start.sliderPager.getChildCount(); i++) {
            shown.add(shadowOf(((ImageView) start.sliderPager.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // The pages laid out around item 1 map through the adapter as 0 to the last image (0 - 1 +
        // 8) % 8 = 7, 1 to image 1 and 2 to image 2.
        assertTrue(shown.containsAll(Set.of(R.drawable.ic_s_img8, R.drawable.ic_s_img1, R.drawable.ic_s_img2)));
        assertEquals(View.VISIBLE, start.sliderPager.getVisibility());

        assertEquals(View.GONE, open("0").sliderPager.getVisibility());
    }

    @Test
    public void moreAppsListsTheStoreAppsAndOpensOne() throws Exception {
        StartActivity start = open("1");
        // Waits until three rows from the store's more-apps reply are laid out; row 1 is the one
        // checked and tapped below.
        idleUntil(() -> start.moreAppRecycler.getChildCount() == 3);
        View row = start.moreAppRecycler.getChildAt(1);
        assertEquals("Screen Recorder", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertFalse(start.swipeRefresh.isRefreshing());

        // A down and an up at the same time and point, one pixel below row 1's top edge, act as a
        // tap on that row.
        long now = SystemClock.uptimeMillis();
        float y = row.getY() + 1;
        start.moreAppRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        start.moreAppRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, y, 0));
        assertEquals("market://details?id=com.example.recorder", shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsErrorStopsTheSpinner() throws Exception {
        server.stop(0);
        StartActivity start = open("1");
        // With the server stopped, the more-apps request fails, and the refresh spinner must still
        // stop.
        idleUntil(() -> !start.swipeRefresh.isRefreshing());
        assertFalse(start.swipeRefresh.isRefreshing());
    }

    @Test
    public void backOpensTheExitScreen() throws Exception {
        StartActivity start = open("1");
        // Waiting until the list is filled makes the later isEmpty check prove that leaving the
        // screen clears it, along with LoadState.active.
        idleUntil(() -> !StartActivity.moreAppList.isEmpty());
        start.onBackPressed();
        assertTrue(openNext(start) instanceof ROBWANN_ExitActivity);
        assertFalse(LoadState.active);
        assertTrue(StartActivity.moreAppList.isEmpty());
    }
}
