// Stand-in for Facebook Audience Network (not served here): reaches no server.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        Log.i("AudienceNetworkAds", "test device: " + deviceIdHash);
    }
}
