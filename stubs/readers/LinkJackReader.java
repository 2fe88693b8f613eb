// Stand-in for the ME series card reader on the audio jack of the ME11 SDK family (the device can't be had), at
// the jack as JackCommandReader says. The phone's link frames: A5 | flags (high nibble) and length (12 bits) |
// body | CRC-8/MAXIM | 5A. A body 3D (power-up query) is answered 3A 28 (ready); a body 11 + data carries a piece
// of an ME command frame ("LK" frames, as BluetoothReader reads them): a piece with more to follow (flag 8) is
// acked 06, the last one completes the frame, which the ME reader behind the link (a BluetoothReader over its byte
// link, answering from the card the run presents) answers; its answer goes back in data frames of up to 100 bytes,
// 600 ms apart, A1 + data while more follows, 21 + data for the last. A piece with the same toggle (flag 1) as the
// piece before it is that piece sent again: it is acked again, not taken twice.
package readers;

import com.newland.lakala.mtypex.bluetooth.BlueToothConnector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LinkJackReader extends JackCommandReader {
    private final ByteArrayOutputStream command = new ByteArrayOutputStream();
    private BlueToothConnector.Link link;
    private int toggle = -1;

    @Override
    protected void heard(byte[] f) {
        int len = ((f[1] & 0x0F) << 8) | (f[2] & 0xFF);
        if (len < 1 || f.length != len + 5 || MsrJackReader.crc8(f, 1, len + 3) != f[len + 3]) {
            return;
        }
        commands.add(f[3] & 0xFF);
        if (f[3] == 0x3D) {
            toggle = -1;
            send(new byte[] {0x3A, 0x28});
        } else if (f[3] == 0x11) {
            if ((f[1] & 0x10) == toggle) {
                if ((f[1] & 0x80) != 0) {
                    send(new byte[] {0x06});
                }
                return;
            }
            toggle = f[1] & 0x10;
            command.write(f, 4, len - 1);
            if ((f[1] & 0x80) != 0) {
                send(new byte[] {0x06});
                return;
            }
            byte[] frame = command.toByteArray();
            command.reset();
            try {
                byte[] answer = exchange(frame);
                for (int at = 0; at < answer.length; at += 100) {
                    int n = Math.min(100, answer.length - at);
                    byte[] p = new byte[n + 1];
                    p[0] = (byte) (at + n < answer.length ? 0xA1 : 0x21);
                    System.arraycopy(answer, at, p, 1, n);
                    later(p, 600);
                }
            } catch (IOException e) {
                link = null; // no answer: the phone asks again
                toggle = -1;
            }
        }
    }

    /** Hands the ME frame to the ME reader and reads its answer frame (LK, length in 2 BCD bytes, rest, LRC). */
    private byte[] exchange(byte[] frame) throws IOException {
        if (link == null) {
            link = new BluetoothReader().open(null, "jack", true);
        }
        link.out().write(frame);
        link.out().flush();
        InputStream in = link.in();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        for (int i = 0; i < 4; i++) {
            answer.write(read(in));
        }
        byte[] head = answer.toByteArray();
        int n = Integer.parseInt(String.format("%02X%02X", head[2], head[3]));
        for (int i = 0; i < n + 2; i++) {
            answer.write(read(in));
        }
        return answer.toByteArray();
    }

    private static int read(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new IOException("link closed");
        }
        return b;
    }
}
