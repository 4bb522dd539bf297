/*
 * Runs Pinger against the ShadowLoopbackOs shadow, which records each sent packet and either
 * answers or stays silent according to its static answering flag. The ping helper resets that
 * state, pings loopback and gathers the round-trip times the listener reports. With answering on,
 * each of three echoes reports a non-negative time and the recorded packets carry the expected
 * header fields. With answering off, all three report -1.
 */
package com.startapp.networkTest.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLoopbackOs.class)
public class PingerTest {
    private List<Long> ping(boolean answering) throws Exception {
        // The shadow's fields are static, so each run sets the flag and clears earlier packets
        // first.
        ShadowLoopbackOs.answering = answering;
        ShadowLoopbackOs.sent.clear();
        List<Long> rtts = new CopyOnWriteArrayList<>();
        // Three echoes are expected per run, matching the second argument.
        Pinger pinger = new Pinger(InetAddress.getByName("127.0.0.1"), 3, 20, 200, 32);
        pinger.setListener((sinceStart, rtt) -> rtts.add(rtt));
        pinger.ping();
        return rtts;
    }

    @Test
    public void reportsOneResultPerEcho() throws Exception {
        List<Long> rtts = ping(true);
        assertEquals(3, rtts.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(rtts.get(i) >= 0);
            ByteBuffer packet = ByteBuffer.wrap(ShadowLoopbackOs.sent.get(i));
            // 40 bytes fit an 8-byte echo header ahead of a 32-byte body, the last constructor
            // argument.
            assertEquals(40, packet.capacity());
            // Byte 0 is type 8, an ICMP echo request; bytes 4 to 5 hold a fixed identifier and
            // bytes 6 to 7 a sequence starting at 1.
            assertEquals(8, packet.get(0));
            assertEquals(30583, packet.getShort(4));
            assertEquals(i + 1, packet.getShort(6));
        }
        // Silence still yields one result per attempt, each -1.
        assertEquals("[-1, -1, -1]", ping(false).toString());
    }
}
