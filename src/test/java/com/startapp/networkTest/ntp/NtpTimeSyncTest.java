/*
 * Tests the time sources behind NtpTimeSync. The first test runs a one-shot UDP responder on a
 * loopback socket, points NtpClient's static port at it, and checks that the client takes the
 * responder's time, set a day ahead so the device clock could not pass. The second test disables
 * sync on the shared NetworkTestCore instance and expects device time with IsSynced false. It then
 * feeds a GPS location and expects a synced GPS reading of exactly that time, with its formatted
 * fields checked under UTC.
 */
package com.startapp.networkTest.ntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.startapp.networkTest.NetworkTestCore;
import com.startapp.networkTest.data.TimeInfo;
import com.startapp.networkTest.enums.TimeSources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NtpTimeSyncTest {
    @Test
    public void clientTakesTimeFromResponder() throws Exception {
        // 86400 seconds is one day; being that far from the local clock keeps a device-time
        // fallback from matching.
        long serverSeconds = System.currentTimeMillis() / 1000 + 86400;
        // Port 0 lets the system pick a free port; try-with-resources closes the socket, which
        // also ends a responder still blocked in receive.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try {
                    DatagramPacket packet = new DatagramPacket(new byte[48], 48);
                    server.receive(packet);
                    ByteBuffer data = ByteBuffer.wrap(packet.getData());
                    // The low three bits of the first byte carry the NTP mode; only mode 3, a
                    // client request, gets a reply, otherwise the thread ends and the query waits
                    // in vain.
                    if ((data.get(0) & 7) == 3) {
                        int seconds = (int) (serverSeconds + 2208988800L);
                        // The reply rewrites the first byte and fills the 8-byte timestamps at
                        // offsets 32 and 40 with seconds and seconds + 1, zero fractions. It is
                        // sent back to the address receive recorded in the packet.
                        data.put(0, (byte) 0x24).putInt(32, seconds).putInt(36, 0).putInt(40, seconds + 1).putInt(44, 0);
                        server.send(packet);
                    }
                } catch (Exception ignored) {
                }
            }).start();
            // The port is static, so it also applies to any later NtpClient in the same run.
            NtpClient.port = server.getLocalPort();
            NtpClient client = new NtpClient();
            assertTrue(client.query("127.0.0.1"));
            // The expected value is the middle of the two stamps: serverSeconds * 1000 + 500 ms,
            // within 200 ms for the round trip.
            assertEquals(serverSeconds * 1000 + 500.0, client.getTime(), 200);
        }
    }

    @Test
    public void deviceTimeUntilSynced() {
        NetworkTestCore.instance().setTimeSyncEnabled(false);
        long before = System.currentTimeMillis();
        TimeInfo info = NtpTimeSync.getTimeInfo();
        assertFalse(info.IsSynced);
        assertEquals(TimeSources.Device, info.TimeSource);
        assertTrue(info.TimestampMillis >= before && info.TimestampMillis <= System.currentTimeMillis());

        TimeZone zone = TimeZone.getDefault();
        // A UTC default makes the formatted strings independent of the host's zone; finally
        // restores the old zone even if an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Location location = new Location("gps");
            location.setTime(1709618828009L);
            NetworkTestCore.getTimeSync().updateFromLocation(location);
            info = NtpTimeSync.getTimeInfo();
            assertTrue(info.IsSynced);
            assertEquals(TimeSources.GPS, info.TimeSource);
            assertEquals(1709618828009L, NtpTimeSync.getCurrentTimeMillis());
            assertEquals("2024-03-05 06:07:08", info.TimestampTableau);
            assertEquals("2024-03-05T06:07:08.009Z", info.TimestampDateTime);
            assertEquals(0f, info.TimestampOffset, 0);
            // The joined parts have no zero padding and count the month from 1; the millisecond
            // 009 prints as 9.
            assertEquals("2024-3-5 6:7:8.9", info.year + "-" + info.month + "-" + info.day + " " + info.hour + ":"
                    + info.minute + ":" + info.second + "." + info.millisecond);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
