// Stand-in for ExoPlayer r1 (not served here): a renderer of the media at a URL; it decodes nothing, it only opens its source.
package com.google.android.exoplayer;

import android.net.Uri;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class TrackRenderer {
    public final String mimeType;
    public final Uri uri;
    private final String userAgent;

    public TrackRenderer(String mimeType, Uri uri, String userAgent) {
        this.mimeType = mimeType;
        this.uri = uri;
        this.userAgent = userAgent;
    }

    void load() throws IOException {
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.getInputStream().close();
    }
}
