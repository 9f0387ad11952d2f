package app.pointer.main.ads;

/**
 * Ad unit ids of the app's banners and interstitials.
 */
public class AdIds {
    public static String bannerId = "autoclicker_banner";
    public static String interstitialId = "autoclicker_interstitial";
}
