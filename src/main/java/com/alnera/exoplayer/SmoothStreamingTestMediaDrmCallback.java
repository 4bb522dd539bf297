package com.alnera.exoplayer;

// Licence requests for protected SmoothStreaming content; the stand-in engine decrypts nothing, so it asks for none.
public class SmoothStreamingTestMediaDrmCallback {
}
