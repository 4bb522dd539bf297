// Stand-in for ExoPlayer r1 (not served here): the audio encodings and channel count an HDMI sink reports.
package com.google.android.exoplayer.audio;

public class AudioCapabilities {
    public final int[] supportedEncodings;
    public final int maxChannelCount;

    public AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        this.supportedEncodings = supportedEncodings;
        this.maxChannelCount = maxChannelCount;
    }
}
