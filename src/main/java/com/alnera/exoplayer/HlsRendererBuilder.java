/*
 * Builds one TrackRenderer for an HLS playlist typed application/x-mpegURL. The URL string is
 * parsed with Uri.parse on each buildRenderers call and passed with the user agent to
 * DemoPlayer.onRenderers.
 */
package com.alnera.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.TrackRenderer;

public class HlsRendererBuilder implements DemoPlayer.RendererBuilder {
    private final String userAgent;
    private final String url;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        player.onRenderers(new TrackRenderer("application/x-mpegURL", Uri.parse(url), userAgent));
    }
}
