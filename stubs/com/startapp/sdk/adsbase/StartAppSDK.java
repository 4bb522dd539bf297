// Stand-in for StartApp ads SDK (not served here): reaches no server.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        Log.i("StartAppSDK", "initialized: " + appId);
    }
}
