/*
 * Drives the app from its launcher intent through two screens under Robolectric and prints what it
 * reaches; it prints output and asserts nothing. It starts the activity the launcher intent names
 * and waits until a saved app list exists. It then prints that list as JSON and whether push was
 * started, lets one simulated second pass on the main looper, and starts whatever activity the
 * first screen launched.
 */
package com.tl.autoclicker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher does, against the store server on loopback, and prints the
 * screens it reaches and the config it saved. Run: mvn -q test -Dtest=Launch
 */
public class Launch extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tl.autoclicker");
        Activity splash = start(launcher);
        idleUntil(() -> MyPreferencesManager.getAppLists() != null);
        System.out.println("Saved config: " + new Gson().toJson(MyPreferencesManager.getAppLists()));
        System.out.println("Push started: " + OneSignal.initialized);
        // Advances the main looper's clock so work posted with a delay runs before the next
        // started activity is read from the first screen's shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        start(shadowOf(splash).getNextStartedActivity());
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        // Resolves the activity class from the intent's component; a null component or a class
        // that is not an Activity makes this throw.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
