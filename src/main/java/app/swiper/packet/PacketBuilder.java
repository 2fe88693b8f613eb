/*
 * Builds byte frames made of 0x55 and 0xaa, a type byte, the command, a two-byte length with the
 * low byte first, a direction byte, any payload, an XOR checksum, and then 0xcc and 0x33.
 * buildFrame always uses type 0x51 and a payload of any length. buildShortFrame takes the type
 * from the caller and carries at most one count byte.
 */
package app.swiper.packet;

import app.uart.link.UartState;

public class PacketBuilder {
    public byte[] lastPacket;

    public byte[] buildFrame(byte cmd, byte dir, byte[] payload) {
        this.lastPacket = null;
        String.valueOf(cmd);

        // build the packet
        int len = payload == null ? 0 : (payload.length > 0 ? payload.length : 0);
        byte[] frame = new byte[10 + len];
        byte sum = 0;

        frame[0] = (byte) 0x55;
        frame[1] = (byte) 0xaa;
        frame[2] = (byte) 0x51;
        frame[3] = cmd;
        // The length field is the payload length plus one. A 3-byte payload stores 4 then 0, and
        // the frame is 13 bytes.
        frame[4] = (byte) ((len + 1) & 0xff);
        frame[5] = (byte) (((len + 1) >> 8) & 0xff);
        frame[6] = dir;
        // The checksum covers bytes 2 to 6 and then each payload byte. It never includes the first
        // two bytes or the trailer.
        sum = (byte) (frame[2] ^ frame[3] ^ frame[4] ^ frame[5] ^ frame[6]);

        // append payload (if any)
        if (len > 0) {
            for (int i = 0; i < payload.length; ++i) {
                frame[7 + i] = payload[i];
                sum ^= payload[i];
            }
        }

        // The checksum sits just before the two trailer bytes, so with no payload it lands at
        // index 7.
        frame[frame.length - 3] = sum;
        frame[frame.length - 2] = (byte) 0xcc;
        frame[frame.length - 1] = (byte) 0x33;

        UartState.toHex(frame);

        return frame;
    }

    public byte[] buildShortFrame(byte cmd, byte dir, byte frameNum, byte cnt, byte[] payload) {
        this.lastPacket = null;

        byte[] frame;
        // frame type 69 carries an extra count byte
        boolean needSize = 69 == frameNum;
        // With the count byte the length field is 2 and the frame is 11 bytes. Without it the
        // length field is 1 and the frame is 10 bytes, which follows buildFrame's payload-plus-one
        // rule.
        if (needSize) {
            frame = new byte[11];
            frame[4] = (byte) 2;
            frame[5] = (byte) 0;
            frame[7] = cnt;
        } else {
            frame = new byte[10];
            frame[4] = (byte) 1;
            frame[5] = (byte) 0;
        }
        frame[0] = (byte) 0x55;
        frame[1] = (byte) 0xaa;
        frame[2] = frameNum;
        frame[3] = cmd;
        frame[6] = dir;

        frame[frame.length - 3] = 0;
        // checksum: xor of every byte from index 2 up to the checksum byte
        for (int i = 2; i < frame.length - 3; i++) {
            frame[frame.length - 3] = (byte) (frame[frame.length - 3] ^ frame[i]);
        }
        frame[frame.length - 2] = (byte) 0xcc;
        frame[frame.length - 1] = (byte) 0x33;

        return frame;
    }

    public int exchange(byte[] fullCtrlCmd, byte cmd, byte dir) {
        this.lastPacket = null;
        UartState.toHex(null);
        throw null;
    }

}
