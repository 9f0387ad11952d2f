package com.tl.autoclicker.servicecontrol;

import android.app.Activity;
import android.os.Bundle;

import com.tl.autoclicker.R;

/**
 * Save screen, opened from Phawk_AllSettings.
 */
public class Phawk_SaveActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phawk_activity_save);
    }
}
