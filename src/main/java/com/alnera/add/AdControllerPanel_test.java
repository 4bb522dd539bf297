/*
 * Stands in for an ad controller without loading or showing any ad: each show request at once
 * reports the ad as closed to the caller's listener. The constructor stores the activity and
 * builds an analytics helper from its application context, and the other methods send events
 * through that helper while it is set.
 */
package com.alnera.add;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obbevel.livecricapp.R;
import com.google.android.gms.ads.AdRequest;

public class AdControllerPanel_test {
    Activity mActivity = null;

    /**
     * Static, so it is shared by every instance; when true, isLoaded returns false without sending
     * its analytics event.
     */
    private static boolean IS_ADS_DISABLE;

    /**
     * Null until LoadFullScreenAdClass runs and again after destroy, which is why every use checks
     * it first.
     */
    AnalyticControllerPanel mAnalyticControllerPanel;

    public AdControllerPanel_test(Activity activity) {
        mActivity = activity;
        LoadFullScreenAdClass(mActivity);
    }

    public void callForToneshub(Activity activity) {
        if (mAnalyticControllerPanel != null)
            mAnalyticControllerPanel.pushToAnalytic("full_ad_loaded", "full_ad", "toneshub");
        // Opens a fixed web address with ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.toneshub.com/?cid=2987")));
    }

    public void analyticFit(String itemName, String contentType, String itemId) {
        if (mAnalyticControllerPanel != null)
            mAnalyticControllerPanel.pushToAnalytic(itemName, contentType, itemId);

    }

    /**
     * Keeps the first activity given and creates the analytics helper for it.
     *
     * @param mActivity: used only when no activity is set yet
     */
    public void LoadFullScreenAdClass(Activity mActivity) {

        if (this.mActivity == null) this.mActivity = mActivity;

        // Built again on each call, replacing any earlier helper.
        mAnalyticControllerPanel = new AnalyticControllerPanel(this.mActivity.getApplicationContext());

    }

    public void LoadRewardVideo(Activity activity) {
    }

    public void showRewardVideoAds(AdCloseListener listener) {
        // Reports false at once, since no reward video is ever shown.
        if (listener != null)
            listener.onAdClosed(false);
    }

    private AdRequest addTestDevicesId() {

        String[] devicesId = mActivity.getResources().getStringArray(R.array.addTestDevices);

        AdRequest.Builder mAdRequestBuilder = new AdRequest.Builder();

        if (devicesId != null && devicesId.length > 0) {
            for (String device : devicesId) {
            }
        }

        return mAdRequestBuilder.build();
    }

    public void destroy() {
        if (mAnalyticControllerPanel != null) {
            // After this, analytics calls do nothing until LoadFullScreenAdClass runs again.
            mAnalyticControllerPanel = null;
        }
    }

    private boolean isLoaded(boolean isFullScreen) {
        if (IS_ADS_DISABLE) return false;
        if (mAnalyticControllerPanel != null)
            mAnalyticControllerPanel.pushToAnalytic("full_ad_loaded", "trigger_ads", "loaded");
        // Returns false for either argument.
        return false;
    }

    public void showOnAdLoad(AdClickListener.CustomAdListener customAdListener) {
        // Defaults: hideContent true, isRelatedToOpenContent false.
        showOnAdLoad(customAdListener, true, false);
    }

    public void showOnAdLoad(AdClickListener.CustomAdListener customAdListener, boolean hideContent) {
        showOnAdLoad(customAdListener, hideContent, false);
    }

    synchronized public void showOnAdLoad(AdClickListener.CustomAdListener customAdListener, boolean hideContent, boolean isRelatedToOpenContent) {
        // Since isLoaded is always false, any non-null listener gets onAdClosed straight away;
        // synchronized serializes calls on one instance.
        if (!isLoaded(isRelatedToOpenContent) && customAdListener != null)
            customAdListener.onAdClosed();
    }

    /**
     * Separate from AdClickListener.CustomAdListener, which the showOnAdLoad methods take.
     */
    public interface CustomAdListener {
        void onAdClosed();
    }

}
