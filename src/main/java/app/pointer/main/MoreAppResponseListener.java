package app.pointer.main;

import app.pointer.main.load.LoadState;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tl.autoclicker.StartActivity;

import java.util.ArrayList;

/**
 * Shows the more-apps list in StartActivity, unless the user has left it meanwhile.
 */
public class MoreAppResponseListener implements Response.Listener<String> {
    public StartActivity activity;

    public MoreAppResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (LoadState.active) {
            ArrayList<MoreAppItem> items = new Gson().fromJson(response,
                    new TypeToken<ArrayList<MoreAppItem>>(){}.getType());
            StartActivity.moreAppList.clear();
            StartActivity.moreAppList.addAll(items);
            activity.appAdapter = new MoreAppAdapter(activity, StartActivity.moreAppList);
            activity.moreAppRecycler.setAdapter(activity.appAdapter);
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
