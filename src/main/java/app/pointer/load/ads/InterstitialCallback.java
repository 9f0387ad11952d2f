package app.pointer.load.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listens to the loads of an InterstitialHelper's ad.
 */
public class InterstitialCallback implements InterstitialAdListener {
    public InterstitialHelper helper;

    public InterstitialCallback(InterstitialHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.d("InterstitialCallback", "interstitial loaded");
    }
}
