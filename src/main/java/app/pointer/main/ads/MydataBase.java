package app.pointer.main.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import c.e.b.a.a.AdView;

import com.tl.autoclicker.R;

/**
 * Puts a Google banner into the activity's main_banner_container and loads it.
 */
public class MydataBase {

    public MydataBase(Context context) {
        AdView adView = new AdView(context);
        LinearLayout adContainer = ((Activity) context).findViewById(R.id.main_banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
