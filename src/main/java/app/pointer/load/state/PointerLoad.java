package app.pointer.load.state;

import android.content.SharedPreferences;

/**
 * State shared by the settings screen: its preferences, whether the app was bought (nothing
 * sets it, so it stays unpaid) and whether an ad is due.
 */
public class PointerLoad {
    public static SharedPreferences preferences;
    public static boolean purchased;
    public static boolean adPending;
}
