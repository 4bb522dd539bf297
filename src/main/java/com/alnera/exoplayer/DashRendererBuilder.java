/*
 * Builds the player's single renderer for a DASH manifest URL. The URL and user agent go into one
 * TrackRenderer typed application/dash+xml, which is handed to DemoPlayer.onRenderers to report
 * and prepare it.
 */
package com.alnera.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.TrackRenderer;

public class DashRendererBuilder implements DemoPlayer.RendererBuilder {
    private final String userAgent;
    private final String url;

    public DashRendererBuilder(Context context, String userAgent, String url, WidevineTestMediaDrmCallback drmCallback) {
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        player.onRenderers(new TrackRenderer("application/dash+xml", Uri.parse(url), userAgent));
    }
}
