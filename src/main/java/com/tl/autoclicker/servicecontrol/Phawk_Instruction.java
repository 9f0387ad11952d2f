package com.tl.autoclicker.servicecontrol;

import android.app.Activity;
import android.os.Bundle;

import com.tl.autoclicker.R;

/**
 * Instruction screen, opened from Phawk_AllSettings.
 */
public class Phawk_Instruction extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phawk_activity_instruction);
    }
}
