// Stand-in for ExoPlayer r1 (not served here): the video engine. It decodes nothing: prepare opens the renderers'
// sources, then it keeps play state, position and duration and tells its listeners, on the main thread.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;
    public static final long UNKNOWN_TIME = -1;

    // Nothing is decoded, so a media's length is told by whoever stands for it; untold, it is unknown (a live stream).
    private static final Map<String, Long> mediaDurations = new HashMap<>();

    public interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(Exception error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration = UNKNOWN_TIME;
    private long position;
    private long positionTime;
    private Surface surface;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            setState(STATE_ENDED);
        }
    };

    public static void setMediaDuration(String url, long durationMs) {
        mediaDurations.put(url, durationMs);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Unlike ExoPlayer, which prepares its renderers on its own playback thread and buffers media,
     * this only runs each renderer's load on a new thread, then goes straight through buffering to
     * ready on the main thread.
     */
    public void prepare(final TrackRenderer... renderers) {
        setState(STATE_PREPARING);
        new Thread() {
            @Override
            public void run() {
                IOException error = null;
                try {
                    for (TrackRenderer renderer : renderers) {
                        renderer.load();
                    }
                } catch (IOException e) {
                    error = e;
                }
                final IOException result = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded(renderers[0].uri.toString(), result);
                    }
                });
            }
        }.start();
    }

    private void onLoaded(String url, IOException error) {
        if (state != STATE_PREPARING) {
            return;
        }
        if (error != null) {
            for (Listener listener : listeners) {
                listener.onPlayerError(error);
            }
            setState(STATE_IDLE);
            return;
        }
        Long length = mediaDurations.get(url);
        duration = length == null ? UNKNOWN_TIME : length;
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    private boolean running() {
        return playWhenReady && state == STATE_READY;
    }

    // takes the running clock into position, then (re)schedules the end of the media
    private void rebase(long newPosition) {
        position = newPosition;
        positionTime = SystemClock.elapsedRealtime();
        handler.removeCallbacks(end);
    }

    private void scheduleEnd() {
        if (running() && duration != UNKNOWN_TIME) {
            handler.postDelayed(end, duration - position);
        }
    }

    private void setState(int newState) {
        rebase(getCurrentPosition());
        state = newState;
        scheduleEnd();
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            rebase(getCurrentPosition());
            this.playWhenReady = playWhenReady;
            scheduleEnd();
            for (Listener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        rebase(positionMs);
        scheduleEnd();
    }

    public long getCurrentPosition() {
        long now = position + (running() ? SystemClock.elapsedRealtime() - positionTime : 0);
        return duration == UNKNOWN_TIME ? now : Math.min(now, duration);
    }

    public long getDuration() {
        return duration;
    }

    // nothing is read ahead of the playhead
    public int getBufferedPercentage() {
        return duration <= 0 ? 0 : (int) (getCurrentPosition() * 100 / duration);
    }

    /**
     * The surface is only stored, and no frame is ever drawn to it.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Only cancels the pending end and sets the state to idle, without telling listeners, because
     * there is no playback thread or renderer to free.
     */
    public void release() {
        handler.removeCallbacks(end);
        state = STATE_IDLE;
    }
}
