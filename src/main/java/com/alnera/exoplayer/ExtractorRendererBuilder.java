/*
 * Builds one TrackRenderer for a plain media URI, typed video/x-unknown, with the given user
 * agent. It hands the renderer to DemoPlayer.onRenderers and uses the URI as given, without
 * parsing.
 */
package com.alnera.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.TrackRenderer;

public class ExtractorRendererBuilder implements DemoPlayer.RendererBuilder {
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        player.onRenderers(new TrackRenderer("video/x-unknown", uri, userAgent));
    }
}
