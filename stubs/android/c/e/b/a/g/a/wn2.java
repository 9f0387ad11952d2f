package c.e.b.a.g.a;

import android.os.RemoteException;

/**
 * Stand-in for the Google ads SDK's interstitial state; x0() tells whether the ad is loaded.
 */
public class wn2 {
    public Remote e = new Remote();

    public static class Remote {
        public boolean loaded;

        public boolean x0() throws RemoteException {
            return loaded;
        }
    }
}
