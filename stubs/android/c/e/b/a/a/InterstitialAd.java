package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.g.a.wn2;

/**
 * Stand-in for the Google ads SDK's interstitial: a keeps its state, loadAd makes it loaded,
 * e() shows it, records the show and uses the ad up; no network.
 */
public class InterstitialAd {
    public final wn2 a = new wn2();
    public int shows;

    public InterstitialAd(Context context) {
    }

    /**
     * Here the ad counts as loaded at once, with no request; the Google ads SDK loads it
     * asynchronously.
     */
    public void loadAd() {
        a.e.loaded = true;
    }

    public void e() {
        shows++;
        a.e.loaded = false;
    }
}
