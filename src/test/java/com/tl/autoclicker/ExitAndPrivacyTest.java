package com.tl.autoclicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

public class ExitAndPrivacyTest extends AppTestBase {

    public ROBWANN_ExitActivity openExit(String version) throws Exception {
        saveConfig(version, "1", "1");
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        return (ROBWANN_ExitActivity) openNext(start);
    }

    @Test
    public void yesGoesHome() throws Exception {
        ROBWANN_ExitActivity exit = openExit("1");
        exit.findViewById(R.id.yes).performClick();
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noAndBackReturnToStart() throws Exception {
        ROBWANN_ExitActivity exit = openExit("1");
        exit.findViewById(R.id.no).performClick();
        IntentForResult tab = shadowOf(exit).getNextStartedActivityForResult();
        assertEquals(StartActivity.storeUrl, tab.intent.getDataString());
        shadowOf(exit).receiveResult(tab.intent, Activity.RESULT_CANCELED, null);
        assertTrue(openNext(exit) instanceof StartActivity);

        exit = openExit("2");
        exit.findViewById(R.id.no).performClick();
        assertTrue(openNext(exit) instanceof StartActivity);

        exit = openExit("2");
        exit.onBackPressed();
        assertTrue(openNext(exit) instanceof StartActivity);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void withNoSavedConfigNoReturnsToStart() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.onBackPressed();
        ROBWANN_ExitActivity exit = (ROBWANN_ExitActivity) openNext(start);
        assertEquals(View.VISIBLE, exit.topAdCard.getVisibility());
        exit.findViewById(R.id.no).performClick();
        assertTrue(openNext(exit) instanceof StartActivity);
    }

    @Test
    public void promoShowsAMatchingPairAndTheGifAndOpensTheStore() throws Exception {
        ROBWANN_ExitActivity exit = openExit("1");
        int top = shadowOf(exit.topAdImage.getDrawable()).getCreatedFromResId();
        int index = Arrays.stream(exit.screenImages).boxed().toList().indexOf(top);
        assertEquals(exit.bannerImages[index], shadowOf(exit.bottomAdImage.getDrawable()).getCreatedFromResId());
        idleUntil(() -> exit.gifAdImage.getDrawable() != null);
        assertTrue(exit.gifAdImage.getDrawable() != null);

        for (View promo : new View[]{exit.topAdCard, exit.bottomAdLayout, exit.gifAdImage}) {
            promo.performClick();
            assertEquals(StartActivity.storeUrl, shadowOf(exit).getNextStartedActivity().getDataString());
        }

        ROBWANN_ExitActivity hidden = openExit("0");
        for (View promo : new View[]{hidden.topAdCard, hidden.bottomAdLayout, hidden.gifAdImage}) {
            assertEquals(View.GONE, promo.getVisibility());
        }
    }

    public Phawk_PrivacyPolicyActivity openPrivacy(String adStatus) throws Exception {
        saveConfig("1", adStatus, "1");
        return (Phawk_PrivacyPolicyActivity) openFromHome(R.id.btn_privacy);
    }

    @Test
    public void privacyPageLoadsWithABanner() throws Exception {
        Phawk_PrivacyPolicyActivity privacy = openPrivacy("0");
        WebView webView = privacy.webView;
        assertEquals("https://policy.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        ViewGroup banner = privacy.findViewById(R.id.main_banner_container);
        assertTrue(((c.e.b.a.a.AdView) banner.getChildAt(0)).loaded);

        banner = openPrivacy("1").findViewById(R.id.main_banner_container);
        assertTrue(((com.facebook.ads.AdView) banner.getChildAt(0)).loaded);
    }
}
