/*
 * Splash screen that starts a background GET for app details, handled by AppDetailResponseHandler,
 * and initializes OneSignal push notifications. After one second it opens Phawk_MainActivity and
 * finishes. The timer does not wait for the request, so the response can arrive after this screen
 * has already moved on.
 */
package com.tl.autoclicker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.pointer.main.AppDetailResponseHandler;
import app.pointer.main.model.AppDetail;

import com.loopj.android.http.AsyncHttpClient;
import com.onesignal.OneSignal;

import java.util.ArrayList;

public class Splash_Screen extends AppCompatActivity {
    public ArrayList<AppDetail> items = new ArrayList<AppDetail>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash__screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AsyncHttpClient networkCall = new AsyncHttpClient();
        // The path is appended to StartActivity.serverUrl, which therefore has to end with a
        // slash.
        String url = StartActivity.serverUrl + "game_store/service/ads/758";
        networkCall.get(url, new AppDetailResponseHandler(this));

        // Logs verbosely to logcat but shows no on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The posted Runnable switches screens 1000 ms later, and finish keeps the splash off the
        // back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent appInfo = new Intent(getApplicationContext(), Phawk_MainActivity.class);
                startActivity(appInfo);
                finish();
            }
        }, 1000);

    }
}
