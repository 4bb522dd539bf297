/*
 * Holds one shared instance with a time-sync switch that starts enabled, plus one NtpTimeSync
 * created on first request. getTimeSync is synchronized on the class, so concurrent first calls
 * create a single NtpTimeSync; the switch is a plain field with no locking.
 */
package com.startapp.networkTest;

import com.startapp.networkTest.ntp.NtpTimeSync;

public class NetworkTestCore {
    private static final NetworkTestCore core = new NetworkTestCore();
    private static NtpTimeSync timeSync;
    private boolean timeSyncEnabled = true;

    public static NetworkTestCore instance() {
        return core;
    }

    public static synchronized NtpTimeSync getTimeSync() {
        if (timeSync == null) {
            timeSync = new NtpTimeSync();
        }
        return timeSync;
    }

    public boolean isTimeSyncEnabled() {
        return timeSyncEnabled;
    }

    public void setTimeSyncEnabled(boolean enabled) {
        timeSyncEnabled = enabled;
    }
}
