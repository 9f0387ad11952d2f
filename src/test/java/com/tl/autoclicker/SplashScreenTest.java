/*
 * Checks the splash screen's start-up. When the store server answers, it must save a two-entry app
 * list and start push. When the server is stopped, it must save nothing. In both cases, after one
 * simulated second, it must launch Phawk_MainActivity and finish.
 */
package com.tl.autoclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.pointer.load.model.AppEntry;

import com.onesignal.OneSignal;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

public class SplashScreenTest extends AppTestBase {

    /**
     * Shared ending for both tests: runs one simulated second of main-looper work, then expects
     * Phawk_MainActivity as the next started activity and the splash finishing.
     */
    public static void assertMovesOn(Splash_Screen splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Phawk_MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savesTheStoreConfigStartsPushAndMovesOn() throws Exception {
        Splash_Screen splash = Robolectric.setupActivity(Splash_Screen.class);
        idleUntil(() -> MyPreferencesManager.getAppLists() != null);

        ArrayList<AppEntry> saved = MyPreferencesManager.getAppLists();
        assertEquals(2, saved.size());
        assertEquals("1", saved.get(0).version);
        assertEquals("0", saved.get(1).adType);
        assertTrue(OneSignal.initialized);
        assertMovesOn(splash);
    }

    @Test
    public void movesOnWithoutServer() {
        // Stopping the shared server first makes the store request fail, so this proves the splash
        // moves on without a saved list.
        server.stop(0);
        Splash_Screen splash = Robolectric.setupActivity(Splash_Screen.class);
        assertMovesOn(splash);
        assertNull(MyPreferencesManager.getAppLists());
    }
}
