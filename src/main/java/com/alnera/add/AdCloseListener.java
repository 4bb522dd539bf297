/*
 * Callback for an ad closing, flagging whether the ad was full-screen.
 */
package com.alnera.add;

public interface AdCloseListener {
    void onAdClosed(boolean isFullScreen);
}
