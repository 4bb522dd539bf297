/*
 * Initializes only the ad SDK that AdsPojo.activeNetwork selects, 1, 2 or 3, and does this in the
 * constructor; any other value initializes nothing.
 */
package com.obbevel.livecricapp.ads;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppSDK;

public class InitAdManager {

    public InitAdManager(Activity activity) {
        if (AdsPojo.activeNetwork == 1) {
            MobileAds.initialize(activity);
        } else if (AdsPojo.activeNetwork == 2) {
            AudienceNetworkAds.initialize(activity);
        } else if (AdsPojo.activeNetwork == 3) {
            StartAppSDK.init(activity, AdsPojo.startappId, false);
        }
    }
}
