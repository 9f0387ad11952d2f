package com.facebook.ads;

/**
 * Stand-in for Facebook's interstitial listener.
 */
public interface InterstitialAdListener {
    /**
     * Only onAdLoaded here; the SDK's listener also has onError and display and dismiss callbacks.
     */
    void onAdLoaded(InterstitialAd ad);
}
