package com.tl.autoclicker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.pointer.load.model.AppEntry;

import com.sun.net.httpserver.HttpServer;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StoreServer;

/**
 * Starts the store server for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public HttpServer server;

    @Before
    public void startStoreServer() throws IOException {
        server = StoreServer.start(0, Path.of("stubs/store"));
        StartActivity.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopStoreServer() {
        server.stop(0);
        Floating_Viewservice.floatingViews.clear();
    }

    /** Opens the screen that the activity started last, as the system would. */
    public static Activity openNext(Activity from) throws ClassNotFoundException {
        return Launch.start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps a button of the home screen and opens the screen it starts. */
    public static Activity openFromHome(int buttonId) throws ClassNotFoundException {
        Activity home = Robolectric.setupActivity(Phawk_MainActivity.class);
        home.findViewById(buttonId).performClick();
        return openNext(home);
    }

    /** Saves a one-entry config, as the splash screen does with the store's answer. */
    public static void saveConfig(String version, String adStatus, String adType) {
        AppEntry entry = new AppEntry();
        entry.version = version;
        entry.adStatus = adStatus;
        entry.adType = adType;
        ArrayList<AppEntry> entries = new ArrayList<>();
        entries.add(entry);
        MyPreferencesManager.saveAppLists(entries);
    }

    /** Runs the main looper until the condition holds or ten seconds have passed. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
