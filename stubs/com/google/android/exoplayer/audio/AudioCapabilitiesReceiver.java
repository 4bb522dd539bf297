// Stand-in for ExoPlayer r1 (not served here): tells its listener when an HDMI audio sink is plugged or unplugged.
package com.google.android.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context context;
    private final BroadcastReceiver receiver;

    public AudioCapabilitiesReceiver(Context context, final Listener listener) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isInitialStickyBroadcast()) {
                    listener.onAudioCapabilitiesChanged(new AudioCapabilities(
                            intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                            intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 0)));
                }
            }
        };
    }

    /**
     * Returns nothing, whereas ExoPlayer's register returns the current capabilities; here the
     * first sticky broadcast is simply dropped.
     */
    public void register() {
        context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
