/*
 * Writes player events to Android's log, tagged with the milliseconds elapsed since startSession.
 * It implements all three DemoPlayer listener interfaces, so one object can receive state changes,
 * renderer lists and errors. Times come from SystemClock.elapsedRealtime, which keeps running
 * during sleep and ignores wall-clock changes; before startSession the start is 0, so times count
 * from boot.
 */
package com.alnera.exoplayer;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.TrackRenderer;

public class EventLogger implements DemoPlayer.Listener, DemoPlayer.InfoListener, DemoPlayer.InternalErrorListener {
    private static final String TAG = "EventLogger";
    private long sessionStartTimeMs;

    public void startSession() {
        sessionStartTimeMs = SystemClock.elapsedRealtime();
        // The start is logged as a literal 0 because it is the origin of every later time.
        Log.d(TAG, "start [0]");
    }

    public void endSession() {
        Log.d(TAG, "end [" + getSessionTime() + "]");
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + getSessionTime() + ", " + playWhenReady + ", " + getStateString(playbackState) + "]");
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "playerFailed [" + getSessionTime() + "]", e);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d(TAG, "videoSizeChanged [" + width + ", " + height + ", " + unappliedRotationDegrees + ", " + pixelWidthHeightRatio + "]");
    }

    @Override
    public void onRenderers(TrackRenderer[] renderers) {
        // Logs one line per renderer, in array order, each with its MIME type and URI.
        for (TrackRenderer renderer : renderers) {
            Log.d(TAG, "renderer [" + getSessionTime() + ", " + renderer.mimeType + ", " + renderer.uri + "]");
        }
    }

    @Override
    public void onLoadError(Exception e) {
        Log.e(TAG, "internalError [" + getSessionTime() + ", loadError]", e);
    }

    private long getSessionTime() {
        return SystemClock.elapsedRealtime() - sessionStartTimeMs;
    }

    /**
     * Maps the ExoPlayer state constants to words; any other value logs "?". Case labels must be
     * compile-time constants, which these engine fields are.
     */
    private String getStateString(int state) {
        switch (state) {
            case ExoPlayer.STATE_BUFFERING:
                return "buffering";
            case ExoPlayer.STATE_ENDED:
                return "ended";
            case ExoPlayer.STATE_IDLE:
                return "idle";
            case ExoPlayer.STATE_PREPARING:
                return "preparing";
            case ExoPlayer.STATE_READY:
                return "ready";
            default:
                return "?";
        }
    }
}
