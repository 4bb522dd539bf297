package com.startapp.networkTest.ping;

public interface PingListener {
    void onPing(long sinceStart, long rtt);
}
