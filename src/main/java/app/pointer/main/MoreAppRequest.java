package app.pointer.main;

import android.content.Context;

import app.pointer.main.load.LoadState;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the store for the more-apps list of this app; the form field id is the package name.
 */
public class MoreAppRequest extends StringRequest {
    public Context context;

    public MoreAppRequest(Context context, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.context = context;
        LoadState.active = true;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", context.getPackageName());
        return params;
    }
}
