// Stand-in for StartApp ads SDK (not served here): load succeeds at once, show logs; reaches no server.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loaded = true;
        Log.i("StartAppSDK", "interstitial loaded");
    }

    public boolean showAd() {
        if (!loaded) return false;
        loaded = false;
        Log.i("StartAppSDK", "interstitial shown");
        return true;
    }
}
