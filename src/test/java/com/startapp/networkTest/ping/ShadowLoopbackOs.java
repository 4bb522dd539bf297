/*
 * Robolectric shadow of android.system.Os that fakes an ICMP socket in memory. sendto records each
 * packet in sent and may queue an echo reply, poll waits for the next queued reply and keeps it in
 * ready, and recvfrom copies that kept reply out. All of this state is static, so every socket and
 * test shares it, and nothing here clears it.
 */
package com.startapp.networkTest.ping;

import android.system.Os;
import android.system.StructPollfd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

// Stands in for the host's ICMP ping socket (Robolectric's Os has none): the loopback answers
// each well-formed echo request (type 8, code 0, valid checksum) sent to 127.0.0.1 while answering is set.
@Implements(Os.class)
public class ShadowLoopbackOs {
    /**
     * Holds a copy of every packet sent, answered or not; being copy-on-write, it can be read
     * while sends go on without a ConcurrentModificationException.
     */
    static final List<byte[]> sent = new CopyOnWriteArrayList<>();
    static volatile boolean answering = true;
    private static final LinkedBlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    /**
     * The reply taken by the last poll, or null if that poll timed out.
     */
    private static byte[] ready;

    @Implementation
    protected static FileDescriptor socket(int domain, int type, int protocol) {
        // Every call returns the same descriptor and no method below reads fd, so all sockets
        // share one reply queue.
        return FileDescriptor.in;
    }

    @Implementation
    protected static void setsockoptInt(FileDescriptor fd, int level, int option, int value) {
    }

    @Implementation
    protected static void close(FileDescriptor fd) {
    }

    @Implementation
    protected static int sendto(FileDescriptor fd, ByteBuffer buffer, int flags, InetAddress address, int port) {
        byte[] packet = new byte[buffer.remaining()];
        buffer.get(packet);
        sent.add(packet.clone());
        int sum = 0;
        for (int i = 0; i < packet.length; i++) {
            // Sums the packet as big-endian 16-bit words: even-index bytes are high, odd-index
            // bytes low. For example, 08 00 F7 FF gives 0x0800 + 0xF7FF = 0xFFFF, which the test
            // below accepts as a valid checksum.
            sum += (packet[i] & 0xFF) << (i % 2 == 0 ? 8 : 0);
        }
        // Carries are folded twice, here and in the test below, because the first fold can itself
        // carry past 16 bits.
        sum = (sum & 0xFFFF) + (sum >>> 16);
        if (answering && address.getHostAddress().equals("127.0.0.1") && packet[0] == 8 && packet[1] == 0
                && (sum & 0xFFFF) + (sum >>> 16) == 0xFFFF) {
            // Only the type changes, to 0 (echo reply); identifier, sequence, payload and the old
            // checksum come back as they were sent.
            packet[0] = 0;
            replies.add(packet);
        }
        return packet.length;
    }

    @Implementation
    protected static int poll(StructPollfd[] fds, int timeoutMs) throws InterruptedException {
        // Blocks for up to timeoutMs; a timeout leaves ready null and reports no event.
        ready = replies.poll(timeoutMs, TimeUnit.MILLISECONDS);
        // Only fds[0] is set, and on a reply it reports exactly the events that were asked for.
        fds[0].revents = ready == null ? 0 : fds[0].events;
        return ready == null ? 0 : 1;
    }

    @Implementation
    protected static int recvfrom(FileDescriptor fd, byte[] bytes, int offset, int count, int flags,
                                  InetSocketAddress source) {
        // Relies on a poll that returned 1 just before, or ready is null or stale; at most count
        // bytes are copied, but the whole reply length is returned, and source is never filled in.
        System.arraycopy(ready, 0, bytes, offset, Math.min(count, ready.length));
        return ready.length;
    }
}
