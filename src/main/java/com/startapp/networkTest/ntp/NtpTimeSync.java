/*
 * Keeps a corrected wall-clock time from either an NTP query or a location fix, and measures the
 * time since each sync with the monotonic elapsedRealtime clock. A background NtpTask fills the
 * NTP fields and updateFromLocation fills the GPS fields. The static getters read the shared
 * instance from NetworkTestCore. They prefer a GPS reading that is newer than the NTP one, then
 * NTP, then the device clock. They ask for a new NTP query when the NTP sync is missing or older
 * than eight hours.
 */
package com.startapp.networkTest.ntp;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;

import com.iab.omid.library.startapp.b_2;
import com.startapp.networkTest.NetworkTestCore;
import com.startapp.networkTest.data.TimeInfo;
import com.startapp.networkTest.enums.TimeSources;
import com.startapp.networkTest.threads.ThreadPools;
import com.startapp.networkTest.utils.date.DateFields;

import java.util.TimeZone;

public class NtpTimeSync {
    private NtpClient ntpClient;
    private boolean syncing = false;
    /**
     * The NTP fields are volatile because the NtpTask's background thread writes them and caller
     * threads read them.
     */
    private volatile boolean ntpSynced = false;
    private boolean gpsSynced = false;
    /**
     * -1 until the first NTP sync, so any later GPS fix counts as newer than it.
     */
    private volatile long ntpSyncElapsed = -1L;
    private volatile long ntpTime = -1L;
    private long gpsElapsed = -1L;
    private long gpsTime = -1L;
    /**
     * Set only when a query reports failure; resyncIfStale waits more than 30 s after it before
     * trying again.
     */
    private volatile long lastAttemptMillis;

    public NtpTimeSync() {
        this.ntpClient = new NtpClient();

        // When time sync is enabled, the first NTP query starts as soon as the object is built.
        if (NetworkTestCore.instance().isTimeSyncEnabled()) {
            startSync();
        }

    }

    /**
     * Before Honeycomb the default execute is used; later versions run the task on the dedicated
     * NTP executor from ThreadPools.
     */
    private void startSync() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            new NtpTask().execute();
        } else {
            new NtpTask().executeOnExecutor(ThreadPools.getInstance().getNtpExecutor());
        }

    }

    /**
     * Starts a query only when sync is enabled, no task is in flight, and the last failed attempt
     * is more than 30 s old. Example: a failure at elapsed 100,000 and a call at 125,000 gives
     * 25,000, which is not over 30,000, so nothing starts.
     */
    private void resyncIfStale() {
        long NTP_BACKOFF_MILLIS = 30000L;
        if (NetworkTestCore.instance().isTimeSyncEnabled() && !syncing && SystemClock.elapsedRealtime() - this.lastAttemptMillis > NTP_BACKOFF_MILLIS) {
            this.startSync();
        }

    }

    /**
     * Picks the same time source as getCurrentTimeMillis and adds drift, age and date fields.
     * Example: ntpTime T synced at elapsed 50,000, read at elapsed 80,000, gives T + 30,000, and
     * MillisSinceLastSync is 30,000.
     */
    public static TimeInfo getTimeInfo() {
        NtpTimeSync timeSync = NetworkTestCore.getTimeSync();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.IsSynced = timeSync.ntpSynced || timeSync.gpsSynced;
        long resultTimestamp;
        /* resync every 8 hours */
        long maxSetAge = 8L * 60L * 60L * 1000L;

        // GPS wins only when its fix was recorded after the last NTP sync. Its own age is never
        // checked; only the NTP age can trigger a new query.
        if (timeSync.gpsSynced && timeSync.gpsElapsed > timeSync.ntpSyncElapsed) {
            resultTimestamp = timeSync.gpsTime + (SystemClock.elapsedRealtime() - timeSync.gpsElapsed);
            // A positive drift means the device clock is ahead of the synced time.
            timeInfo.DeviceDriftMillis = System.currentTimeMillis() - resultTimestamp;
            timeInfo.MillisSinceLastSync = resultTimestamp - timeSync.gpsTime;
            timeInfo.TimeSource = TimeSources.GPS;
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > maxSetAge) {
                timeSync.resyncIfStale();
            }
        } else if (timeSync.ntpSynced) {
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > maxSetAge) {
                timeSync.resyncIfStale();
            }
            resultTimestamp = timeSync.ntpTime + (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed);
            timeInfo.DeviceDriftMillis = System.currentTimeMillis() - resultTimestamp;
            timeInfo.MillisSinceLastSync = resultTimestamp - timeSync.ntpTime;
            timeInfo.TimeSource = TimeSources.NTP;
        } else {
            timeSync.resyncIfStale();
            resultTimestamp = System.currentTimeMillis();
            timeInfo.TimeSource = TimeSources.Device;
        }
        timeInfo.TimestampTableau = b_2.a(resultTimestamp);
        timeInfo.TimestampDateTime = b_2.b(resultTimestamp);
        // Converts the zone offset from milliseconds to hours, e.g. 19,800,000 ms gives 5.5.
        timeInfo.TimestampOffset = (float) TimeZone.getDefault().getOffset(resultTimestamp) / 1000.0F / 60.0F / 60.0F;
        timeInfo.TimestampMillis = resultTimestamp;
        DateFields dateFields = b_2.c(resultTimestamp);
        timeInfo.year = dateFields.year;
        timeInfo.month = dateFields.month;
        timeInfo.day = dateFields.day;
        timeInfo.hour = dateFields.hour;
        timeInfo.minute = dateFields.minute;
        timeInfo.second = dateFields.second;
        timeInfo.millisecond = dateFields.millisecond;
        return timeInfo;
    }

    /**
     * Uses the same GPS, then NTP, then device order as getTimeInfo, returning only the
     * millisecond timestamp.
     */
    public static long getCurrentTimeMillis() {
        NtpTimeSync timeSync = NetworkTestCore.getTimeSync();
        /* resync every 8 hours */
        long maxSetAge = 8L * 60L * 60L * 1000L;
        if (timeSync.gpsSynced && timeSync.gpsElapsed > timeSync.ntpSyncElapsed) {
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > maxSetAge) {
                timeSync.resyncIfStale();
            }
            return timeSync.gpsTime + (SystemClock.elapsedRealtime() - timeSync.gpsElapsed);
        } else if (timeSync.ntpSynced) {
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > maxSetAge) {
                timeSync.resyncIfStale();
            }
            return timeSync.ntpTime + (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed);
        } else {
            timeSync.resyncIfStale();
            return System.currentTimeMillis();
        }
    }

    /**
     * The reference point is taken at the moment this method is called, not when the fix was made,
     * so any delay in delivery adds error.
     */
    public final void updateFromLocation(Location loc) {
        this.gpsTime = loc.getTime();
        this.gpsElapsed = SystemClock.elapsedRealtime();
        this.gpsSynced = true;
    }

    /**
     * onPreExecute sets syncing before the background query runs, and onPostExecute clears it, so
     * resyncIfStale never starts a second task while one is running.
     */
    final class NtpTask extends AsyncTask {
        @Override
        protected final Object doInBackground(Object[] params) {
            return this.queryNtp();
        }

        @Override
        protected final void onPreExecute() {
            syncing = true;
        }

        private Void queryNtp() {
            String SERVER = "0.de.pool.ntp.org";
            try {
                if (ntpClient.query(SERVER)) {
                    long currentTime = ntpClient.getTime();
                    // accept only plausible timestamps
                    if (currentTime > 1458564533202L && currentTime < 3468524400000L) {
                        // ntpSynced is written last. Because it is volatile, a reader that sees it
                        // true also sees the new elapsed and time values.
                        ntpSyncElapsed = SystemClock.elapsedRealtime();
                        ntpTime = currentTime;
                        ntpSynced = true;
                    }
                } else {
                    // Out-of-range replies fall through without setting this, so they are not held
                    // back by the 30 s wait.
                    lastAttemptMillis = SystemClock.elapsedRealtime();
                }
            } catch (Throwable ignored) {
            }

            // Any exception is swallowed; syncing is still cleared in onPostExecute.
            return null;
        }

        @Override
        protected final void onPostExecute(Object o) {
            syncing = false;
        }
    }
}
