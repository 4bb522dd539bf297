// Stand-in for Facebook Audience Network (not served here): load succeeds at once, show logs; reaches no server.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
        Log.i("AudienceNetworkAds", "interstitial loaded: " + placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        loaded = false;
        Log.i("AudienceNetworkAds", "interstitial shown: " + placementId);
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
