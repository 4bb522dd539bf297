/*
 * Builds ping packets: an 8-byte header of type, zero code, checksum, identifier and sequence,
 * followed by the payload. build writes the header with the checksum field at zero, computes the
 * checksum over the whole packet, stores it at offset 2, and flips the buffer so it is ready to
 * read from the start.
 */
package com.startapp.networkTest.ping;

import java.nio.ByteBuffer;
import java.util.Random;

public class PacketBuilder {
    private static final Random random = new Random();
    private final byte type;

    public PacketBuilder(byte type) {
        this.type = type;
    }

    public ByteBuffer build(short sequence, short identifier, byte[] payload) {
        ByteBuffer buffer = ByteBuffer.allocate(8 + payload.length);
        buffer.put(type).put((byte) 0).putShort((short) 0).putShort(identifier).putShort(sequence).put(payload);
        // The checksum is computed while its own field still holds zero, as the checksum rule
        // requires.
        buffer.putShort(2, checksum(buffer.array()));
        buffer.flip();
        return buffer;
    }

    public static byte[] randomPayload(int size) {
        byte[] payload = new byte[size];
        random.nextBytes(payload);
        return payload;
    }

    // RFC 1071 internet checksum
    private static short checksum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length; i += 2) {
            // Bytes are summed as big-endian 16-bit words. An odd last byte counts as a high byte
            // padded with a zero low byte.
            sum += (data[i] & 0xFF) << 8;
            if (i + 1 < data.length) {
                sum += data[i + 1] & 0xFF;
            }
        }
        // Carries above 16 bits are folded back in; for example, 0x1FFFE becomes 0xFFFE + 1 =
        // 0xFFFF.
        while ((sum >>> 16) != 0) {
            sum = (sum & 0xFFFF) + (sum >>> 16);
        }
        return (short) ~sum;
    }
}
