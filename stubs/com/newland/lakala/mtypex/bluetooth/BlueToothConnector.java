// Stand-in for the card-reader vendor's SDK class (not published): opens the SPP (RFCOMM) byte link to the
// reader and runs the duplex frame connection over it. The link comes from linkFactory: a Bluetooth socket, or
// the stand-in reader that a run installs in its place.
package com.newland.lakala.mtypex.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.newland.lakala.mtype.conn.DeviceConnParams;
import com.newland.lakala.mtype.conn.DeviceConnType;
import com.newland.lakala.mtypex.AbstractDeviceDriver;
import com.newland.lakala.mtypex.cmd.CommandSerializer;
import com.newland.lakala.mtypex.conn.AbstractDuplexDeviceConnection;
import com.newland.lakala.mtypex.conn.DeviceConnection;
import com.newland.lakala.mtypex.conn.DeviceConnector;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BlueToothConnector implements DeviceConnector {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** A byte link to a reader. */
    public interface Link extends Closeable {
        InputStream in() throws IOException;

        OutputStream out() throws IOException;
    }

    public interface LinkFactory {
        Link open(Context ctx, String address, boolean insecure) throws IOException;
    }

    public static final LinkFactory SOCKET = new LinkFactory() {
        @Override
        public Link open(Context ctx, String address, boolean insecure) throws IOException {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            final BluetoothSocket socket = insecure ? device.createInsecureRfcommSocketToServiceRecord(SPP_UUID)
                    : device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            return new Link() {
                @Override
                public InputStream in() throws IOException {
                    return socket.getInputStream();
                }

                @Override
                public OutputStream out() throws IOException {
                    return socket.getOutputStream();
                }

                @Override
                public void close() throws IOException {
                    socket.close();
                }
            };
        }
    };

    public static volatile LinkFactory linkFactory = SOCKET;

    private final CommandSerializer serializer;

    public BlueToothConnector(CommandSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public DeviceConnType[] getSupportConnType() {
        return new DeviceConnType[]{DeviceConnType.BLUETOOTH_V100};
    }

    @Override
    public DeviceConnection create(Context ctx, DeviceConnParams params) throws Exception {
        Link link = linkFactory.open(ctx, params.getParam(BlueToothV100ConnParams.BT_ADDRESS),
                Boolean.parseBoolean(params.getParam(BlueToothV100ConnParams.BT_INSECURE)));
        Connection conn = new Connection(serializer, link);
        conn.serviceStart();
        return conn;
    }

    static class Connection extends AbstractDuplexDeviceConnection implements AbstractDeviceDriver.PeerClosable {
        private final Link link;
        private final InputStream in;
        private final OutputStream out;
        private volatile Runnable onClosed;
        private volatile boolean closedByUs;

        Connection(CommandSerializer serializer, Link link) throws IOException {
            super(serializer);
            this.link = link;
            this.in = link.in();
            this.out = link.out();
        }

        @Override
        public void setOnClosed(Runnable onClosed) {
            this.onClosed = onClosed;
        }

        @Override
        public void write(byte[] requestContent) throws IOException {
            out.write(requestContent);
            out.flush();
        }

        @Override
        public int read(byte[] buffer) throws ReadTimeout, IOException, InterruptedException {
            return read(buffer, 0, buffer.length);
        }

        @Override
        public int read(byte[] buffer, int offset, int len) throws ReadTimeout, IOException, InterruptedException {
            int done = 0;
            while (done < len) {
                int n = in.read(buffer, offset + done, len - done);
                if (n < 0) {
                    throw new IOException("bluetooth link closed");
                }
                done += n;
            }
            return done;
        }

        @Override
        public void clearBuffer(int len) throws IOException, InterruptedException {
            int n = Math.min(len, in.available());
            if (n > 0) {
                in.skip(n);
            }
        }

        @Override
        public void close() {
            closedByUs = true;
            super.close();
        }

        @Override
        public void implClose() {
            try {
                link.close();
            } catch (IOException ignored) {
            }
            Runnable r = onClosed;
            if (!closedByUs && r != null) {
                r.run();
            }
        }
    }
}
