// Stand-in for ExoPlayer r1 (not served here): DRM the device cannot provide, with its reason.
package com.google.android.exoplayer.drm;

public class UnsupportedDrmException extends Exception {
    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
