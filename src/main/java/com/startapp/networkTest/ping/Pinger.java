/*
 * Sends a series of ICMP echo requests over a datagram socket and reports each round-trip time to
 * a PingListener. ping() blocks its caller: it opens the socket, starts a ReplyReceiver thread
 * that polls for replies, then sends pingCount packets spaced intervalMillis apart. sentTimes maps
 * each payload's hash to its send time. Both threads share it under its lock, and the receiver
 * matches each reply to a stored hash. Failed sends and unanswered echoes are reported with -1 as
 * the round-trip time. The listener is used without a null check, so setListener must come before
 * ping().
 */
package com.startapp.networkTest.ping;

import android.os.Build;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;
import android.util.SparseArray;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class Pinger {
    /**
     * Runs until sending stops, ping is cancelled, or every echo is reported. Each poll waits at
     * most timeoutMillis.
     */
    final class ReplyReceiver extends Thread {
        private StructPollfd[] pollfds;

        ReplyReceiver(StructPollfd[] pollfds) {
            this.pollfds = pollfds;
        }

        @Override
        public final void run() {
            StructPollfd pollFd = pollfds[0];
            FileDescriptor fileDescriptor = pollFd.fd;
            byte[] bufferData = new byte[packetSize];

            while (running && !cancelled && reportedCount < pingCount) {
                try {
                    int result = Os.poll(pollfds, timeoutMillis);
                    // A negative poll result or a cancel skips this round; a timeout leaves
                    // revents unset and also skips it.
                    if (!(cancelled || result < 0)) {
                        // Only an exact match with the requested event is read, so revents that
                        // also carry other flags are ignored.
                        if (pollFd.revents == pollEvents) {
                            pollFd.revents = 0;
                            Os.recvfrom(fileDescriptor, bufferData, 0, bufferData.length, 64, null);
                            // skip the 8-byte ICMP header so the hash matches the sent payload
                            byte[] bytes = Arrays.copyOfRange(bufferData, 8, bufferData.length);
                            int icmpEchoHash = Arrays.hashCode(bytes);
                            synchronized (sentTimes) {
                                // Unknown hashes are ignored. Removing a matched entry stops a
                                // duplicate reply from being counted twice.
                                if (sentTimes.get(icmpEchoHash) != null) {
                                    long sendTime = sentTimes.get(icmpEchoHash);
                                    sentTimes.remove(icmpEchoHash);
                                    long elapsedFromSent = SystemClock.elapsedRealtime() - sendTime;
                                    long elapsedSinceStart = SystemClock.elapsedRealtime() - startTime;
                                    listener.onPing(elapsedSinceStart, elapsedFromSent);
                                    reportedCount++;
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Uses 1 as the read event when the platform's POLLIN constant reads 0.
     */
    private final static short pollEvents = (short) (OsConstants.POLLIN == 0 ? 1 : OsConstants.POLLIN);
    private InetAddress address;
    private int timeoutMillis;
    private int pingCount;
    /**
     * Both threads increment it. It is volatile so the receiver's loop condition and the final
     * loss count see the current value.
     */
    private volatile int reportedCount;
    private int intervalMillis;
    private PacketBuilder packetBuilder;
    /**
     * Increases by one per packet and wraps as a short; the identifier stays fixed for every
     * packet.
     */
    private short sequence = 1;
    private short identifier = 30583;
    private int payloadSize;
    private int packetSize;
    private PingListener listener;
    private volatile boolean cancelled = false;
    private volatile boolean running = false;
    private long startTime;
    private SparseArray<Long> sentTimes;

    /**
     * ICMP type -128 as a byte is 128, the ICMPv6 echo request; 8 is the ICMPv4 echo request. The
     * packet is the payload plus an 8-byte header, e.g. 56 gives 64.
     */
    public Pinger(InetAddress address, int pingCount, int pingIntervalMillis, int pingTimeoutMillis,
                  int pingSize) {
        this.address = address;
        this.timeoutMillis = pingTimeoutMillis;
        this.pingCount = pingCount;
        this.intervalMillis = pingIntervalMillis;

        int icmpType;
        if (address instanceof Inet6Address) {
            icmpType = -128;
        } else {
            icmpType = 8;
        }
        this.packetBuilder = new PacketBuilder((byte) icmpType);
        payloadSize = pingSize;
        packetSize = payloadSize + 8;
        this.sentTimes = new SparseArray<>();
    }

    public final void setListener(PingListener pl) {
        this.listener = pl;
    }

    public final void ping() {
        FileDescriptor sock;
        cancelled = false;
        int domain;
        int protocol;
        if (this.address instanceof Inet6Address) {
            domain = OsConstants.AF_INET6;
            protocol = OsConstants.IPPROTO_ICMPV6;
        } else {
            domain = OsConstants.AF_INET;
            protocol = OsConstants.IPPROTO_ICMP;
        }
        // Set here as well so the loss reports below have a base time even when the socket cannot
        // be opened.
        startTime = SystemClock.elapsedRealtime();

        try {
            try {
                sock = Os.socket(domain, OsConstants.SOCK_DGRAM, protocol);
            } catch (ErrnoException e) {
                sock = new FileDescriptor(); // not valid: every echo is reported lost below
            }
            if (sock.valid()) {
                Method method;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Os.setsockoptInt(sock, OsConstants.IPPROTO_IP, OsConstants.IP_TOS, 0x10); //low-latency bitmask
                    } else {
                        try {
                            // Below Android O the call goes through reflection, and any failure to
                            // set the type-of-service is ignored.
                            method = Os.class.getMethod("setsockoptInt", FileDescriptor.class, int.class, int.class, int.class);
                            method.invoke(null, sock, OsConstants.IPPROTO_IP, OsConstants.IP_TOS, 0x10);
                        } catch (Throwable ignored) {
                        }
                    }
                    StructPollfd fd = new StructPollfd();
                    fd.fd = sock;
                    fd.events = pollEvents;
                    StructPollfd[] pollFd_buffer = new StructPollfd[]{fd};
                    Thread responseReceiver = new ReplyReceiver(pollFd_buffer);
                    running = true;
                    // Reset just before the receiver starts, so elapsedSinceStart is measured from
                    // the start of sending.
                    startTime = SystemClock.elapsedRealtime();
                    responseReceiver.start();
                    for (int id = 0; id < this.pingCount && !cancelled; id++) {
                        byte[] payload = PacketBuilder.randomPayload(payloadSize);
                        ByteBuffer buffer = this.packetBuilder.build(sequence++, identifier, payload);
                        try {
                            // The hash is stored before sendto so that a fast reply already finds
                            // its entry.
                            int payloadHash = Arrays.hashCode(payload);
                            long sendTime = SystemClock.elapsedRealtime();
                            synchronized (sentTimes) {
                                sentTimes.put(payloadHash, sendTime);
                            }
                            // A negative return stops sending; the unsent echoes are reported as
                            // lost after the loop.
                            if (Os.sendto(sock, buffer, 0, address, 7) < 0) {
                                break;
                            }
                        } catch (Throwable ignored) {
                            // An exception while sending counts that echo as lost at once.
                            long elapsedSinceStart = SystemClock.elapsedRealtime() - startTime;
                            synchronized (sentTimes) {
                                this.listener.onPing(elapsedSinceStart, -1);
                                this.reportedCount++;
                            }
                        }
                        // No sleep follows the last packet.
                        if (id < this.pingCount - 1) {
                            try {
                                Thread.sleep(this.intervalMillis);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Clearing running makes the receiver stop after its current poll, so replies
                    // that arrive later are counted as lost. join waits for it.
                    running = false;
                    if (responseReceiver.isAlive()) {
                        responseReceiver.join();
                    }
                } finally {
                    // The socket is closed even if sending or joining throws.
                    Os.close(sock);
                    this.running = false;
                }
            }
            // Reports each echo still unreported as lost, e.g. pingCount 5 with reportedCount 3
            // gives two -1 reports. A cancelled run reports none.
            if (!cancelled) {
                for (int i = this.reportedCount; i < this.pingCount; i++) {
                    long elapsedSinceStart = SystemClock.elapsedRealtime() - startTime;
                    this.listener.onPing(elapsedSinceStart, -1);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sets the flag that both the send loop and the receiver check. It takes effect at the next
     * check, so a poll in progress can still run up to timeoutMillis.
     */
    public final void cancel() {
        cancelled = true;
    }
}
