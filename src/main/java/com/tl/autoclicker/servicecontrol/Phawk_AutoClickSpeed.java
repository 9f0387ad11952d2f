package com.tl.autoclicker.servicecontrol;

import android.app.Activity;
import android.os.Bundle;

import com.tl.autoclicker.R;

/**
 * Auto-click speed screen, opened from Phawk_AllSettings.
 */
public class Phawk_AutoClickSpeed extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phawk_activity_auto_click_speed);
    }
}
