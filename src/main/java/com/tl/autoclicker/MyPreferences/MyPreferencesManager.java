/*
 * Keeps the app's settings in one private SharedPreferences file and exposes them through static
 * getters and setters that other screens call. The static preferences and editor are assigned in
 * onCreate, so every static method needs the Application to have been created first. Both click
 * flags default to true and the start count to 0. The app list is stored as one Gson JSON string
 * and read back through a TypeToken.
 */
package com.tl.autoclicker.MyPreferences;

import android.app.Application;
import android.content.SharedPreferences;

import app.pointer.load.model.AppEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyPreferencesManager extends Application {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static boolean isAutoClickOn() {
        return preferences.getBoolean("getboolean",true);
    }
    public static boolean isMultiClickOn() {
        return preferences.getBoolean("getboolean2",true);
    }
    public static int getStartCount() {
        return preferences.getInt("getint",0);
    }
    public static void saveAppLists(ArrayList<AppEntry> appLists){
        Gson gson = new Gson();
        String json = gson.toJson(appLists);
        // commit writes synchronously, and because the editor is shared, any other edits still
        // pending on it are written as well.
        editor.putString("Applists", json).commit();
    }
    public static void setStartCount(int value) {
        editor.putInt("getint",value).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("vkey", MODE_PRIVATE);
        editor = preferences.edit();
    }
    public static ArrayList<AppEntry> getAppLists()
    {
        Gson gson = new Gson();
        String json = preferences.getString("Applists", "");
        Type appListType = new TypeToken<ArrayList<AppEntry>>(){}.getType();
        // If nothing was saved under Applists, Gson yields null here, which is why callers test
        // for null before using the list.
        return gson.fromJson(json,appListType);

    }

    /** The first saved entry's version, or "" while no list was saved. */
    public static String getVersion() {
        ArrayList<AppEntry> appLists = getAppLists();
        return appLists != null ? appLists.get(0).version : "";
    }
}
