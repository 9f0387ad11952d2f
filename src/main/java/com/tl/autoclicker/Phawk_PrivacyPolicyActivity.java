/*
 * Shows a fixed privacy-policy page in a WebView. Before the page loads, it reads an ad status
 * from the stored app list and either constructs MydataBase or sets up Audience Network banner and
 * interstitial ads. The ad setup runs first inside onCreate, and only then are the WebView
 * settings and client applied and the URL loaded, so anything thrown in the ad branch stops the
 * page from loading. PrivacyWebViewClient is attached so that navigation stays inside this
 * WebView.
 */
package com.tl.autoclicker;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.pointer.main.ads.AdIds;
import app.pointer.main.ads.MydataBase;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;

public class Phawk_PrivacyPolicyActivity extends Activity {
    public String adMode;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phawk_activity_privacy_policy1);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        webView = findViewById(R.id.wv);
        WebSettings setting = webView.getSettings();
        // The ad branch runs only when the stored app list is present; otherwise the page loads
        // with no ad setup at all.
        if (MyPreferencesManager.getAppLists() != null) {
            // Only the first entry's adStatus is read, so the list must hold at least one entry,
            // because get(0) throws on an empty list.
            adMode = MyPreferencesManager.getAppLists().get(0).adStatus;
            // "0" selects the MydataBase path, and any other value sets up Audience Network ads.
            if (adMode.equals("0")) {
                new MydataBase(this);
            } else {
                AudienceNetworkAds.initialize(this);
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, AdIds.bannerId, AdSize.BANNER_HEIGHT_50);
                // The default toString gives the class name, '@' and a hash, so the checks below
                // compare activity names against that text. matches needs the whole string to
                // match, hence the .* on both ends of each pattern.
                String activityName = String.valueOf(this);

                if (activityName.matches(".*Phawk_MainActivity.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    LinearLayout adContainer = findViewById(R.id.main_banner_container);
                    // The banner is added to main_banner_container, which must exist in the
                    // current layout or findViewById returns null.
                    adContainer.addView(adView);
                } else if (activityName.matches(".*Phawk_AutoClickSpeed.*")) {

                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    LinearLayout adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }else if (activityName.matches(".*Phawk_AutoSwipeSpeed.*")) {

                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    LinearLayout adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }
                else if (activityName.matches(".*Phawk_SaveActivity.*")) {

                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    LinearLayout adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }
                else if (activityName.matches(".*Phawk_Instruction.*")) {

                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    LinearLayout adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }
                else if (activityName.matches(".*Phawk_PrivacyPolicyActivity.*")) {

                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    LinearLayout adContainer = this.findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);
                }
                else if (activityName.matches(".*More_App.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: "+this);
                    LinearLayout adContainer = findViewById(R.id.main_banner_container);
                    adContainer.addView(adView);

                }

                // loadAd is called whether or not one of the branches above attached the view.
                adView.loadAd();
                // The interstitial is created and loaded here, and its only reference is this
                // local variable.
                final InterstitialAd interstitialAd = new InterstitialAd(this, AdIds.interstitialId);
                interstitialAd.loadAd();// Retrieve the full_screen ad
            }
        }
           
        setting.setBuiltInZoomControls(true);
        // JavaScript and built-in zoom are turned on before loadUrl so they apply to the first
        // page.
        setting.setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.loadUrl("https://policy.example/privacy.html");
    }

    public class PrivacyWebViewClient extends WebViewClient {
        public PrivacyWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning the super result, false, lets this WebView load each navigated URL itself
            // instead of handing it to another app.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
