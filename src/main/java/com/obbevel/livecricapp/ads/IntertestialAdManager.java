/*
 * Loads and shows full-screen interstitial ads from the network AdsPojo.activeNetwork selects.
 * Each loaded ad is kept in a static field shared by all instances. Constructing an instance
 * starts the first load. ShowIntertestialAd counts calls and tries to show an ad only on every
 * AdsPojo.ad_clicks-th call, then starts loading the next one. If no ad is ready when the count is
 * reached, the counter still resets and no new load starts.
 */
package com.obbevel.livecricapp.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

public class IntertestialAdManager {
    private static int clicks = 0;
    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static StartAppAd startAppAd;

    public IntertestialAdManager(Activity activity) {
        loadAd(activity);
    }

    private static void loadAd(Context context) {
        if (AdsPojo.activeNetwork == 1) {
            InterstitialAd.load(context, AdsPojo.admobIntertestialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The AdMob load is asynchronous, so the field stays null until this callback
                    // runs, and an earlier show finds nothing.
                    admobInterstitial = interstitialAd;
                }
            });
        } else if (AdsPojo.activeNetwork == 2) {
            // The previous Facebook ad is destroyed before it is replaced.
            if (facebookInterstitial != null) facebookInterstitial.destroy();
            facebookInterstitial = new com.facebook.ads.InterstitialAd(context, AdsPojo.facebookIntertesial);
            facebookInterstitial.loadAd();
        } else if (AdsPojo.activeNetwork == 3) {
            startAppAd = new StartAppAd(context);
            startAppAd.loadAd();
        }
    }

    public static void ShowIntertestialAd(Context context) {
        clicks++;
        // For example, with ad_clicks 3, calls 1 and 2 return here and call 3 resets the counter
        // and tries to show. A value of 1 or less shows on every call.
        if (clicks < AdsPojo.ad_clicks) return;
        clicks = 0;

        if (AdsPojo.activeNetwork == 1 && admobInterstitial != null) {
            // On network 1 the context must be an Activity.
            admobInterstitial.show((Activity) context);
            // An AdMob interstitial is shown only once, so it is cleared until the next load
            // finishes.
            admobInterstitial = null;
        } else if (AdsPojo.activeNetwork == 2 && facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else if (AdsPojo.activeNetwork == 3 && startAppAd != null) {
            startAppAd.showAd();
        } else {
            // Nothing was shown, so no load starts; a load already in flight or an ad already
            // loaded is kept.
            return;
        }
        loadAd(context);
    }
}
