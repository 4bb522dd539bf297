/*
 * Wraps an ExoPlayer engine and passes its events on to app listeners. Playback is set up by
 * prepare(), which asks the RendererBuilder for renderers; the builder calls back onRenderers,
 * which reports them to the info listener and then prepares the engine. The constructor registers
 * this object with the engine, so engine state changes and errors arrive here and go to every
 * Listener; errors reach the internal-error listener first. The surface the engine sees always
 * comes from two shared fields, the stored surface and the backgrounded flag.
 */
package com.alnera.exoplayer;

import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.TrackRenderer;

import java.util.concurrent.CopyOnWriteArrayList;

public class DemoPlayer implements ExoPlayer.Listener {

    public interface RendererBuilder {
        void buildRenderers(DemoPlayer player);
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public interface InfoListener {
        void onRenderers(TrackRenderer[] renderers);
    }

    public interface InternalErrorListener {
        void onLoadError(Exception e);
    }

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player = new ExoPlayer();
    /**
     * A copy-on-write list lets listeners be added while an engine callback is iterating over it.
     * Adding the same listener twice delivers each event to it twice.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only one info listener and one internal-error listener are held; setting one replaces the
     * previous one, and null means none.
     */
    private InfoListener infoListener;
    private InternalErrorListener internalErrorListener;
    private Surface surface;
    private boolean backgrounded;

    public DemoPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        player.addListener(this);
    }

    /**
     * Adapts this player to Android's MediaController; each call creates a new adapter. Positions
     * and durations are narrowed from long milliseconds to int.
     */
    public MediaController.MediaPlayerControl getPlayerControl() {
        return new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                setPlayWhenReady(true);
            }

            @Override
            public void pause() {
                setPlayWhenReady(false);
            }

            @Override
            public int getDuration() {
                return (int) DemoPlayer.this.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return (int) DemoPlayer.this.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                DemoPlayer.this.seekTo(pos);
            }

            @Override
            public boolean isPlaying() {
                // Reports the play-when-ready flag, so this is true while buffering or after the
                // end as long as playback is requested.
                return getPlayWhenReady();
            }

            @Override
            public int getBufferPercentage() {
                return getBufferedPercentage();
            }

            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public int getAudioSessionId() {
                return 0;
            }
        };
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setInternalErrorListener(InternalErrorListener listener) {
        internalErrorListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        pushSurface();
    }

    /**
     * Drops the stored surface, so a later setBackgrounded(false) has nothing to restore.
     */
    public void blockingClearSurface() {
        surface = null;
        pushSurface();
    }

    public boolean getBackgrounded() {
        return backgrounded;
    }

    public void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
        pushSurface();
    }

    /**
     * Backgrounding overrides the surface. While backgrounded the engine gets null but the stored
     * surface is kept, so setBackgrounded(false) hands it back.
     */
    private void pushSurface() {
        player.setSurface(backgrounded ? null : surface);
    }

    /**
     * The builders shown call onRenderers synchronously, so an info listener must be set before
     * prepare() to receive the renderer list.
     */
    public void prepare() {
        rendererBuilder.buildRenderers(this);
    }

    /**
     * Package-private, for the RendererBuilders in this package. The info listener sees the
     * renderers before the engine is prepared with them.
     */
    void onRenderers(TrackRenderer... renderers) {
        if (infoListener != null) {
            infoListener.onRenderers(renderers);
        }
        player.prepare(renderers);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public void release() {
        player.release();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // State values are forwarded as raw engine ints; listeners such as EventLogger turn them
        // into words.
        for (Listener listener : listeners) {
            listener.onStateChanged(playWhenReady, playbackState);
        }
    }

    // the engine's only failure is opening its source
    @Override
    public void onPlayerError(Exception error) {
        if (internalErrorListener != null) {
            internalErrorListener.onLoadError(error);
        }
        for (Listener listener : listeners) {
            listener.onError(error);
        }
    }
}
