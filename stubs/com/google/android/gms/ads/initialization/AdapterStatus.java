// Stand-in for Google Mobile Ads (not served here): reaches no server.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
