package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for a Facebook interstitial: loading makes it loaded, showing records the show and
 * uses the ad up; no network.
 */
public class InterstitialAd {
    public boolean loaded;
    public int shows;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public void loadAd(LoadAdConfig config) {
        loadAd();
        if (config.listener != null) {
            config.listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here; the Audience Network SDK returns true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        shows++;
        loaded = false;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public static class LoadAdConfig {
        public InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
