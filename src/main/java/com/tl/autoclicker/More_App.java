package com.tl.autoclicker;

import android.app.Activity;

/**
 * More-apps screen; nothing opens it in this version.
 */
public class More_App extends Activity {
}
