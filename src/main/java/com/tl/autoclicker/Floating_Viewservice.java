package com.tl.autoclicker;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tl.autoclicker.MyPreferences.MyPreferencesManager;

import java.util.ArrayList;

/**
 * Shows the floating targets over other apps: one target in one-click mode (start count 0); in
 * multi-click mode (start count 1) a target and a + control that adds another target per tap.
 */
public class Floating_Viewservice extends Service {
    public static WindowManager windowManager;
    public static ArrayList<View> floatingViews = new ArrayList<>();
    public int targetCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        addTarget();
        if (MyPreferencesManager.getStartCount() == 1) {
            TextView addControl = newFloatingView("+", Color.rgb(67, 160, 71));
            addControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addTarget();
                }
            });
            addFloatingView(addControl, 0, 0);
        }
    }

    public void addTarget() {
        targetCount++;
        addFloatingView(newFloatingView(String.valueOf(targetCount), Color.rgb(229, 57, 53)), 0, 160 * targetCount);
    }

    public TextView newFloatingView(String text, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinimumWidth(120);
        view.setMinimumHeight(120);
        return view;
    }

    public void addFloatingView(View view, int x, int y) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        windowManager.addView(view, params);
        floatingViews.add(view);
    }

    public static void removeFloatingViews() {
        for (View view : floatingViews) {
            windowManager.removeView(view);
        }
        floatingViews.clear();
    }

    @Override
    public void onDestroy() {
        removeFloatingViews();
        super.onDestroy();
    }
}
