package com.facebook.ads;

/**
 * Stand-in for Facebook's banner sizes.
 */
public enum AdSize {
    /**
     * Only one size here; the Audience Network SDK also offers others such as
     * RECTANGLE_HEIGHT_250.
     */
    BANNER_HEIGHT_50
}
