/*
 * Home screen with start, rate and share buttons, an image slider and a list of other apps fetched
 * from the server. When getVersion is "1", start opens the store URL in a custom tab and moves on
 * to Phawk_AllSettings once onActivityResult sees requestCode; otherwise it opens
 * Phawk_AllSettings directly. storeUrl and serverUrl are static, so the splash and exit screens
 * build their links from the same values. The app list comes from a Volley POST whose response and
 * error listeners receive this activity.
 */
package com.tl.autoclicker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pointer.main.MoreAppAdapter;
import app.pointer.main.MoreAppErrorListener;
import app.pointer.main.MoreAppItem;
import app.pointer.main.MoreAppRequest;
import app.pointer.main.MoreAppResponseListener;
import app.pointer.main.RecyclerItemClickListener;
import app.pointer.main.SliderAdapter;
import app.pointer.main.load.LoadState;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.autoclicker.servicecontrol.Phawk_AllSettings;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

    public ImageView startButton, rateButton, shareButton;
    /**
     * Also read by ROBWANN_ExitActivity for its store links.
     */
    public static String storeUrl = "https://offers.example/";
    /**
     * Base for both the splash GET and the more-app POST, and their paths are appended without a
     * leading slash.
     */
    public static String serverUrl = "http://203.0.113.10/";
    /**
     * Static, so it outlives the activity, which is why onCreate clears it before refilling to
     * avoid duplicate slides.
     */
    public static ArrayList<Integer> sliderImageIds = new ArrayList<>();
    public static ArrayList<MoreAppItem> moreAppList = new ArrayList<>();
    public RecyclerView moreAppRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public LoopingViewPager sliderPager;
    public MoreAppAdapter appAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * ROBWANN_ExitActivity has its own field with the same value, and each activity only checks
     * results it started itself.
     */
    public int requestCode = 100;
    public String moreAppTag = "MOREAPP";
    public int offset = 0;

    @Override
    public void onBackPressed() {
        LoadState.active = false;
        startActivity(new Intent(StartActivity.this, ROBWANN_ExitActivity.class));
        ExitHandler.handleExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        startButton = findViewById(R.id.img_start);
        rateButton = findViewById(R.id.img_rate);
        shareButton = findViewById(R.id.img_share);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String version = MyPreferencesManager.getVersion();
                Log.e("version : ", version);
                if (version.equalsIgnoreCase("1")) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.intent.setData(Uri.parse(storeUrl));
                    startActivityForResult(customTabsIntent.intent, requestCode);
                } else {
                    Intent info = new Intent(StartActivity.this, Phawk_AllSettings.class);
                    startActivity(info);
                    finish();
                }
            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure building or starting the share chooser is caught and ignored.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nInstall this beautiful app to enjoy.\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));

                } catch (Exception e) {
                }
            }
        });

        sliderPager = findViewById(R.id.viewpager);
        // With clipToPadding off and 50 px of side padding, the neighbouring slides show at the
        // edges.
        sliderPager.setClipToPadding(false);
        sliderPager.setPadding(50, 0, 50, 0);

        sliderImageIds.clear();
        sliderImageIds.add(R.drawable.ic_s_img1);
        sliderImageIds.add(R.drawable.ic_s_img2);
        sliderImageIds.add(R.drawable.ic_s_img3);
        sliderImageIds.add(R.drawable.ic_s_img4);
        sliderImageIds.add(R.drawable.ic_s_img5);
        sliderImageIds.add(R.drawable.ic_s_img6);
        sliderImageIds.add(R.drawable.ic_s_img7);
        sliderImageIds.add(R.drawable.ic_s_img8);

        if (sliderImageIds.size() > 0) {
            SliderAdapter adapter = new SliderAdapter(StartActivity.this, sliderImageIds, true);
            sliderPager.setAdapter(adapter);
        }

        String adMode = MyPreferencesManager.getVersion();
        // A version of "0" hides the slider, in the same way the exit screen hides its ad views.
        if (adMode.equalsIgnoreCase("0")) {
            sliderPager.setVisibility(View.GONE);
        }
        // start More App
        moreAppRecycler = findViewById(R.id.rvMoreapp);
        swipeRefresh = findViewById(R.id.swipe_to_refesh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The refresh listener is empty, so pulling down does not start a new fetch.
            @Override
            public void onRefresh() {
            }
        });
        layoutManager = new LinearLayoutManager(StartActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(StartActivity.this) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel, which works out to 4000 ms per inch
                        // divided by screen dpi. At 400 dpi each pixel takes 10 ms, so a 500-pixel
                        // scroll lasts about 5 seconds.
                        return 4000f / displayMetrics.densityDpi;

                    }
                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip full
        // relayouts.
        moreAppRecycler.setHasFixedSize(true);
        moreAppRecycler.setLayoutManager(layoutManager);
        moreAppRecycler.addOnItemTouchListener(new RecyclerItemClickListener(StartActivity.this, moreAppRecycler, new RecyclerItemClickListener.OnItemClickListener() {

        }));

        // The spinner is turned on before the request is queued, and turning it off is left to the
        // listeners.
        swipeRefresh.setRefreshing(true);

        Request<?> stringRequest = new MoreAppRequest(
                StartActivity.this,
                Request.Method.POST,
                serverUrl + "static_store/service/more_app_by_id",
                new MoreAppResponseListener(StartActivity.this),
                new MoreAppErrorListener(StartActivity.this));
        // The request has a 5000 ms timeout and one retry. Volley raises the timeout by timeout ×
        // multiplier, so the retry waits 10000 ms, for at most two attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));


        // A new queue is built on every onCreate, and using the application context keeps the
        // queue from holding this activity.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        // End More App
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this code, including a cancelled one, continues to Phawk_AllSettings and
        // closes this screen.
        if (requestCode == this.requestCode) {

            startActivity(new Intent(StartActivity.this, Phawk_AllSettings.class));
            finish();
        }
    }

}
