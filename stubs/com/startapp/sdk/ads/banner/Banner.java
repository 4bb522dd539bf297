// Stand-in for StartApp ads SDK (not served here): a blank banner view; reaches no server.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class Banner extends View {
    private int width, height;

    public Banner(Activity activity) {
        super(activity);
    }

    public void loadAd(int width, int height) {
        this.width = width;
        this.height = height;
        Log.i("StartAppSDK", "banner loaded: " + width + "x" + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (width * density), (int) (height * density));
    }
}
