// Stand-in for the WiFi card reader box (the device can't be had): a peer on this machine that beacons
// "LKL_IDT_MOFi-0" over UDP to port 9889 and serves the reader's TCP port 9888. A command frame
// AA 02 <cmd> 00 0F <xor> is answered with 55 <len> <status 2 bytes> <data> 0F <xor> (xor of all bytes
// before it): command 03 gives the KSN (status 0300), command 0A a swipe (status 0A00, or 0A02 when no card comes,
// 0A03 when the swipe fails) from the card the run presents (StandInCard).
package readers;

import com.newland.lakala.mtype.util.ISOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;

public class WifiReader {
    public static final int TCP_PORT = 9888;
    public static final int UDP_PORT = 9889;

    private final InetAddress host;
    private volatile boolean running = true;
    private ServerSocket server;
    private final SecureRandom random = new SecureRandom();

    private WifiReader(InetAddress host) {
        this.host = host;
    }

    /** Starts beaconing to and serving on host (this machine). */
    public static WifiReader start(InetAddress host) throws IOException {
        WifiReader reader = new WifiReader(host);
        reader.server = new ServerSocket();
        reader.server.setReuseAddress(true);
        reader.server.bind(new java.net.InetSocketAddress(host, TCP_PORT));
        Thread beacon = new Thread(reader::beacon, "standin-wifi-beacon");
        beacon.setDaemon(true);
        beacon.start();
        Thread serve = new Thread(reader::serve, "standin-wifi-reader");
        serve.setDaemon(true);
        serve.start();
        return reader;
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void beacon() {
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] msg = "LKL_IDT_MOFi-0".getBytes();
            while (running) {
                socket.send(new DatagramPacket(msg, msg.length, host, UDP_PORT));
                Thread.sleep(300);
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private void serve() {
        while (running) {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                byte[] cmd = new byte[6];
                int n = 0;
                while (n < 6) {
                    int r = in.read(cmd, n, 6 - n);
                    if (r < 0) {
                        break;
                    }
                    n += r;
                }
                if (n < 6 || cmd[0] != (byte) 0xAA || xor(cmd, 5) != cmd[5]) {
                    continue;
                }
                out.write(answer(cmd[2]));
                out.flush();
                Thread.sleep(200);
            } catch (IOException | InterruptedException e) {
                // next connection
            }
        }
    }

    private byte[] answer(byte command) {
        StandInCard card = StandInCard.current();
        if (command == 0x03) {
            return frame(0x0300, ISOUtils.hex2byte(card.ksn));
        }
        if (card.event == StandInCard.Event.TIMEOUT) {
            return frame(0x0A02, new byte[0]);
        }
        if (card.event == StandInCard.Event.REMOVED) {
            return frame(0x0A03, new byte[0]);
        }
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        d.write(card.track1().length());
        d.write(card.track2().length());
        d.write(card.track3().length());
        String pan = card.pan;
        while (pan.length() < 20) {
            pan += "A";
        }
        d.write(ISOUtils.hex2byte(pan), 0, 10);
        byte[] rnd = new byte[8];
        random.nextBytes(rnd);
        d.write(rnd, 0, 8);
        String t2 = card.track2().replace('=', 'D');
        byte[] tracks = ISOUtils.hex2byte(t2.length() % 2 == 1 ? t2 + "F" : t2);
        d.write(tracks, 0, tracks.length);
        byte[] expiry = card.expiry.getBytes();
        d.write(expiry, 0, expiry.length);
        return frame(0x0A00, d.toByteArray());
    }

    private static byte[] frame(int status, byte[] data) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x55);
        f.write(2 + data.length);
        f.write(status >> 8);
        f.write(status & 0xFF);
        f.write(data, 0, data.length);
        f.write(0x0F);
        byte[] b = f.toByteArray();
        f.write(xor(b, b.length));
        return f.toByteArray();
    }

    static byte xor(byte[] b, int len) {
        byte x = 0;
        for (int i = 0; i < len; i++) {
            x ^= b[i];
        }
        return x;
    }
}
