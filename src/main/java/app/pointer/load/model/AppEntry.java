package app.pointer.load.model;

/**
 * One entry of the app config that the store serves (ads/758); the first entry decides the
 * version and the ad networks.
 */
public class AppEntry {
    public String version;
    public String adStatus;
    public String adType;
}
