package com.tl.autoclicker;

/**
 * Runs when the user leaves StartActivity for the exit screen.
 */
public class ExitHandler {
    public static void handleExit() {
        StartActivity.moreAppList.clear();
    }
}
