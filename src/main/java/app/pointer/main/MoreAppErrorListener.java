package app.pointer.main;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tl.autoclicker.StartActivity;

/**
 * Stops StartActivity's refresh spinner when the more-apps request fails.
 */
public class MoreAppErrorListener implements Response.ErrorListener {
    public StartActivity activity;

    public MoreAppErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("MoreApp", "more apps request failed", error);
        activity.swipeRefresh.setRefreshing(false);
    }
}
