/*
 * Logs Firebase select-content events through the stored Context, returning early when the
 * "analytics" boolean setting is false (it defaults to true). The one- and two-argument overloads
 * fill the missing fields with placeholder strings and delegate to the three-argument method.
 */
package com.alnera.add;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alnera.sqldb.PMSharedPrefUtil;

public class AnalyticControllerPanel {

    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;

    public AnalyticControllerPanel(Context parent) {
        mContext = parent;
    }

    public void pushToAnalytic(String itemName, String contentType, String itemId) {
        // Fetched again on every call, so the field stays null until the first push.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        if (mFirebaseAnalytics == null || !PMSharedPrefUtil.getBooleanSetting(mContext, "analytics", true)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void pushToAnalytic(String contentType) {
        pushToAnalytic("not_given", contentType, "not_given_id");
    }

    public void pushToAnalytic(String contentType, String itemId) {
        pushToAnalytic("not_given", contentType, itemId);
    }

}
