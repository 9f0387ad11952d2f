package app.pointer.load.ads;

import android.app.Activity;

import c.e.b.a.a.InterstitialAd;

/**
 * Loads the Google interstitial that Phawk_AllSettings shows.
 */
public class AdmobHelper {
    public InterstitialAd interstitialAd;

    public AdmobHelper(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd();
    }
}
