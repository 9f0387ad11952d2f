package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK: takes the app's start-up calls and remembers that push
 * was started; no push service is reached.
 */
public class OneSignal {
    public static boolean initialized;

    public enum LOG_LEVEL { NONE, VERBOSE }

    public enum OSInFocusDisplayOption { Notification }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * Only records the call here; OneSignal's init registers the device for push.
         */
        public void init() {
            initialized = true;
        }
    }
}
