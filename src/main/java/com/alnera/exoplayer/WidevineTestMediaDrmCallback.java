package com.alnera.exoplayer;

// Licence requests for protected DASH content; the stand-in engine decrypts nothing, so it asks for none.
public class WidevineTestMediaDrmCallback {
    private final String contentId;

    public WidevineTestMediaDrmCallback(String contentId) {
        this.contentId = contentId;
    }
}
