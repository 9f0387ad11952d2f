package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for a Facebook banner: a view that is loaded by loadAd, with no network.
 */
public class AdView extends View {
    public boolean loaded;

    /**
     * placementId and adSize are ignored here; the Audience Network banner uses them to request
     * and size its ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        loaded = true;
    }
}
