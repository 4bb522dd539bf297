/*
 * Exercises the ad layer, whose shared state is the static AdsPojo. activeNetwork picks the
 * provider (0 for none, 1 to 3 indexing TAGS and the view classes), the id fields feed the
 * managers, and ad_clicks sets which ShowIntertestialAd call actually shows an interstitial. The
 * ad SDKs log under one tag per network here, so each case clears ShadowLog and compares the
 * joined messages. Because AdsPojo outlives a test, setUp refills the ids, and every test sets
 * activeNetwork and ad_clicks itself before use.
 */
package com.obbevel.livecricapp.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.alnera.add.AdControllerPanel_test;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.google.android.gms.ads.AdView;
import com.obbevel.livecricapp.AppTestBase;
import com.obbevel.livecricapp.SplashScreenActivity;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTestBase {
    /**
     * TAGS[n - 1] is the log tag for activeNetwork n.
     */
    private static final String[] TAGS = {"MobileAds", "AudienceNetworkAds", "StartAppSDK"};
    private Activity activity;

    @Before
    public void setUp() {
        // A plain Activity is enough as the context the managers are built with.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Short ids make log lines easy to match; the splash config test overwrites them with the
        // served values.
        AdsPojo.admobBannerid = "ab";
        AdsPojo.admobIntertestialId = "ai";
        AdsPojo.facebookBanner = "fb";
        AdsPojo.facebookIntertesial = "fi";
        AdsPojo.startappId = "sa";
    }

    private static String logs(String tag) {
        StringBuilder s = new StringBuilder();
        // Each message ends with a newline, so an empty string means the tag logged nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) s.append(item.msg).append('\n');
        return s.toString();
    }

    @Test
    public void adConfigSetsNetworkAndIds() {
        // Clear the flags so that waitFor can only pass on the load this splash triggers.
        AdsPojo.dataloaded = false;
        AdsPojo.activeNetwork = 0;
        ShadowLog.clear();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor(() -> AdsPojo.dataloaded);
        assertEquals(1, AdsPojo.activeNetwork);
        assertEquals(3, AdsPojo.ad_clicks);
        assertEquals("sample-admob-banner", AdsPojo.admobBannerid);
        assertEquals("sample-facebook-banner", AdsPojo.facebookBanner);
        assertEquals("sample-facebook-interstitial", AdsPojo.facebookIntertesial);
        assertEquals("sample-startapp", AdsPojo.startappId);
        // The interstitial id is checked through its load log line rather than a field.
        assertTrue(logs("MobileAds").contains("interstitial loaded: sample-admob-interstitial"));
    }

    @Test
    public void eachNetworkStartsAndItsBannerReachesTheLayout() {
        Class<?>[] views = {AdView.class, com.facebook.ads.AdView.class, Banner.class};
        String[] expected = {"initialized\nbanner loaded: ab\n", "initialized\nbanner loaded: fb\n",
                "initialized: sa\nbanner loaded: 320x50\n"};
        // For n from 1 to 3, init then banner must put one view of that provider's class into the
        // layout. For example, n = 3 expects a Banner view and logs "initialized: sa" then "banner
        // loaded: 320x50".
        for (int n = 1; n <= 3; n++) {
            AdsPojo.activeNetwork = n;
            ShadowLog.clear();
            LinearLayout layout = new LinearLayout(activity);
            new InitAdManager(activity);
            new BannerAdManager(activity, layout);
            assertEquals(1, layout.getChildCount());
            assertEquals(views[n - 1], layout.getChildAt(0).getClass());
            assertEquals(expected[n - 1], logs(TAGS[n - 1]));
        }
    }

    @Test
    public void networkZeroShowsNothing() {
        // An interstitial is loaded under network 1 first, so with network 0 a loaded ad exists
        // yet nothing may show.
        AdsPojo.activeNetwork = 1;
        new IntertestialAdManager(activity);
        AdsPojo.activeNetwork = 0;
        // ad_clicks 1 would show on the very first call if a network were active.
        AdsPojo.ad_clicks = 1;
        ShadowLog.clear();
        LinearLayout layout = new LinearLayout(activity);
        new InitAdManager(activity);
        new BannerAdManager(activity, layout);
        new IntertestialAdManager(activity);
        IntertestialAdManager.ShowIntertestialAd(activity);
        assertEquals(0, layout.getChildCount());
        // Every provider tag must stay empty while activeNetwork is 0.
        for (String tag : TAGS) assertEquals("", logs(tag));
    }

    @Test
    public void interstitialShownOnTheAdClicksthCallThenNextLoaded() {
        AdsPojo.activeNetwork = 1;
        AdsPojo.ad_clicks = 1;
        IntertestialAdManager.ShowIntertestialAd(activity); // resets the counter
        // Loads one interstitial with id ai, which the third call below shows.
        new IntertestialAdManager(activity);
        // With ad_clicks 3, calls one and two log nothing and the third shows the ad.
        AdsPojo.ad_clicks = 3;
        ShadowLog.clear();
        IntertestialAdManager.ShowIntertestialAd(activity);
        IntertestialAdManager.ShowIntertestialAd(activity);
        assertEquals("", logs("MobileAds"));
        IntertestialAdManager.ShowIntertestialAd(activity);
        // Show is logged before the reload, so a new interstitial is ready for the next round.
        assertEquals("interstitial shown: ai\ninterstitial loaded: ai\n", logs("MobileAds"));
    }

    @Test
    public void showOnAdLoadCallsBackAndLogsOnlyWhileAnalyticsIsOn() {
        AdControllerPanel_test panel = new AdControllerPanel_test(activity);
        // A one-element array lets the lambda count callbacks, since it cannot assign to a local
        // variable.
        int[] closed = {0};
        ShadowLog.clear();
        panel.showOnAdLoad(() -> closed[0]++);
        assertEquals(1, closed[0]);
        assertTrue(logs("FirebaseAnalytics").contains("full_ad_loaded"));
        // With analytics "false" the callback still runs but no FirebaseAnalytics line is logged.
        PMSharedPrefUtil.setSetting(activity, "analytics", "false");
        ShadowLog.clear();
        panel.showOnAdLoad(() -> closed[0]++);
        assertEquals(2, closed[0]);
        assertEquals("", logs("FirebaseAnalytics"));
    }
}
