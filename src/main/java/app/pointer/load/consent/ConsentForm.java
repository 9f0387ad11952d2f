package app.pointer.load.consent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Delivers the user's stored ad consent. Asking Google's consent service is part of the ad
 * service, which is not rebuilt here.
 */
public class ConsentForm {
    public static final Dialogs dialog = new Dialogs();
    public Activity activity;
    public String publisherId;
    public String privacyUrl;

    public ConsentForm(Activity activity, String publisherId, String privacyUrl) {
        this.activity = activity;
        this.publisherId = publisherId;
        this.privacyUrl = privacyUrl;
    }

    /** Gives the request's listener the stored consent later on the main thread, as the consent service would answer. */
    public void checkConsentStatus(final ConsentRequest request) {
        final boolean status = activity.getSharedPreferences("com.ayoubfletcher.consentsdk", Context.MODE_PRIVATE)
                .getBoolean("user_status", false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                request.listener.onConsentResult(status);
            }
        });
    }

    public interface ConsentListener {
        void onConsentResult(boolean result);
    }

    public static class Dialogs {
        public ProgressDialog progressDialog;
    }
}
