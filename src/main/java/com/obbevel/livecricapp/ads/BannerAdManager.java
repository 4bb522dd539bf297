/*
 * Puts one banner into the given layout from the ad network that AdsPojo.activeNetwork selects: 1
 * for AdMob, 2 for Facebook and 3 for StartApp, while any other value adds nothing. All the work
 * is in the constructor, which adds the view before starting its load; the object keeps no state.
 */
package com.obbevel.livecricapp.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

public class BannerAdManager {

    public BannerAdManager(Activity activity, LinearLayout layout) {
        if (AdsPojo.activeNetwork == 1) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsPojo.admobBannerid);
            layout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else if (AdsPojo.activeNetwork == 2) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, AdsPojo.facebookBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            layout.addView(adView);
            adView.loadAd();
        } else if (AdsPojo.activeNetwork == 3) {
            Banner banner = new Banner(activity);
            layout.addView(banner);
            // 320 by 50 is the standard banner size that the other two networks use here.
            banner.loadAd(320, 50);
        }
    }
}
