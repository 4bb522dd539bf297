// Stand-in for StartApp ads SDK (not served here): a blank banner view; reaches no server.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class Banner extends View {
    public Banner(Activity activity) {
        super(activity);
    }

    public void loadAd(int width, int height) {
        Log.i("StartAppSDK", "banner loaded: " + width + "x" + height);
    }
}
