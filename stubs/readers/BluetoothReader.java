// Stand-in for the Bluetooth ME card reader (the device can't be had): the byte peer at the far end of the SPP
// link. It reads the "LK" request frames the vendor layer writes (STX "LK", 2-byte BCD length, '/', command code,
// serial, body, ETX 03, LRC = XOR of length..ETX) and answers each with an 'O' frame (serial + 1, body = 2 ASCII
// digits of response code + payload), answering from the card that the run presents (StandInCard); the PIN block
// goes enciphered under the PIN key it shares with the backend stand-in (StandInCard.PIN_KEY).
// install() puts it in place of the Bluetooth socket.
package readers;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.me.cmd.cardreader.CmdOpenCardReader;
import com.newland.lakala.me.cmd.emv.CmdExecuteStandardProcess;
import com.newland.lakala.me.cmd.emv.CmdGetTransData;
import com.newland.lakala.me.cmd.emv.CmdQPBOCProcess;
import com.newland.lakala.me.cmd.emv.CmdSecondaryAuthorization;
import com.newland.lakala.me.cmd.pininput.CmdStartPinInput;
import com.newland.lakala.me.cmd.security.CmdGetDeviceInfo;
import com.newland.lakala.me.cmd.swiper.CmdReadSwiper;
import com.newland.lakala.mtype.module.common.pin.PinInputRespKey;
import com.newland.lakala.mtype.module.common.swiper.SwipRespCode;
import com.newland.lakala.mtype.tlv.TLVPackage;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.bluetooth.BlueToothConnector;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtypex.serializer.MEPayloadSerializer;
import com.newland.lakala.mtypex.serializer.Serializer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BluetoothReader implements BlueToothConnector.LinkFactory {
    /** Every frame the reader answered, for a run to look at: command code as 4 hex digits. */
    public final java.util.List<String> commands = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());
    private final SecureRandom random = new SecureRandom();
    /** The reader's text fields are ASCII. */
    private static final java.util.Map<Class<?>, Serializer> TEXT = java.util.Collections.singletonMap(
            (Class<?>) StringSerializer.class, (Serializer) new Serializer() {
                public byte[] pack(Object obj) { return obj.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII); }
                public Object unpack(byte[] data, int pos, int len) { return new String(data, pos, len, java.nio.charset.StandardCharsets.US_ASCII); }
            });

    public static BluetoothReader install() {
        BluetoothReader reader = new BluetoothReader();
        BlueToothConnector.linkFactory = reader;
        return reader;
    }

    public static void uninstall() {
        BlueToothConnector.linkFactory = BlueToothConnector.SOCKET;
    }

    @Override
    public BlueToothConnector.Link open(Context ctx, String address, boolean insecure) throws IOException {
        BytePipe toApp = new BytePipe();
        BytePipe toDevice = new BytePipe();
        final InputStream appIn = toApp.in;
        final OutputStream deviceOut = toApp.out;
        final InputStream deviceIn = toDevice.in;
        final OutputStream appOut = toDevice.out;
        Thread t = new Thread(() -> serve(deviceIn, deviceOut), "standin-bt-reader");
        t.setDaemon(true);
        t.start();
        return new BlueToothConnector.Link() {
            public InputStream in() { return appIn; }
            public OutputStream out() { return appOut; }
            public void close() throws IOException {
                appOut.close();
                appIn.close();
            }
        };
    }

    private void serve(InputStream in, OutputStream out) {
        try {
            while (true) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                if (b != 'L' || in.read() != 'K') {
                    continue;
                }
                byte[] len = readFully(in, 2);
                int n = ISOUtils.bcdToInt(len, 0, 4, true);
                byte[] rest = readFully(in, n + 2);
                ByteArrayOutputStream payload = new ByteArrayOutputStream();
                payload.write(len);
                payload.write(rest, 0, n + 1);
                if (lrc(payload.toByteArray()) != rest[n + 1] || rest[0] != '/' || rest[n] != 0x03) {
                    continue; // a broken frame gets no answer
                }
                byte[] cmd = {rest[1], rest[2]};
                byte[] body = new byte[n - 4];
                System.arraycopy(rest, 4, body, 0, body.length);
                commands.add(ISOUtils.hexString(cmd));
                byte[] answer;
                try {
                    answer = answer(cmd, body);
                } catch (RuntimeException e) {
                    answer = status("99"); // the reader could not answer this request
                }
                out.write(frame(cmd, (byte) (rest[3] + 1), answer));
                out.flush();
            }
        } catch (IOException e) {
            // link closed
        }
    }

    static byte lrc(byte[] data) {
        byte x = data[0];
        for (int i = 1; i < data.length; i++) {
            x ^= data[i];
        }
        return x;
    }

    static byte[] frame(byte[] cmd, byte serial, byte[] body) {
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        p.write(ISOUtils.intToBCD(1 + 2 + 1 + body.length, 4, true), 0, 2);
        p.write('O');
        p.write(cmd, 0, 2);
        p.write(serial);
        p.write(body, 0, body.length);
        p.write(0x03);
        byte[] payload = p.toByteArray();
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write('L');
        f.write('K');
        f.write(payload, 0, payload.length);
        f.write(lrc(payload));
        return f.toByteArray();
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int done = 0;
        while (done < n) {
            int r = in.read(b, done, n - done);
            if (r < 0) {
                throw new IOException("closed");
            }
            done += r;
        }
        return b;
    }

    private byte[] answer(byte[] cmd, byte[] body) {
        StandInCard card = StandInCard.current();
        int code = ((cmd[0] & 0xFF) << 8) | (cmd[1] & 0xFF);
        switch (code) {
            case 0xF101:
                return ok(response(CmdGetDeviceInfo.CmdGetDeviceInfoResponse.class,
                        "sn", card == null ? "N5000000001" : card.sn, "appVersion", card == null ? "2.80" : card.appVersion,
                        "firmwareVersion", card == null ? "1.0.0" : card.firmwareVersion,
                        "ksn", card == null ? "9876543210E00001" : card.ksn,
                        "productId", new byte[]{0x00, 0x30}, "manufacturerId", new byte[]{0x00, 0x01},
                        "prodAllocation", new byte[10], "fenvetixSn", "00000000000001"));
            case 0xD121:
            case 0xD123:
                if (card == null || card.event == StandInCard.Event.TIMEOUT) {
                    return status("07");
                }
                byte mask = card.kind == StandInCard.Kind.SWIPE ? (byte) 1 : card.kind == StandInCard.Kind.CHIP ? (byte) 2 : (byte) 4;
                return ok(response(CmdOpenCardReader.CmdOpenCardReaderResponse.class, "modelMask", mask));
            case 0xD122:
            case 0xD124:
                if (card.event == StandInCard.Event.REMOVED) {
                    return ok(response(CmdReadSwiper.CmdReadSwiperResponse.class, "resultCode", SwipRespCode.FAIL));
                }
                String t2 = card.track2();
                return ok(response(CmdReadSwiper.CmdReadSwiperResponse.class,
                        "resultCode", SwipRespCode.SUCCESS, "trackInfoIndex", 0x07,
                        "ksn", ISOUtils.hex2byte(card.ksn), "random", randomBytes(8),
                        "pan", ISOUtils.padright(card.maskedPan(), 20, 'F'), "date", card.expiry,
                        "fistTrackLen", card.track1().length(), "secondTrackLen", t2.length(),
                        "thirdTrackLen", card.track3().length(),
                        "secondThirdTrackData", ISOUtils.str2bcd((t2 + card.track3()).replace('=', 'D'), false),
                        "firstTrackData", card.track1().getBytes(),
                        "validDate", card.expiry, "serviceCode", card.serviceCode));
            case 0x1A21:
            case 0x1A23:
                if (card.pin == null) {
                    return ok(response(CmdStartPinInput.CmdStartPinInputResponse.class, "resultKey", PinInputRespKey.CANCEL));
                }
                byte[] pinBlock;
                try {
                    pinBlock = StandInCard.pinCipher(javax.crypto.Cipher.ENCRYPT_MODE).doFinal(card.pinBlock());
                } catch (java.security.GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                return ok(response(CmdStartPinInput.CmdStartPinInputResponse.class, "resultKey", PinInputRespKey.ENSURE,
                        "randomNum", randomBytes(8), "encryptLen", card.pin.length(), "pinBlock", pinBlock));
            case 0x1C05:
            case 0x1C08:
                if (card.event == StandInCard.Event.REMOVED) {
                    return status("03");
                }
                TLVPackage context = new TLVPackage();
                context.unpack(varField(body));
                return ok(response(CmdExecuteStandardProcess.CmdExecuteStandardProcessResponse.class,
                        "params", chipData(card, context, 3)));
            case 0x1C04:
                return ok(response(CmdGetTransData.CmdGetTransDataResponse.class,
                        "transData", chipData(card, new TLVPackage(), 0)));
            case 0x1C06:
                TLVPackage issuer = new TLVPackage();
                issuer.unpack(varField(body));
                byte[] arc = issuer.getValue(0x8A);
                boolean approved = arc != null && card.approveCode.equals(new String(arc));
                return ok(response(CmdSecondaryAuthorization.CmdSecondaryAuthorizationResponse.class,
                        "transData", chipData(card, issuer, approved ? 1 : 4)));
            default:
                // settings, end of the EMV flow, reset, buzzer ...: done
                return status("00");
        }
    }

    /** The chip's answer: the result code (DF75) and the card's EMV data. */
    private byte[] chipData(StandInCard card, TLVPackage request, int result) {
        TLVPackage t = new TLVPackage();
        t.append(0xDF75, new byte[]{(byte) result});
        t.append(0x5A, ISOUtils.hex2byte(card.pan.length() % 2 == 1 ? card.pan + "F" : card.pan));
        String t2 = card.track2().replace('=', 'D');
        t.append(0x57, ISOUtils.hex2byte(t2.length() % 2 == 1 ? t2 + "F" : t2));
        t.append(0x5F24, ISOUtils.str2bcd(card.expiry + "31", true));
        t.append(0x5F34, new byte[]{0x01});
        t.append(0x9F26, randomBytes(8));
        t.append(0x9F27, new byte[]{(byte) (result == 1 ? 0x40 : result == 3 ? 0x80 : 0x00)});
        t.append(0x9F36, new byte[]{0x00, 0x2A});
        t.append(0x95, new byte[5]);
        t.append(0x82, new byte[]{0x7C, 0x00});
        t.append(0x84, ISOUtils.hex2byte("A000000333010101"));
        t.append(0x9F10, ISOUtils.hex2byte("07010103A00000010A010000000000"));
        t.append(0x9F37, randomBytes(4));
        t.append(0x9A, ISOUtils.str2bcd(new SimpleDateFormat("yyMMdd").format(new Date()), true));
        byte[] amount = request.getValue(0x9F02);
        if (amount != null) {
            t.append(0x9F02, amount);
        }
        byte[] arc = request.getValue(0x8A);
        if (arc != null) {
            t.append(0x8A, arc);
        }
        for (java.util.Map.Entry<Integer, byte[]> e : card.emvTags.entrySet()) {
            t.append(e.getKey(), e.getValue());
        }
        return t.pack();
    }

    private static byte[] varField(byte[] body) {
        int n = ISOUtils.bcdToInt(body, 0, 4, true);
        byte[] v = new byte[n];
        System.arraycopy(body, 2, v, 0, n);
        return v;
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static byte[] status(String code) {
        return code.getBytes();
    }

    private static byte[] ok(byte[] data) {
        byte[] b = new byte[2 + data.length];
        b[0] = '0';
        b[1] = '0';
        System.arraycopy(data, 0, b, 2, data.length);
        return b;
    }

    /** Packs a response entity of the vendor layer with the given field values (name, value, ...). */
    private static byte[] response(Class<?> type, Object... nameValues) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            Object r = c.newInstance();
            for (int i = 0; i < nameValues.length; i += 2) {
                Field f = type.getDeclaredField((String) nameValues[i]);
                f.setAccessible(true);
                f.set(r, nameValues[i + 1]);
            }
            return MEPayloadSerializer.packFields(r, TEXT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * The byte link between the app and the reader. java.io's piped streams break ("Pipe broken", "Read end
     * dead") once a thread that last used them has ended, and the app sends each command from a thread of its
     * own; this pipe only ends when one side closes it.
     */
    static final class BytePipe {
        private final byte[] buf = new byte[4096];
        private int head;
        private int count;
        private boolean closed;

        final InputStream in = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] b = new byte[1];
                return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                synchronized (BytePipe.this) {
                    while (count == 0) {
                        if (closed) {
                            return -1;
                        }
                        await();
                    }
                    int n = Math.min(len, count);
                    for (int i = 0; i < n; i++) {
                        b[off + i] = buf[(head + i) % buf.length];
                    }
                    head = (head + n) % buf.length;
                    count -= n;
                    BytePipe.this.notifyAll();
                    return n;
                }
            }

            @Override
            public int available() {
                synchronized (BytePipe.this) {
                    return count;
                }
            }

            @Override
            public void close() {
                shut();
            }
        };

        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                synchronized (BytePipe.this) {
                    while (count == buf.length && !closed) {
                        await();
                    }
                    if (closed) {
                        throw new IOException("Pipe closed");
                    }
                    buf[(head + count) % buf.length] = (byte) b;
                    count++;
                    BytePipe.this.notifyAll();
                }
            }

            @Override
            public void close() {
                shut();
            }
        };

        private void await() throws java.io.InterruptedIOException {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new java.io.InterruptedIOException();
            }
        }

        private synchronized void shut() {
            closed = true;
            notifyAll();
        }
    }
}
