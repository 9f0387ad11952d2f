package c.e.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google ads SDK's banner view: loaded by loadAd, with no network.
 */
public class AdView extends View {
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Here this only sets a flag and takes no request; the Google ads banner loads its ad over the
     * network.
     */
    public void loadAd() {
        loaded = true;
    }
}
