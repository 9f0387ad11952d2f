package com.tl.autoclicker.servicecontrol;

import android.app.Activity;

/**
 * Auto-swipe speed screen; nothing opens it in this version.
 */
public class Phawk_AutoSwipeSpeed extends Activity {
}
