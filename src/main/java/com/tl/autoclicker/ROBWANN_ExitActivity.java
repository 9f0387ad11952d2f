/*
 * Exit prompt that StartActivity opens on back. "Yes" sends the user to the home screen and closes
 * the whole task, while "no", the back key, or returning from the store page all lead back to
 * StartActivity. The GIF, the top card and the bottom banner open the store URL in a custom tab.
 * The "no" path instead uses startActivityForResult with requestCode, so that onActivityResult can
 * reopen StartActivity when the tab returns. A version value of "0" hides all three ad views, and
 * one random index picks matching images from the two drawable arrays.
 */
package com.tl.autoclicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.tl.autoclicker.MyPreferences.MyPreferencesManager;

import java.util.Random;

public class ROBWANN_ExitActivity extends Activity {

    public RelativeLayout bottomAdLayout;
    public CardView topAdCard;
    public ImageView topAdImage, bottomAdImage;
    public ImageView gifAdImage;

    /**
     * screenImages and bannerImages are read with the same random index, so both must keep five
     * entries to match the 0..4 range.
     */
    public int[] screenImages = {R.drawable.ic_screen2_1, R.drawable.ic_screen2_2, R.drawable.ic_screen2_3, R.drawable.ic_screen2_4, R.drawable.ic_screen2_5};
   public int[] bannerImages = {R.drawable.ic_ad_banner_1, R.drawable.ic_ad_banner_2, R.drawable.ic_ad_banner_3, R.drawable.ic_ad_banner_4, R.drawable.ic_ad_banner_5};
    /**
     * Checked in onActivityResult, and only results carrying this code reopen StartActivity.
     */
    public int requestCode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.robwann_exit);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels / 5,
                getResources().getDisplayMetrics().widthPixels / 5);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView yes = findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The home intent brings the launcher to the front, and finishAffinity then
                // finishes this activity and the ones below it in the task, not just this screen.
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
                finishAffinity();
            }
        });
        ImageView no = findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String version = MyPreferencesManager.getVersion();
                Log.e("version : ", version);
                // "1" opens the store page in a custom tab and waits for its result, and any other
                // value goes straight back to StartActivity.
                if (version.equalsIgnoreCase("1")) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.intent.setData(Uri.parse(StartActivity.storeUrl));
                    startActivityForResult(customTabsIntent.intent, requestCode);
                } else {
                    startActivity(new Intent(ROBWANN_ExitActivity.this, StartActivity.class));
                    finish();
                }
            }
        });

        gifAdImage = findViewById(R.id.img_ad_gif);
        // Glide is used so an animated GIF drawable plays in the ImageView.
        Glide.with(ROBWANN_ExitActivity.this)
                .load(R.drawable.ic_ad)
                .into(gifAdImage);

        gifAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(ROBWANN_ExitActivity.this, Uri.parse(StartActivity.storeUrl));
            }
        });

        topAdCard = findViewById(R.id.card_ad_top);
        bottomAdLayout = findViewById(R.id.relative_ad_bottom);
        topAdImage = findViewById(R.id.img_ad_top);
        bottomAdImage = findViewById(R.id.img_ad_bottom);

        String adMode = MyPreferencesManager.getVersion();

        // Read from getVersion, like the "no" button. "0" hides every ad view, though their click
        // listeners are still attached below.
        if (adMode.equalsIgnoreCase("0")){
            bottomAdLayout.setVisibility(View.GONE);
            topAdCard.setVisibility(View.GONE);
            gifAdImage.setVisibility(View.GONE);
        }
        int start = 0;
        int end = 4;

        Random random = new Random();
        // nextInt(end - start + 1) is nextInt(5), which gives 0..4, and adding start 0 leaves that
        // range. For example, 3 shows ic_screen2_4 on top and ic_ad_banner_4 at the bottom.
        int index = random.nextInt(end - start + 1) + start;

        // A failure setting either image is only printed, and the views keep whatever the layout
        // gave them.
        try {
            topAdImage.setImageResource(screenImages[index]);
            bottomAdImage.setImageResource(bannerImages[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        topAdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(ROBWANN_ExitActivity.this, Uri.parse(StartActivity.storeUrl));
            }
        });

        bottomAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(ROBWANN_ExitActivity.this, Uri.parse(StartActivity.storeUrl));
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires when the custom tab started by "no" returns, whatever its resultCode.
        if (requestCode == this.requestCode) {
            startActivity(new Intent(ROBWANN_ExitActivity.this, StartActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, and StartActivity is then started so that back
        // returns there rather than to whatever was below.
        super.onBackPressed();
        startActivity(new Intent(ROBWANN_ExitActivity.this, StartActivity.class));
        finish();
    }
}
