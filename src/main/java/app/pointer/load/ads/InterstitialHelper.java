package app.pointer.load.ads;

import android.app.Activity;

import app.pointer.main.ads.AdIds;

import com.facebook.ads.InterstitialAd;

/**
 * Loads the Facebook interstitial that Phawk_AllSettings shows.
 */
public class InterstitialHelper {
    public InterstitialAd interstitialAd;

    public InterstitialHelper(Activity activity) {
        interstitialAd = new InterstitialAd(activity, AdIds.interstitialId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialCallback(this)).build());
    }
}
