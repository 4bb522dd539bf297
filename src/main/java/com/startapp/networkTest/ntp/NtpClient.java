/*
 * Asks one server for the current time over UDP. query sends a 48-byte client request stamped with
 * the local send time, reads the server's receive and transmit timestamps, and averages the two
 * one-way differences into a clock offset. getTime returns the estimated server time at the moment
 * the reply arrived, or 0 before any successful query.
 */
package com.startapp.networkTest.ntp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

// SNTP client (RFC 4330)
public class NtpClient {
    /**
     * A static, public port, so changing it affects every client.
     */
    public static int port = 123;
    private static final int TIMEOUT_MILLIS = 10000;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private long time;

    public boolean query(String host) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            ByteBuffer data = ByteBuffer.allocate(48);
            data.put(0, (byte) 0x1B); // leap 0, version 3, mode 3 (client)
            long requestTime = System.currentTimeMillis();
            writeTimestamp(data, 40, requestTime);
            socket.send(new DatagramPacket(data.array(), 48, InetAddress.getByName(host), port));
            // The reply is read into the same 48-byte buffer. receive blocks for up to the
            // timeout, then throws, which makes query return false.
            socket.receive(new DatagramPacket(data.array(), 48));
            long responseTime = System.currentTimeMillis();
            long receiveTime = readTimestamp(data, 32);
            long transmitTime = readTimestamp(data, 40);
            // For example, a request at 1000, server receive 1600, server transmit 1610 and reply
            // at 1020 give ((600) + (590)) / 2 = 595, so time = 1020 + 595 = 1615.
            long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            time = responseTime + clockOffset;
            return true;
        } catch (Exception e) {
            // Any failure, such as an unknown host, a timeout or an I/O error, returns false and
            // leaves the previous time unchanged.
            return false;
        }
    }

    public long getTime() {
        return time;
    }

    private static long readTimestamp(ByteBuffer data, int offset) {
        long seconds = data.getInt(offset) & 0xFFFFFFFFL;
        long fraction = data.getInt(offset + 4) & 0xFFFFFFFFL;
        // The seconds count from 1900 as an unsigned 32-bit value; the fraction is in units of
        // 2^-32 seconds. For example, a fraction of 0x80000000 gives 500 ms.
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static void writeTimestamp(ByteBuffer data, int offset, long millis) {
        // The int cast keeps the low 32 bits, which are exactly the unsigned seconds field.
        data.putInt(offset, (int) (millis / 1000 + SECONDS_1900_TO_1970));
        // The sub-second milliseconds are scaled to a 32-bit fraction: 500 becomes 0x80000000,
        // which is negative as an int but written with the right bits.
        data.putInt(offset + 4, (int) (millis % 1000 * 0x100000000L / 1000));
    }
}
