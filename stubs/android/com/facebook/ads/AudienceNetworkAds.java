package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook's Audience Network SDK set-up; no ad network is reached.
 */
public class AudienceNetworkAds {
    /**
     * Does nothing here; the Audience Network SDK starts its set-up from this call.
     */
    public static void initialize(Context context) {
    }
}
