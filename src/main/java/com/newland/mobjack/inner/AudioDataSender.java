/*
 * Turns byte payloads into 8-bit stereo square-wave PCM at 48 kHz and plays them through an
 * AudioTrack. The constructor picks per-device encoding options from Build.MODEL and prebuilds a
 * steady 2400 Hz tone block and a sync sequence. playLoop, reached through triggerPlayback, plays
 * the sync once, then keeps streaming tone blocks until send leaves a finished buffer in
 * pendingData, which it plays on a freshly sized track. send can emit Manchester-coded packets of
 * 10-byte symbols with parity, frames whose bits are tones of two pitches (writeFrameBits), or
 * both. start launches a thread with a ReaderTaskRunner for this sender, stop ends the loop, and
 * stream volume is raised for playback and restored afterwards.
 */
package com.newland.mobjack.inner;

import com.newland.mobjack_me30e.inner.Crc8;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.BassBoost;
import android.os.Build;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 音频数据发送器，管理音频数据生成和播放方面的功能
 */
public final class AudioDataSender {

    /**
     * Selects the Manchester packets send writes: 1 or 2 write one packet in plus or minus
     * polarity, 3 and 4 write both in opposite orders, and any other value writes none. Static, so
     * every instance shares it and each constructor call can change it for all.
     */
    private static int encodeMode = 3;
    /**
     * Same choice for the independent frame path built on writeFrameBits. It defaults to 0, so
     * only models given secondaryMode 3 by the constructor emit such frames.
     */
    private static int secondaryMode = 0;
    /**
     * When true the right channel repeats the left instead of carrying its complement. It is
     * passed as doubleh to every writer and baked into toneBuffer and syncBuffer, so it must be
     * final before buildBuffers runs.
     */
    private static boolean inverted = false;
    /**
     * AudioTrack buffer size in bytes, chosen by playLoop. It stays 0 until then, so send enlarges
     * its output to this size only once playback has been set up.
     */
    private int bufferSize;
    /**
     * Set true once playLoop has a playing track; stop clears it, and the loop exits at its next
     * check.
     */
    private boolean running = false;
    private static BassBoost bassBoost;
    /**
     * Finished PCM from send, handed to the playback loop, which plays it once and sets it back to
     * null.
     */
    private byte[] pendingData = null;
    private Thread thread = null;
    /**
     * Taken only by playLoop, around each write of a tone block or pending data.
     */
    private Lock bufferLock = new ReentrantLock();
    /**
     * Value 2 replaces the twelve 1-symbols of the independent preamble with midpoint silence; 0
     * and 1 leave that preamble as written.
     */
    private int toneVariant = 0;
    /**
     * Played once at playback start: a reduced-amplitude lead-in, about half a second of 2400 Hz
     * tone, two Manchester packets of preambleHeader, then tone up to the end.
     */
    private byte[] syncBuffer = null;
    /**
     * One 20000-frame block of 2400 Hz square wave, about 0.42 s at 48 kHz, streamed whenever no
     * data is pending.
     */
    private byte[] toneBuffer = null;
    private byte[] spareBuffer = null;
    private int spareCounter = 0;

    /**
     * Two-byte payload of the sync packets. The constructor sets the second byte per model, and it
     * stays 0x00 for models not listed.
     */
    private byte[] preambleHeader = new byte[] { 0x3D, 0x00, };

    /**
     * Supplies the AudioManager, the isAvailable flag that switches on hex dumps and stack traces,
     * and the onError callback.
     */
    private SwipeReader host;

    public AudioDataSender(SwipeReader reader) {
        this.host = reader;
        // The first model list and the two models after it only change the second preamble byte.
        // This has to finish before buildBuffers, which encodes preambleHeader into syncBuffer.
        if (Build.MODEL.equalsIgnoreCase("ME525+")
                || Build.MODEL.equalsIgnoreCase("MB525")
                || Build.MODEL.equalsIgnoreCase("ME722")
                || Build.MODEL.equalsIgnoreCase("ME811")
                || Build.MODEL.equalsIgnoreCase("K-Touch T789")
                || Build.MODEL.equalsIgnoreCase("K-Touch S5t")
                || Build.MODEL.equalsIgnoreCase("8085")
                || Build.MODEL.equalsIgnoreCase("8720")
                || Build.MODEL.equalsIgnoreCase("GT-I9508")
                || Build.MODEL.equalsIgnoreCase("GT-I959")
                || Build.MODEL.equalsIgnoreCase("8185")
                || Build.MODEL.equalsIgnoreCase("GN136T")
                || Build.MODEL.equalsIgnoreCase("Coolpad8198T")
                || Build.MODEL.equalsIgnoreCase("Coolpad8908")) {
            preambleHeader[1] = 0x01;
        } else if (Build.MODEL.equalsIgnoreCase("MI 2")) {
            preambleHeader[1] = 0x18;
        } else if (Build.MODEL.equalsIgnoreCase("MI 2S")) {
            preambleHeader[1] = 0x08;
        }

        // These models move to the independent frame encoding: encodeMode 0 drops the Manchester
        // packets and secondaryMode 3 sends two frames, plus polarity first. The final else only
        // resets toneVariant, so encodeMode, secondaryMode and inverted keep whatever values these
        // static fields already hold.
        if (Build.MODEL.equalsIgnoreCase("ZTE U887")
                || Build.MODEL.equalsIgnoreCase("ZTE U793")
                || Build.MODEL.equalsIgnoreCase("K-Touch C960t")
                || Build.MODEL.equalsIgnoreCase("K-Touch T760")
                || Build.MODEL.equalsIgnoreCase("K-free F8")
                || Build.MODEL.equalsIgnoreCase("P900")
                || Build.MODEL.equalsIgnoreCase("KAVA A8")
                || Build.MODEL.equalsIgnoreCase("HUAWEI Y310-T10")
                || Build.MODEL.equalsIgnoreCase("T586")
                || Build.MODEL.equalsIgnoreCase("Lenovo A298t")
                || Build.MODEL.equalsIgnoreCase("NOAIN A608")
                || Build.MODEL.equalsIgnoreCase("K-Touch T619+")
                || Build.MODEL.equalsIgnoreCase("HT-I619")
                || Build.MODEL.equalsIgnoreCase("NOAIN A902")
                || Build.MODEL.equalsIgnoreCase("TD818")
                || Build.MODEL.equalsIgnoreCase("T9105")
                || Build.MODEL.equalsIgnoreCase("CONOR TG99")
                || Build.MODEL.equalsIgnoreCase("ZTE U791")
                || Build.MODEL.equalsIgnoreCase("HS-T820")
                || Build.MODEL.equalsIgnoreCase("Haier_HT-I600")
                || Build.MODEL.equalsIgnoreCase("Lenovo A278t")
                || Build.MODEL.equalsIgnoreCase("DESAY TS808")
                || Build.MODEL.equalsIgnoreCase("K-Touch C666t")
                || Build.MODEL.equalsIgnoreCase("HS-T912")) {
            encodeMode = 0;
            secondaryMode = 3;
            toneVariant = 1;
        } else if (Build.MODEL.equalsIgnoreCase("8085")
                || Build.MODEL.equalsIgnoreCase("Coolpad8198T")) {
            encodeMode = 0;
            secondaryMode = 3;
            toneVariant = 1;
            // These two models also get in-phase channels in every buffer built afterwards.
            inverted = true;
        } else if (Build.MODEL.equalsIgnoreCase("TD9229")) {
            encodeMode = 0;
            secondaryMode = 3;
            // toneVariant 2 only alters the independent preamble in writeEncodedPacket.
            toneVariant = 2;
        } else {
            toneVariant = 0;
        }
        // Built here, after inverted and preambleHeader are final, because both are written into
        // the samples.
        buildBuffers();

        // The host must already provide its AudioManager. The volume read here is replaced by
        // raiseVolume when playback starts.
        audioManager = host.getAudioManager();
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);

        // Only these models request a BassBoost effect on each track playLoop creates. Failure to
        // create the effect is ignored there.
        if (Build.MODEL.equalsIgnoreCase("MI 2")
                || Build.MODEL.equalsIgnoreCase("MI 2S")
                || Build.MODEL.equalsIgnoreCase("MI 2A")) {
            bassBoostEnabled = true;
        }
    }

    /**
     * 写入一位数据对应的电平，共5个双声道采样点（10字节）
     * 
     * @param singlehbit
     *            0 或 非0
     */
    private int writePadding(byte[] mbuffer, int position, int singlehbit,
            boolean plus, boolean doubleh) {
        // plus decides what a 1 maps to: with plus a 1 is 0xFF on the left and a 0 is 0x00, and
        // without plus the reverse. doubleh copies that level to the right channel; otherwise the
        // right gets the opposite level. Example: plus true, doubleh false, bit 1 gives left 0xFF
        // and right 0x00.
        int left = 0;
        int right = 0;
        if (plus) {
            if (doubleh) {
                left = singlehbit == 0 ? 0x00 : 0xFF;
                right = singlehbit == 0 ? 0x00 : 0xFF;
            } else {
                left = singlehbit == 0 ? 0x00 : 0xFF;
                right = singlehbit == 0 ? 0xFF : 0x00;
            }

        } else {
            if (doubleh) {
                left = singlehbit == 0 ? 0xFF : 0x00;
                right = singlehbit == 0 ? 0xFF : 0x00;
            } else {
                left = singlehbit == 0 ? 0xFF : 0x00;
                right = singlehbit == 0 ? 0x00 : 0xFF;
            }

        }
        // i advances twice per pass, so five left/right pairs fill exactly ten bytes. The caller
        // must leave ten free bytes at position.
        for (int i = 0; i < 10; i++) {
            mbuffer[position + i] = (byte) left;
            i++;
            mbuffer[position + i] = (byte) right;
        }
        // Returns a byte count, not a new position, so callers add it to their own position.
        return 5 * 2;
    }

    /**
     * 写入一帧数据
     * 
     * @param data
     *            写入的帧数据
     * @param buffer
     *            保存帧数据对应pcm数据的buffer
     * @param position
     *            开始写入buffer的位置
     */
    private int writeFrameBits(byte[] data, byte[] buffer, int position,
            boolean plus, boolean doubleh) {
        // Builds the frame as 0xA5, a two-byte big-endian length, the data, a CRC-8 from Crc8.crc8
        // that starts at the length bytes, and 0x5A. The frame is five bytes longer than data, so
        // a 2-byte payload gives a 7-byte frame.
        byte[] frame = new byte[data.length + 5];
        frame[0] = (byte) 0xA5;
        // A length above 65535 keeps only its low 16 bits.
        frame[1] = (byte) ((data.length >> 8) & 0xFF);
        frame[2] = (byte) ((data.length) & 0xFF);
        System.arraycopy(data, 0, frame, 3, data.length);
        frame[frame.length - 2] = Crc8.crc8(frame, 1, frame.length - 2);
        frame[frame.length - 1] = (byte) 0x5A;

        // The hex dump is printed only while the host reports available.
        if (host.isAvailable()) {
            System.out.println("Sending:");
            for (int i = 0; i < frame.length; i++) {
                System.out.printf("%02X", frame[i]);
            }
            System.out.println();
        }

        // Bits go out most significant first. A 1 is two cycles of 15 low and 15 high frames, and
        // a 0 is three cycles of 10 and 10. Both take 60 frames (120 bytes) and differ only in
        // pitch: at 48 kHz a 1 is 1600 Hz and a 0 is 2400 Hz, so each frame byte costs 960 bytes.
        for (int i = 0; i < frame.length; i++) {
            for (int j = 7; j >= 0; j--) {
                if (((frame[i] >> j) & 0x01) != 0) {
                    for (int k = 0; k < 2; k++) {
                        for (int m = 0; m < 15; m++) {
                            // With plus each cycle starts low, otherwise high. The right channel
                            // copies the left when doubleh is set and takes the complement when it
                            // is not.
                            int v = plus ? 0x00 : 0xFF;
                            buffer[position++] = (byte) v;
                            v = doubleh ? v
                                    : (v == 0x00 ? (byte) 0xFF : (byte) 0x00);
                            buffer[position++] = (byte) v;
                        }
                        for (int m = 0; m < 15; m++) {
                            int v = plus ? 0xFF : 0x00;
                            buffer[position++] = (byte) v;
                            v = doubleh ? v
                                    : (v == 0x00 ? (byte) 0xFF : (byte) 0x00);
                            buffer[position++] = (byte) v;
                        }
                    }
                } else {
                    for (int k = 0; k < 3; k++) {
                        for (int m = 0; m < 10; m++) {
                            int v = plus ? 0x00 : 0xFF;
                            buffer[position++] = (byte) v;
                            v = doubleh ? v
                                    : (v == 0x00 ? (byte) 0xFF : (byte) 0x00);
                            buffer[position++] = (byte) v;
                        }
                        for (int m = 0; m < 10; m++) {
                            int v = plus ? 0xFF : 0x00;
                            buffer[position++] = (byte) v;
                            v = doubleh ? v
                                    : (v == 0x00 ? (byte) 0xFF : (byte) 0x00);
                            buffer[position++] = (byte) v;
                        }
                    }
                }
            }
        }
        // Returns the new absolute position, unlike writePadding. There is no bounds check here;
        // writeEncodedPacket checks the space before calling.
        return position;

    }

    /**
     * Appends one packet of data at position and returns the new position; null data writes
     * nothing. If the free space does not exceed the size estimate for the chosen encoding, it
     * only prints the shortfall and returns position unchanged, so that packet is left out.
     */
    private int writeEncodedPacket(byte[] data, byte[] buffer, int position,
            boolean independend, boolean plus, boolean doubleh) {
        if (data == null) {
            return position;
        }
        if (!independend) {
            byte[] tmp = manchesterEncode(data);
            // The estimate for n data bytes is ((2(n+6)+5)*16+16) symbols of 10 bytes plus a
            // 400-byte tail. The encoded stream has 2n+15 bytes of 16 symbols each, plus 16 lead
            // symbols, so for n=2 the packet writes 3600 bytes against a 3920-byte requirement.
            if (buffer.length - position > ((((data.length + 6) * 2 + 5) * 16
                    + 16) * 2 * 5 + 400)) {
                // Sixteen 1-symbols lead in before the first encoded byte.
                for (int i = 0; i < 16; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);//基化码
                }
                // Each encoded byte becomes 16 symbols: a 0 start, eight data bits least
                // significant first, a parity bit that is 1 when the count of ones is odd, and six
                // 1-symbols as a gap.
                for (int i = 0; i < tmp.length; i++) {
                    position += writePadding(buffer, position, 0, plus, doubleh);
                    int totalbits = 0;
                    int mask = 0x01;
                    for (int j = 0; j < 8; j++) {
                        if ((tmp[i] & mask) != 0) {
                            totalbits++;
                        }
                        // (tmp[i] & mask) is the bit's own weight, such as 0x04; writePadding
                        // treats any non-zero value as 1.
                        position += writePadding(buffer, position,
                                (tmp[i] & mask), plus, doubleh);
                        mask <<= 1;
                    }
                    position += writePadding(buffer, position,
                            (totalbits % 2) == 0 ? 0 : 1, plus, doubleh);//添加校验位
                    for (int j = 0; j < 6; j++) {
                        position += writePadding(buffer, position, 1, plus,
                                doubleh);//字节间隔
                    }
                }
                // The tail is up to ten 20-frame cycles of 2400 Hz tone (400 bytes), cut short at
                // the end of buffer.
                for (int i = 0; i < 10; i++) {
                    if (position >= buffer.length) {
                        break;
                    }
                    for (int j = 0; j < 10; j++) {
                        if (position >= buffer.length) {
                            break;
                        }
                        buffer[position++] = 0;
                        buffer[position++] = (byte) (doubleh ? 0 : 0xFF);
                    }
                    for (int j = 0; j < 10; j++) {
                        if (position >= buffer.length) {
                            break;
                        }
                        buffer[position++] = (byte) 0xFF;
                        buffer[position++] = (byte) (doubleh ? 0xFF : 0);
                    }
                }
            } else {
                System.out.println("*************************"
                        + ((((data.length + 6) * 2 + 5) * 16 + 16) * 2 * 5
                                + 400 - buffer.length + position));
            }

        } else {

            // The estimate for the frame path is (n+6)*8 bits of 12 symbols (120 bytes each), plus
            // 58 symbols and a 400-byte tail. The writes below use exactly 58 symbols around the
            // frame and (n+5)*960 bytes for it, so for n=2 they fill 7700 of the required 8660
            // bytes.
            if (buffer.length - position > (((data.length + 6) * 8 * 12 + 58)
                    * 2 * 5 + 400)) {
                // The preamble starts with triples of 0, 1 and 0, then twelve 1-symbols or, with
                // toneVariant 2, twelve silent symbols: 21 symbols in all.
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                if (toneVariant != 2) {
                    for (int i = 0; i < 12; i++) {
                        position += writePadding(buffer, position, 1, plus,
                                doubleh);
                    }
                } else {
                    // Five frames at 0x80 on both channels, the midpoint of unsigned 8-bit PCM,
                    // take the same ten bytes as a 1-symbol.
                    for (int i = 0; i < 12; i++) {
                        for (int j = 0; j < 5; j++) {
                            buffer[position++] = (byte) 0x80;
                            buffer[position++] = (byte) 0x80;
                        }
                    }
                }
                // 帧前的位序列
                for (int i = 0; i < 3; i++) {
                    // The pattern 000 111 000 1111 000 111 000 111 (25 symbols) leads into the
                    // frame. With the 21 symbols above and the 12 after the frame, it gives the 58
                    // in the estimate.
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                for (int i = 0; i < 4; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);
                }
                // writeFrameBits returns an absolute position, so its result is assigned, not
                // added.
                position = writeFrameBits(data, buffer, position, plus, doubleh);
                // 帧后的位序列
                for (int i = 0; i < 3; i++) {
                    // The trailer is 000 111 000 111, 12 symbols.
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 0, plus, doubleh);
                }
                for (int i = 0; i < 3; i++) {
                    position += writePadding(buffer, position, 1, plus, doubleh);
                }
                // Same 400-byte tone tail as the Manchester path, stopped at the buffer end.
                for (int i = 0; i < 10; i++) {
                    if (position >= buffer.length) {
                        break;
                    }
                    for (int j = 0; j < 10; j++) {
                        if (position >= buffer.length) {
                            break;
                        }
                        buffer[position++] = 0;
                        buffer[position++] = (byte) (doubleh ? 0 : 0xFF);
                    }
                    for (int j = 0; j < 10; j++) {
                        if (position >= buffer.length) {
                            break;
                        }
                        buffer[position++] = (byte) 0xFF;
                        buffer[position++] = (byte) (doubleh ? 0xFF : 0);
                    }
                }
            } else {
                System.out.println("***************************"
                        + (((data.length + 6) * 8 * 12 + 58) * 2 * 5 + 400
                                - buffer.length + position));
            }
        }
        return position;
    }

    /**
     * Static entry to the private playLoop. It blocks the calling thread until playback ends.
     */
    public static void triggerPlayback(AudioDataSender sender) {
        sender.playLoop();
    }

    /**
     * Wraps data in the same 0xA5/length/CRC/0x5A frame as writeFrameBits, then doubles every bit
     * so that a 1 becomes 10 and a 0 becomes 01. Output length is 2(n+5)+5.
     */
    private byte[] manchesterEncode(byte[] data) {
        byte[] temp = new byte[data.length + 5];
        temp[0] = (byte) 0xa5;
        temp[1] = (byte) (data.length >> 8 & 0xff);
        temp[2] = (byte) (data.length & 0xff);
        System.arraycopy(data, 0, temp, 3, data.length);
        temp[temp.length - 2] = Crc8.crc8(temp, 1, temp.length - 2);
        temp[temp.length - 1] = 0x5a;

        if (host.isAvailable()) {
            System.out.println("Sending:");
            for (int i = 0; i < temp.length; i++) {
                System.out.printf("%02X", temp[i]);
            }
            System.out.println();
        }

        // Two 0xBD bytes lead, indices 2 to 4 stay 0, and the encoded frame starts at index 5. The
        // zero bytes still go out as 16 symbols each in writeEncodedPacket.
        byte[] ret = new byte[temp.length * 2 + 5];
        for (int i = 0; i < 2; i++) {
            ret[i] = (byte) 0xBD;
        }
        for (int i = 0; i < temp.length; i++) {
            // The high nibble fills the first output byte and the low nibble the second. For
            // example, 0xA5 (1010 0101) becomes 0x99 then 0x66.
            int v = (temp[i] & 0x80) != 0 ? 0x80 : 0x40;
            v |= (temp[i] & 0x40) != 0 ? 0x20 : 0x10;
            v |= (temp[i] & 0x20) != 0 ? 0x08 : 0x04;
            v |= (temp[i] & 0x10) != 0 ? 0x02 : 0x01;
            ret[i * 2 + 5] = (byte) (v & 0xFF);

            v = (temp[i] & 0x08) != 0 ? 0x80 : 0x40;
            v |= (temp[i] & 0x04) != 0 ? 0x20 : 0x10;
            v |= (temp[i] & 0x02) != 0 ? 0x08 : 0x04;
            v |= (temp[i] & 0x01) != 0 ? 0x02 : 0x01;
            ret[i * 2 + 6] = (byte) (v & 0xFF);
        }

        // This dump, like the one above, appears only while the host reports available.
        if (host.isAvailable()) {
            System.out.println("Sending Manchester:");
            for (int i = 0; i < ret.length; i++) {
                System.out.printf("%02X", ret[i]);
            }
            System.out.println();
        }

        return ret;
    }

    /**
     * Pulls edge samples halfway toward the 0x80 midpoint: (v + 128) / 2 maps 0xFF to 0xBF and
     * 0x00 to 0x40. Frame 0 is always softened. After that, when a frame's left byte differs from
     * the previous frame's, both frames are softened on both channels; only the left byte is
     * compared.
     */
    private void smoothWaveform(byte[] b) {
        for (int i = 0; i < b.length; i += 2) {
            if (i < 2) {
                b[0] = (byte) (((((b[0]) & 0xFF) + 128) / 2));
                b[1] = (byte) (((((b[1]) & 0xFF) + 128) / 2));
                i++;
            } else {
                if (b[i] == b[i - 2]) {
                    continue;
                }
                b[i - 2] = (byte) (((((b[i - 2]) & 0xFF) + 128) / 2));
                b[i] = (byte) (((((b[i]) & 0xFF) + 128) / 2));
                b[i - 1] = (byte) (((((b[i - 1]) & 0xFF) + 128) / 2));
                // After the first frame and after each softened edge the index moves on four
                // bytes, so the next frame is not examined; unchanged frames advance by two.
                i++;
                b[i] = (byte) (((((b[i]) & 0xFF) + 128) / 2));
            }
            i++;
        }

    }

    /**
     * Static and only ever set to true, by the constructor for listed models; it gates every
     * BassBoost creation and release.
     */
    private static boolean bassBoostEnabled = false;

    private AudioManager audioManager;

    /**
     * Stream volume read just before raiseVolume changes it, written back by restoreVolume.
     */
    private int savedVolume;

    private int maxVolume;

    /**
     * stop calls this before clearing running. The final restoreVolume in playLoop brings the
     * saved level back.
     */
    private void muteVolume() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    /**
     * Refreshes savedVolume first, so restoreVolume returns to the level in effect when playback
     * began. Listed models are set one or two steps below the maximum.
     */
    private void raiseVolume() {
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        if (Build.MODEL.equalsIgnoreCase("MEDIA PAD")) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    maxVolume - 1, 0);
        } else if (Build.MODEL.equalsIgnoreCase("GT-I9152")// i9152
                || Build.MODEL.equalsIgnoreCase("GT-I9128")
                || Build.MODEL.equalsIgnoreCase("GT-I9128V")) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    maxVolume - 2, 0);
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    maxVolume, 0);
        }
    }

    private void restoreVolume() {
        // Writes only when the current level differs from the saved one.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != savedVolume) {

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    savedVolume, 0);
        }
    }

    /**
     * Replaced by playLoop for each new payload and released when the loop ends.
     */
    private AudioTrack audioTrack = null;

    private void playLoop() {
        boolean volumeRaised = false;
        try {
            // Twice the platform minimum for 48 kHz stereo 8-bit, raised to at least twice
            // toneBuffer's length, that is 80000 bytes.
            bufferSize = AudioTrack.getMinBufferSize(48000,
                    AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_8BIT);
            bufferSize = bufferSize << 1;
            if (bufferSize < (toneBuffer.length * 2)) {
                bufferSize = (toneBuffer.length * 2);
            }
            // A track left from an earlier run is stopped and released first, together with its
            // effect.
            if (audioTrack != null) {
                if (bassBoostEnabled && bassBoost != null) {
                    bassBoost.release();
                    bassBoost = null;
                }
                audioTrack.stop();
                audioTrack.release();
            }
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000,
                    AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT,
                    bufferSize, AudioTrack.MODE_STREAM);

            // volumeRaised lets the error path restore the volume only when it was actually
            // changed.
            raiseVolume();
            volumeRaised = true;

            // BassBoost attaches to this track's session; any failure just leaves it off.
            if (bassBoostEnabled) {
                try {
                    bassBoost = new BassBoost(0, audioTrack.getAudioSessionId());
                    bassBoost.setStrength((short) 1000);
                    bassBoost.setEnabled(true);

                } catch (Exception e) {
                    // 低音增强不可用时忽略
                }
            }
            audioTrack.play();
            // The sync buffer (57200 bytes, about 0.6 s) plays once before the loop starts.
            audioTrack.write(syncBuffer, 0, syncBuffer.length);
            audioTrack.flush();
        } catch (Exception e) {
            // Any setup failure releases what was built, clears audioTrack, restores the volume if
            // it was raised and reports AUDIO_TRACK_INIT_ERROR. running stays false.
            if (host.isAvailable()) {
                e.printStackTrace();
            }
            try {
                if (bassBoostEnabled && bassBoost != null) {
                    bassBoost.release();
                    bassBoost = null;
                }
                if (audioTrack != null) {
                    audioTrack.release();
                }
            } catch (Exception ignored) {
            }
            audioTrack = null;
            if (volumeRaised) {
                restoreVolume();
            }
            host.onError(ErrorCode.AUDIO_TRACK_INIT_ERROR);
            return;
        }
        // Set only after setup succeeds, which is why start also checks whether the thread is
        // alive.
        running = true;
        int _ret = 0;
        try {
            loop:
            while (running) {
                try {
                    // Waits up to five 40 ms steps for data, leaving early when data arrives or
                    // running clears. Right after a payload was played, dataWroted skips the sleep
                    // so the tone resumes at once.
                    for (int _i = 0; _i < 5; _i++) {
                        if (!running) {
                            break loop;
                        }
                        if (pendingData != null) {
                            break;
                        }
                        // do some waiting
                        if (!dataWroted) {
                            Thread.sleep(40);
                        }
                    }
                    bufferLock.lock();
                    // -1 is neither of the error codes tested below, so a write that throws does
                    // not end the loop.
                    _ret = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                try {
                    if (pendingData == null) {
                        // With no data pending, one tone block is streamed; in stream mode this
                        // write blocks until the data is queued.
                        _ret = audioTrack.write(toneBuffer, 0, toneBuffer.length);
                        dataWroted = false;
                    } else {
                        // With data pending, the track and effect are released and a new track
                        // sized exactly to pendingData.length is made, so the whole payload fits
                        // in one write. Later tone blocks go to this same track.
                        if (bassBoostEnabled && bassBoost != null) {
                            bassBoost.release();
                            bassBoost = null;
                        }
                        audioTrack.release();
                        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                                48000, AudioFormat.CHANNEL_OUT_STEREO,
                                AudioFormat.ENCODING_PCM_8BIT, pendingData.length,
                                AudioTrack.MODE_STREAM);
                        if (bassBoostEnabled) {
                            try {
                                bassBoost = new BassBoost(0, audioTrack.getAudioSessionId());
                                bassBoost.setStrength((short) 1000);
                                bassBoost.setEnabled(true);
                            } catch (Exception e) {
                                // 低音增强不可用时忽略
                            }
                        }
                        audioTrack.play();
                        _ret = audioTrack.write(pendingData, 0, pendingData.length);
                        audioTrack.flush();
                        pendingData = null;
                        dataWroted = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    bufferLock.unlock();
                    // A write returning ERROR_INVALID_OPERATION or ERROR_BAD_VALUE reports
                    // AUDIO_TRACK_ERROR and ends the loop. The lock is released before the check
                    // in either case.
                    if (_ret == AudioTrack.ERROR_INVALID_OPERATION || _ret == AudioTrack.ERROR_BAD_VALUE) {
                        host.onError(ErrorCode.AUDIO_TRACK_ERROR);
                        break;
                    }
                    audioTrack.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Runs on every exit from the loop: releases the effect and track, then restores the
            // saved volume, which undoes the mute from stop.
            try {
                if (bassBoostEnabled && bassBoost != null) {
                    bassBoost.release();
                    bassBoost = null;
                }
                if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                    audioTrack.pause();
                }
                audioTrack.release();
            } catch (Exception e) {
                System.err.println("unexcept audiotrack status!");
                e.printStackTrace();
            }
            audioTrack = null;
            restoreVolume();
        }

    }

    /**
     * Both builders read inverted, and buildSyncBuffer also reads preambleHeader and host, so this
     * runs at the end of construction.
     */
    private void buildBuffers() {
        buildToneBuffer();
        buildSyncBuffer();
    }

    private void buildToneBuffer() {
        // 20000 frames (40000 bytes); frame i is low when round(i/10) is even. Frames 0-4 are low,
        // 5-14 high and 15-24 low, so after a half-length first step the wave has a 20-frame
        // period, which is 2400 Hz at 48 kHz.
        long sampleFrequency = 20000;
        int pt = 10;
        int bufferLength = (int) Math.round(sampleFrequency * 1.0);
        toneBuffer = new byte[bufferLength * 2];
        for (int i = 0, j = 0; i < bufferLength; i++, j += 2) {
            if (((int) Math.round(i * 1.0 / pt)) % 2 == 0) {
                toneBuffer[j] = (byte) 0;
                // The right channel is the complement of the left unless inverted, in which case
                // it matches.
                toneBuffer[j + 1] = (byte) (inverted ? 0 : 0xFF);
            } else {
                toneBuffer[j] = (byte) 0xFF;
                toneBuffer[j + 1] = (byte) (inverted ? 0xFF : 0);
            }
        }
        smoothWaveform(toneBuffer);
    }

    private void buildSyncBuffer() {
        // 57200 bytes in all: 1200 cycles of 40 bytes (48000 bytes), two 3600-byte Manchester
        // packets of preambleHeader (plus polarity, then minus), then 2000 bytes of tone.
        syncBuffer = new byte[57200];
        int position = 0;
        for (int i = 0; i < 120 * 10; i++) {
            if (position >= syncBuffer.length) {
                break;
            }
            for (int j = 0; j < 10; j++) {
                if (position >= syncBuffer.length) {
                    break;
                }
                // The first two cycles use 0x40 and 0xC0, half the full swing, before the
                // full-level cycles.
                if (i < 2) {
                    syncBuffer[position++] = 0x40;
                    syncBuffer[position++] = (byte) (inverted ? 0x40 : 0xC0);
                } else {
                    syncBuffer[position++] = 0;
                    syncBuffer[position++] = (byte) (inverted ? 0 : 0xFF);
                }
            }
            for (int j = 0; j < 10; j++) {
                if (position >= syncBuffer.length) {
                    break;
                }
                if (i < 2) {
                    syncBuffer[position++] = (byte) 0xC0;
                    syncBuffer[position++] = (byte) (inverted ? 0xC0 : 0x40);
                } else {
                    syncBuffer[position++] = (byte) 0xFF;
                    syncBuffer[position++] = (byte) (inverted ? 0xFF : 0);
                }
            }
        }
        // Each call needs more than 3920 free bytes. After the first 48000 bytes 9200 remain, then
        // 5600, so both packets fit.
        position = writeEncodedPacket(preambleHeader, syncBuffer, position,
                false, true, inverted);
        position = writeEncodedPacket(preambleHeader, syncBuffer, position,
                false, false, inverted);

        // The remaining 2000 bytes become 50 tone cycles, with each write checked against the
        // buffer end.
        while (position < syncBuffer.length) {
            for (int j = 0; j < 10; j++) {
                if (position >= syncBuffer.length) {
                    break;
                }
                syncBuffer[position++] = 0;
                syncBuffer[position++] = (byte) (inverted ? 0 : 0xFF);
            }
            for (int j = 0; j < 10; j++) {
                if (position >= syncBuffer.length) {
                    break;
                }
                syncBuffer[position++] = (byte) 0xFF;
                syncBuffer[position++] = (byte) (inverted ? 0xFF : 0);
            }
        }
        smoothWaveform(syncBuffer);
    }

    /**
     * Static flag, set after a payload is written and cleared after each tone block. Its only
     * effect is to skip the idle sleep in playLoop.
     */
    private static boolean dataWroted = false;

    /**
     * 启动线程，准备接受缓冲区数据，重复调用无效
     */
    public synchronized void start() {
        // running turns true only once playLoop has set up the track, so a live thread also
        // counts as started.
        if (isRunning() || (thread != null && thread.isAlive())) {
            return;
        }
        this.thread = new Thread(new ReaderTaskRunner(this));
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * 使用指定数据进行发音
     * 
     * @param data
     *            要发出的声音数据
     */
    public void send(byte[] data) {
        // Sizes the output from the same estimates writeEncodedPacket checks, doubled for modes
        // that write two packets, plus 10 bytes per mode. Default mode 3 with 2 data bytes gives
        // 3920*2+10 = 7850; models with secondaryMode 3 get 8660*2+10 = 17330.
        int len = 0;
        if (encodeMode == 3 || encodeMode == 4) {
            len += ((((data.length + 6) * 2 + 5) * 16 + 16) * 2 * 5 + 400) * 2;
            len += 10;
        }
        if (encodeMode == 1 || encodeMode == 2) {
            len += (((data.length + 6) * 2 + 5) * 16 + 16) * 2 * 5 + 400;

            len += 10;
        }
        if (secondaryMode == 3 || secondaryMode == 4) {
            len += (((data.length + 6) * 8 * 12 + 58) * 2 * 5 + 400) * 2;
            len += 10;

        }

        if (secondaryMode == 1 || secondaryMode == 2) {
            len += ((data.length + 6) * 8 * 12 + 58) * 2 * 5 + 400;
            len += 10;
        }
        // Output shorter than the track buffer is raised to that size rounded up in 20-byte steps.
        // With bufferSize 80000 it becomes (4000+1)*20 = 80020 bytes, mostly tone.
        if (len < bufferSize * 1) {
            len = (bufferSize / 20 + 1) * 20;
        }
        byte[] tmp = new byte[len];
        int position = 0;
        // Each packet is written only if enough room remains after the previous one. Modes 3 and 4
        // differ only in the order of the two polarities.
        if (encodeMode == 1) {
            position = writeEncodedPacket(data, tmp, position, false, true,
                    inverted);
        }
        if (encodeMode == 2) {
            position = writeEncodedPacket(data, tmp, position, false, false,
                    inverted);
        }
        if (encodeMode == 3) {
            position = writeEncodedPacket(data, tmp, position, false, true,
                    inverted);
            position = writeEncodedPacket(data, tmp, position, false, false,
                    inverted);
        }
        if (encodeMode == 4) {
            position = writeEncodedPacket(data, tmp, position, false, false,
                    inverted);
            position = writeEncodedPacket(data, tmp, position, false, true,
                    inverted);
        }

        if (secondaryMode == 1) {
            position = writeEncodedPacket(data, tmp, position, true, true,
                    inverted);
        }
        if (secondaryMode == 2) {
            position = writeEncodedPacket(data, tmp, position, true, false,
                    inverted);
        }
        if (secondaryMode == 3) {
            position = writeEncodedPacket(data, tmp, position, true, true,
                    inverted);
            position = writeEncodedPacket(data, tmp, position, true, false,
                    inverted);
        }
        if (secondaryMode == 4) {
            position = writeEncodedPacket(data, tmp, position, true, false,
                    inverted);
            position = writeEncodedPacket(data, tmp, position, true, true,
                    inverted);
        }

        // Any space left after the packets becomes 2400 Hz tone, so the payload ends on a steady
        // signal.
        while (position < tmp.length) {
            for (int j = 0; j < 10; j++) {
                if (position >= tmp.length) {
                    break;
                }
                tmp[position++] = 0;
                tmp[position++] = (byte) (inverted ? 0 : 0xFF);
            }
            for (int j = 0; j < 10; j++) {
                if (position >= tmp.length) {
                    break;
                }
                tmp[position++] = (byte) 0xFF;
                tmp[position++] = (byte) (inverted ? 0xFF : 0);
            }
        }

        // Smoothing covers the whole buffer. pendingData is assigned only after the buffer is
        // complete and replaces any payload not yet played.
        smoothWaveform(tmp);
        pendingData = tmp;

    }

    /**
     * Releases the bass boost even when playback is not running, then returns if it never started.
     * Otherwise it mutes, clears running and waits up to one second for the thread; the finally
     * block in playLoop releases the track and restores the volume.
     */
    public void stop() {
        synchronized (this) {
            try {
                if (bassBoostEnabled && bassBoost != null) {
                    bassBoost.release();
                }
                if (!running) {
                    return;
                }
                muteVolume();
                running = false;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                if (thread.isAlive()) {
                    thread.join(1000);
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

}
