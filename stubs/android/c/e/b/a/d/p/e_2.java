package c.e.b.a.d.p;

import android.util.Log;

/**
 * Stand-in for the Google ads SDK's logger.
 */
public class e_2 {
    public static void L2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
