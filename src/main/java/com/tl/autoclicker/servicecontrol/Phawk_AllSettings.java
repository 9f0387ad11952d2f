/*
 * Drives the settings screen: two toggles that choose between single-click and multi-click mode,
 * buttons that open the speed, instruction and save screens, and ad and consent handling. The
 * first saved AppEntry decides both the ad network and the version. An adType of "0" selects the
 * AdMob helper and any other value selects the other interstitial helper; version "0" hides the
 * banner views, and version "1" routes each button through the store page first. Each mode change
 * saves its flag through MyPreferencesManager and restarts Floating_Viewservice, and onResume
 * restarts that service too. A launch counter in the default SharedPreferences is advanced in
 * onCreate and onResume.
 */
package com.tl.autoclicker.servicecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import c.e.b.a.g.a.wn2;
import app.pointer.load.ads.AdmobHelper;
import app.pointer.load.ads.InterstitialCallback;
import app.pointer.load.ads.InterstitialHelper;
import app.pointer.load.consent.ConsentForm;
import app.pointer.load.consent.ConsentRequest;
import app.pointer.load.model.AppEntry;
import app.pointer.load.state.PointerLoad;

import com.tl.autoclicker.Floating_Viewservice;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.autoclicker.R;
import com.tl.autoclicker.StartActivity;

import java.util.ArrayList;
import java.util.Random;

public class Phawk_AllSettings extends Activity {
    /**
     * Turning one toggle off forces the other back on, so the listeners keep at most one of them
     * off; the one that is off decides the start count, 0 for oneClickToggle and 1 for
     * multiClickToggle.
     */
    public ToggleButton oneClickToggle,multiClickToggle;
    /**
     * Static, so the latest start_cnt value is shared by all instances; it is overwritten on each
     * increment.
     */
    public static int startCount;
    public ImageView titleImage;
    public Activity activity;
    /**
     * Request codes for the store page round trips; onActivityResult maps each back to its screen:
     * 100 is speed, 101 is instructions, 103 is save.
     */
    public int speedRequestCode = 100, saveRequestCode = 103,
            instructionRequestCode = 101;
    public TextView autoClickBtn1, autoClickBtn2, instructionBtn1, instructionBtn2, saveBtn1;

    public ConsentForm consentForm;
    public ImageView adBottomImage, adTopImage;
    public CardView adTopCard;
    public RelativeLayout adBottomLayout;

    public String adType;
    public InterstitialHelper interstitialHelper;
    public AdmobHelper admobHelper;

    /**
     * Must stay the same length as adBannerImages, because onCreate draws one index from this
     * array's length and uses it on both arrays.
     */
    public int[] screenImages = new int[]{R.drawable.ic_screen2_1, R.drawable.ic_screen2_2, R.drawable.ic_screen2_3, R.drawable.ic_screen2_4, R.drawable.ic_screen2_5};

    public int[] adBannerImages = new int[]{R.drawable.ic_ad_banner_1, R.drawable.ic_ad_banner_2, R.drawable.ic_ad_banner_3, R.drawable.ic_ad_banner_4, R.drawable.ic_ad_banner_5};

    /**
     * Builds a new ConsentForm from the publisher id and privacy link string resources, and puts a
     * fresh non-cancelable progress dialog into the static ConsentForm.dialog slot; on the online
     * path onCreate calls this twice, so the second call replaces both.
     */
    public final void setupConsentForm() {
        String privacyUrl = getString(R.string.privacy_link);
        String publisherId = getString(R.string.publisher_id);
        ConsentForm.dialog.progressDialog = new ProgressDialog(this);
        ConsentForm.dialog.progressDialog.setMessage("please wait...");
        ConsentForm.dialog.progressDialog.setCancelable(false);
        consentForm = new ConsentForm(this, publisherId, privacyUrl);
    }

    public void showInterstitialAd() {

        // Nothing is shown until an app list has been saved; the first entry's adType picks the
        // same helper that onCreate built with the same test.
        if (MyPreferencesManager.getAppLists() != null) {
            ArrayList<AppEntry> appEntries = MyPreferencesManager.getAppLists();

            if (appEntries.get(0).adType.equals("0")) {
                boolean show = false;
                // Show the AdMob interstitial only once it has finished loading
                wn2 internalAd = admobHelper.interstitialAd.a;
                try {
                    if (internalAd.e != null) {
                        show = internalAd.e.x0();
                    }
                } catch (RemoteException e) {
                    c.e.b.a.d.p.e_2.L2("#007 Could not call remote method.", e);
                }
                if (show) {
                    admobHelper.interstitialAd.e();
                }
            } else {
                boolean show = false;
                if (interstitialHelper.interstitialAd != null) {
                    // Only an ad that is loaded and not invalidated is shown; otherwise nothing
                    // happens and no reload is requested.
                    if (interstitialHelper.interstitialAd.isAdLoaded() && !interstitialHelper.interstitialAd.isAdInvalidated()) {
                        show = true;
                    }
                }

                if (show) {
                    interstitialHelper.interstitialAd.show();
                    //Load New Interstitial Ad
                    InterstitialCallback callback = new InterstitialCallback(interstitialHelper);
                    // Reloading right after show keeps a new ad ready for the next call, using an
                    // InterstitialCallback tied to the same helper.
                    interstitialHelper.interstitialAd.loadAd(interstitialHelper.interstitialAd.buildLoadAdConfig().withAdListener(callback).build());
                }
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phawk_activity_setting);
        this.activity = this;

        Log.d("BillingManager", "onCreate: " +MyPreferencesManager.getStartCount());

        // Builds exactly one ad helper: adType "0" gives AdmobHelper and anything else gives
        // InterstitialHelper; with no saved list neither is built, and showInterstitialAd then
        // does nothing.
        if (MyPreferencesManager.getAppLists() != null) {
            ArrayList<AppEntry> appEntries = MyPreferencesManager.getAppLists();
            adType = appEntries.get(0).adType;
            Log.e("123456", "onSuccess: " + adType);

            if (adType.equals("0")) {
                admobHelper = new AdmobHelper(this);
            } else {
                interstitialHelper = new InterstitialHelper(this);
            }
        }

        adTopCard = findViewById(R.id.card_ad_top);
        adBottomLayout = findViewById(R.id.relative_ad_bottom);
        adTopImage = findViewById(R.id.img_ad_top);
        adBottomImage = findViewById(R.id.img_ad_bottom);


        // Version "0" hides both banner views; with no saved list getVersion returns "", which
        // leaves them visible.
        if (MyPreferencesManager.getVersion().equalsIgnoreCase("0")) {
            adBottomLayout.setVisibility(View.GONE);
            adTopCard.setVisibility(View.GONE);
        }

        Random random = new Random();
        // One index into both five-entry image arrays pairs the top and bottom images.
        int index = random.nextInt(screenImages.length);

        // Image errors are only printed, so onCreate still goes on to attach the click listeners.
        try {
            adTopImage.setImageResource(screenImages[index]);
            adBottomImage.setImageResource(adBannerImages[index]);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Both banners open the store URL in a custom tab; setPackage ties that tab to Chrome.
        adTopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null)
                        .build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Phawk_AllSettings.this, Uri.parse(StartActivity.storeUrl));
            }
        });
        adBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null)
                        .build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Phawk_AllSettings.this, Uri.parse(StartActivity.storeUrl));
            }
        });


        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(
                CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either Wi-Fi or mobile being connected is enough; a device without one of them has no
        // info for it.
        boolean connectionStatus = (mWifi != null && mWifi.isConnected()) || (mMobile != null && mMobile.isConnected());

        // The toggles, buttons, launch counter and consent check below are set up only when
        // connected; offline, only the block after this branch runs.
        if (connectionStatus) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Locate the UI widgets.
            oneClickToggle = findViewById(R.id.oneclick);
            multiClickToggle = findViewById(R.id.multyclick);
            titleImage = findViewById(R.id.titel);

            // Restores the service from the stored flags at startup: auto click off restarts it
            // with start count 0, multi click off with 1; if both were off, the second block runs
            // last and leaves 1.
            if (!MyPreferencesManager.isAutoClickOn()) {
                stopService(new Intent(this, Floating_Viewservice.class));
                MyPreferencesManager.setStartCount(0);
                startService(new Intent(this, Floating_Viewservice.class));
            }
            if (!MyPreferencesManager.isMultiClickOn()) {
                stopService(new Intent(this, Floating_Viewservice.class));
                MyPreferencesManager.setStartCount(1);
                startService(new Intent(this, Floating_Viewservice.class));
            }
            // The state is set before the listener is attached, so loading it writes nothing and
            // shows no ad.
            oneClickToggle.setChecked(MyPreferencesManager.isAutoClickOn());
            // Add listener on switch(to check whether it is on or off)

            oneClickToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Worked case, unchecking this toggle while multi click is off: getboolean
                    // becomes false and getboolean2 is forced true. setChecked(true) on
                    // multiClickToggle then fires its listener, which shows an ad and stops the
                    // service. Control returns here, which removes the floating views, stores
                    // start count 0 and starts the service again.
                    MyPreferencesManager.editor.putBoolean("getboolean", isChecked).commit();
                    showInterstitialAd();

                    if (!isChecked) {
                        MyPreferencesManager.editor.putBoolean("getboolean2", true).commit();
                        multiClickToggle.setChecked(MyPreferencesManager.isMultiClickOn());
                    }

                    // Checking the toggle only stops the service; onResume starts it again
                    // whenever this screen resumes.
                    if (isChecked) {
                        Intent intent = new Intent(Phawk_AllSettings.this, Floating_Viewservice.class);
                        stopService(intent);
                    } else {
                        Floating_Viewservice.removeFloatingViews();
                        Intent intent = new Intent(Phawk_AllSettings.this, Floating_Viewservice.class);
                        stopService(intent);
                        // commit is synchronous, so the start count is already written when
                        // startService is called.
                        MyPreferencesManager.setStartCount(0);
                        startService(new Intent(Phawk_AllSettings.this, Floating_Viewservice.class));
                    }
                }

            });

            // multiClickToggle has no listener yet at this point, so this initial setChecked fires
            // nothing.
            multiClickToggle.setChecked(MyPreferencesManager.isMultiClickOn());

            // Add listener on switch(to check whether it is on or off)
            multiClickToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Mirrors the oneClickToggle listener with the keys swapped: unchecking forces
                    // getboolean true and restarts the service with start count 1.
                    MyPreferencesManager.editor.putBoolean("getboolean2", isChecked).commit();
                    showInterstitialAd();

                    if (!isChecked) {
                        MyPreferencesManager.editor.putBoolean("getboolean", true).commit();
                        oneClickToggle.setChecked(MyPreferencesManager.isAutoClickOn());
                    }

                    if (isChecked) {
                        // Stop the service
                        Intent intent = new Intent(Phawk_AllSettings.this, Floating_Viewservice.class);
                        stopService(intent);

                    } else {
                        Floating_Viewservice.removeFloatingViews();
                        // Remove the service
                        Intent intent = new Intent(Phawk_AllSettings.this, Floating_Viewservice.class);
                        stopService(intent);
                        MyPreferencesManager.setStartCount(1);
                        startService(new Intent(Phawk_AllSettings.this, Floating_Viewservice.class));
                    }

                }

            });


            autoClickBtn1 = findViewById(R.id.autoclick_btn1);
            autoClickBtn1.setOnClickListener(new AutoClickClickListener());

            autoClickBtn2 = findViewById(R.id.autoclick_btn2);
            autoClickBtn2.setOnClickListener(new AutoClickClickListener());

            instructionBtn1 = findViewById(R.id.instruction_btn1);
            instructionBtn1.setOnClickListener(new InstructionClickListener());

            instructionBtn2 = findViewById(R.id.instruction_btn2);
            instructionBtn2.setOnClickListener(new InstructionClickListener());

            saveBtn1 = findViewById(R.id.save_btn1);
            saveBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Version "1" sends the user to the store page first and opens the save screen
                    // from onActivityResult through saveRequestCode; any other version opens the
                    // save screen directly, and this button never shows an interstitial.
                    String version = MyPreferencesManager.getVersion();
                    Log.e("version : ", version);
                    if (version.equalsIgnoreCase("1")) {
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null)
                                .build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.intent.setData(Uri.parse(StartActivity.storeUrl));
                        startActivityForResult(customTabsIntent.intent, saveRequestCode);
                    }
                    else{
                        startActivity(new Intent(Phawk_AllSettings.this, Phawk_SaveActivity.class));
                    }
                }
            });

            isNetworkConnected();

            // Reads start_cnt from the default SharedPreferences, adds one, keeps the result in
            // startCount and writes it back with apply, which saves in the background; the same
            // step runs again after this branch and in onResume.
            PointerLoad.preferences = PreferenceManager.getDefaultSharedPreferences(this);
            startCount = PointerLoad.preferences.getInt("start_cnt", 0) + 1;
            SharedPreferences.Editor prefEditor = PointerLoad.preferences.edit();
            prefEditor.putInt("start_cnt", startCount);
            prefEditor.apply();

            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            setupConsentForm();
            // isDone is written only by the consent listener below; consent is asked again only
            // when isDone is set, the active network is connected and the consent library's
            // user_status is true.
            SharedPreferences statusPrefs = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
            boolean consentDone = statusPrefs.getBoolean("isDone", false);

            if (consentDone) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Uses the active network here rather than the separate Wi-Fi and mobile lookups
                // made above.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    SharedPreferences preferences = getSharedPreferences("com.ayoubfletcher.consentsdk", MODE_PRIVATE);
                    boolean consentStatus = preferences.getBoolean("user_status", false);

                    if (consentStatus) {

                        // The second setupConsentForm below replaces the static dialog before the
                        // result arrives, so the listener keeps the one shown here.
                        final ProgressDialog shownDialog = ConsentForm.dialog.progressDialog;
                        ConsentForm.ConsentListener listener = new ConsentForm.ConsentListener() {
                            @Override
                            public void onConsentResult(boolean result) {


                                SharedPreferences statusPrefs = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = statusPrefs.edit();
                                editor.putBoolean("isDone", true);
                                editor.apply();

                                shownDialog.dismiss();

                            }

                        };
                        // The dialog is shown before the request is sent and is dismissed only
                        // from onConsentResult; setupConsentForm made it non-cancelable.
                        ConsentForm.dialog.progressDialog.show();
                        consentForm.checkConsentStatus(new ConsentRequest(consentForm, listener));
                    }
                }
            }

        }

        // Runs whether or not the device is online, so fullscreen, the title image and the launch
        // counter are set up on both paths.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Locate the UI widgets.

        titleImage = findViewById(R.id.titel);

        isNetworkConnected();

        PointerLoad.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        startCount = PointerLoad.preferences.getInt("start_cnt", 0) + 1;
        SharedPreferences.Editor prefEditor = PointerLoad.preferences.edit();
        prefEditor.putInt("start_cnt", startCount);
        prefEditor.apply();

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        setupConsentForm();
        SharedPreferences statusPrefs = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        boolean consentDone = statusPrefs.getBoolean("isDone", false);
    }

    /**
     * With version "1" this detours through the store page and opens the speed screen from
     * onActivityResult; otherwise it opens the speed screen at once and then tries to show an
     * interstitial.
     */
    public class AutoClickClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            String version = MyPreferencesManager.getVersion();
            Log.e("version : ", version);
            if (version.equalsIgnoreCase("1")) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null)
                        .build();

                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(StartActivity.storeUrl));
                startActivityForResult(customTabsIntent.intent, speedRequestCode);
            }
            else{
                Log.d("Pointer Button", "clicked");
                startActivity(new Intent(Phawk_AllSettings.this, Phawk_AutoClickSpeed.class));
                showInterstitialAd();
            }

        }

    }

    /**
     * Same routing as AutoClickClickListener, but the target is the instruction screen and the
     * request code is instructionRequestCode.
     */
    public class InstructionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            String version = MyPreferencesManager.getVersion();
            Log.e("version : ", version);
            if (version.equalsIgnoreCase("1")) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null)
                        .build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(StartActivity.storeUrl));
                startActivityForResult(customTabsIntent.intent, instructionRequestCode);
            }
            else{
                Log.d("Pointer Button", "clicked");
                startActivity(new Intent(Phawk_AllSettings.this, Phawk_Instruction.class));
                showInterstitialAd();
            }
        }

    }

    /**
     * Returns true only when the mobile network reports CONNECTED; every other path, including an
     * exception, returns false.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            } else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The screen for the request code opens whatever resultCode is, so closing the store tab in
     * any way still leads on; the speed and instruction screens also get an interstitial, and the
     * save screen does not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == speedRequestCode) {
            Log.d("Pointer Button", "clicked");
            startActivity(new Intent(Phawk_AllSettings.this, Phawk_AutoClickSpeed.class));
            showInterstitialAd();
        } else if (requestCode == instructionRequestCode) {
            Log.d("Pointer Button", "clicked");
            startActivity(new Intent(Phawk_AllSettings.this, Phawk_Instruction.class));
            showInterstitialAd();
        } else if (requestCode == saveRequestCode) {
            startActivity(new Intent(Phawk_AllSettings.this, Phawk_SaveActivity.class));
        }

    }

    /**
     * Each resume removes the floating views, then stops and starts Floating_Viewservice, so the
     * service is restarted every time this screen comes back.
     */
    @Override
    @SuppressLint({"LongLogTag", "WrongConstant"})
    public void onResume() {
        super.onResume();
        Floating_Viewservice.removeFloatingViews();

        stopService(new Intent(this, Floating_Viewservice.class));
        startService(new Intent(this, Floating_Viewservice.class));
        if (PointerLoad.purchased) {
            Log.d("Phawk_FloatingViewService.purchased", "true");
        }

        PointerLoad.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        startCount = PointerLoad.preferences.getInt("start_cnt", 0) + 1;
        SharedPreferences.Editor prefEditor = PointerLoad.preferences.edit();
        prefEditor.putInt("start_cnt", startCount);
        prefEditor.apply();

        boolean rate = PointerLoad.preferences.getBoolean("rate", false);

        // adPending is set on launch counts 1, 5, 9 and so on, which are the counts where
        // startCount % 4 == 1.
        if (startCount % 4 == 1) {
            PointerLoad.adPending = true;
        }


        if (PointerLoad.adPending) {
            PointerLoad.adPending = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns true without adding any items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("BillingManager", "Destroying helper.");
    }

    /**
     * Starts StartActivity before super finishes this activity, so pressing back lands on the
     * start screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, StartActivity.class));
        super.onBackPressed();
    }
}
