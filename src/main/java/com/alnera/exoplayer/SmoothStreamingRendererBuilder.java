/*
 * Builds one TrackRenderer for a Smooth Streaming manifest, typed application/vnd.ms-sstr+xml,
 * from the URL string and user agent. Each buildRenderers call parses the URL again, creates a new
 * renderer and hands it to DemoPlayer.onRenderers.
 */
package com.alnera.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.TrackRenderer;

public class SmoothStreamingRendererBuilder implements DemoPlayer.RendererBuilder {
    private final String userAgent;
    private final String url;

    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url, SmoothStreamingTestMediaDrmCallback drmCallback) {
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        player.onRenderers(new TrackRenderer("application/vnd.ms-sstr+xml", Uri.parse(url), userAgent));
    }
}
