package com.tl.autoclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tl.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.autoclicker.servicecontrol.Phawk_AllSettings;
import com.tl.autoclicker.servicecontrol.Phawk_AutoClickSpeed;
import com.tl.autoclicker.servicecontrol.Phawk_Instruction;
import com.tl.autoclicker.servicecontrol.Phawk_SaveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class AllSettingsTest extends AppTestBase {
    public ServiceController<Floating_Viewservice> service;

    public Phawk_AllSettings open(String version, String adType) throws Exception {
        saveConfig(version, "1", adType);
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.startButton.performClick();
        if (version.equals("1")) {
            shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        }
        return (Phawk_AllSettings) openNext(start);
    }

    /** Does what the system does with the service starts and stops the screen asked for. */
    public void runServiceRequests() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            if (service != null) {
                service.destroy();
                service = null;
            }
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            if (service == null) {
                service = Robolectric.buildService(Floating_Viewservice.class).create();
            }
        }
    }

    /** The overlay views in the window manager, beside the screens' own windows. */
    public static List<View> floatingViews() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews());
        views.removeIf(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        return views;
    }

    @Test
    public void oneClickOffShowsOneTarget() throws Exception {
        Phawk_AllSettings settings = open("0", "1");
        runServiceRequests();
        settings.oneClickToggle.setChecked(false);
        assertEquals(0, MyPreferencesManager.getStartCount());
        assertFalse(MyPreferencesManager.isAutoClickOn());
        assertTrue(settings.multiClickToggle.isChecked());
        runServiceRequests();
        assertEquals(1, floatingViews().size());
    }

    @Test
    public void multiClickOffShowsTargetsAddedByTap() throws Exception {
        Phawk_AllSettings settings = open("0", "1");
        settings.oneClickToggle.setChecked(false);
        runServiceRequests();
        settings.multiClickToggle.setChecked(false);
        // The two modes are never off together: one-click is turned back on.
        assertTrue(settings.oneClickToggle.isChecked());
        assertTrue(MyPreferencesManager.isAutoClickOn());
        assertEquals(1, MyPreferencesManager.getStartCount());
        runServiceRequests();
        List<View> views = floatingViews();
        assertEquals(2, views.size());
        for (View view : views) {
            if ("+".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        assertEquals(3, floatingViews().size());
    }

    @Test
    public void toggleOnStopsTheServiceAndResumeRestartsIt() throws Exception {
        Phawk_AllSettings settings = open("0", "1");
        settings.oneClickToggle.setChecked(false);
        runServiceRequests();
        settings.oneClickToggle.setChecked(true);
        runServiceRequests();
        assertEquals(0, floatingViews().size());

        ActivityController<Phawk_AllSettings> again = Robolectric.buildActivity(Phawk_AllSettings.class).setup();
        assertTrue(again.get().oneClickToggle.isChecked());
        assertTrue(again.get().multiClickToggle.isChecked());
        runServiceRequests();
        assertEquals(1, floatingViews().size());
        again.pause().resume();
        assertEquals(0, floatingViews().size());
        runServiceRequests();
        assertEquals(1, floatingViews().size());
    }

    @Test
    public void subScreensOpenDirectlyOrAfterTheStoreTab() throws Exception {
        Class<?>[] screens = {Phawk_AutoClickSpeed.class, Phawk_Instruction.class, Phawk_SaveActivity.class};
        for (String version : new String[]{"0", "1"}) {
            Phawk_AllSettings settings = open(version, "1");
            View[] buttons = version.equals("0")
                    ? new View[]{settings.autoClickBtn2, settings.instructionBtn1, settings.saveBtn1}
                    : new View[]{settings.autoClickBtn1, settings.instructionBtn2, settings.saveBtn1};
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].performClick();
                if (version.equals("1")) {
                    IntentForResult tab = shadowOf(settings).getNextStartedActivityForResult();
                    assertEquals(StartActivity.storeUrl, tab.intent.getDataString());
                    shadowOf(settings).receiveResult(tab.intent, Activity.RESULT_CANCELED, null);
                }
                Activity screen = openNext(settings);
                assertTrue(screens[i].isInstance(screen));
                assertTrue(screen.findViewById(R.id.main_banner_container) != null);
            }
        }
    }

    @Test
    public void interstitialsShowOnlyWhenLoaded() throws Exception {
        Phawk_AllSettings settings = open("0", "0");
        settings.oneClickToggle.setChecked(false);
        settings.oneClickToggle.setChecked(true);
        // Shown once: the ad is used up by the first show and not loaded again.
        assertEquals(1, settings.admobHelper.interstitialAd.shows);

        settings = open("0", "1");
        settings.oneClickToggle.setChecked(false);
        settings.oneClickToggle.setChecked(true);
        assertEquals(2, settings.interstitialHelper.interstitialAd.shows);
        assertTrue(settings.interstitialHelper.interstitialAd.isAdLoaded());
    }

    @Test
    public void storedConsentIsDeliveredAndTheDialogDismissed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit();
        app.getSharedPreferences("com.ayoubfletcher.consentsdk", Context.MODE_PRIVATE).edit().putBoolean("user_status", true).commit();
        open("0", "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
    }

    @Test
    public void withNoSavedConfigTheScreensOpenDirectly() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.startButton.performClick();
        Phawk_AllSettings settings = (Phawk_AllSettings) openNext(start);
        assertEquals(View.VISIBLE, settings.adTopCard.getVisibility());
        settings.autoClickBtn1.performClick();
        assertTrue(openNext(settings) instanceof Phawk_AutoClickSpeed);
    }

    @Test
    public void wifiOnlyDeviceGetsTheToggles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Phawk_AllSettings settings = open("0", "1");
        settings.oneClickToggle.setChecked(false);
        assertFalse(MyPreferencesManager.isAutoClickOn());
    }

    @Test
    public void launchCountPromoAndBack() throws Exception {
        Phawk_AllSettings settings = open("0", "1");
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(settings).getInt("start_cnt", 0));
        assertEquals(View.GONE, settings.adTopCard.getVisibility());
        assertEquals(View.GONE, settings.adBottomLayout.getVisibility());
        assertEquals(View.VISIBLE, open("1", "1").adTopCard.getVisibility());
        settings.onBackPressed();
        assertTrue(openNext(settings) instanceof StartActivity);
    }
}
