package app.pointer.main;

import android.util.Log;

import app.pointer.load.model.AppEntry;
import app.pointer.main.model.AppDetail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.autoclicker.Splash_Screen;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

/**
 * Receives the app config for the splash screen and saves it for the other screens.
 */
public class AppDetailResponseHandler extends AsyncHttpResponseHandler {
    public Splash_Screen activity;

    public AppDetailResponseHandler(Splash_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        ArrayList<AppDetail> items = new Gson().fromJson(new String(responseBody),
                new TypeToken<ArrayList<AppDetail>>(){}.getType());
        activity.items.clear();
        activity.items.addAll(items);
        MyPreferencesManager.saveAppLists(new ArrayList<AppEntry>(activity.items));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.e("AppDetailResponse", "config request failed: " + statusCode, error);
    }
}
