// Stand-in for the card-reader vendor's SDK class (not published): connects through the connector that
// supports the parameters' connection type and builds the device over a command executor.
package com.newland.lakala.mtypex;

import android.content.Context;

import com.newland.lakala.mtype.ConnectionCloseEvent;
import com.newland.lakala.mtype.Device;
import com.newland.lakala.mtype.DeviceDriver;
import com.newland.lakala.mtype.DeviceOutofLineException;
import com.newland.lakala.mtype.NotSupportedConnTypeException;
import com.newland.lakala.mtype.conn.DeviceConnParams;
import com.newland.lakala.mtype.conn.DeviceConnType;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.conn.DeviceConnection;
import com.newland.lakala.mtypex.conn.DeviceConnectionState;
import com.newland.lakala.mtypex.conn.DeviceConnector;
import com.newland.lakala.mtypex.conn.DeviceExecutor;
import com.newland.lakala.mtypex.conn.DeviceKeepAliveStrategy;
import com.newland.lakala.mtypex.conn.InvokeEvent;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AbstractDeviceDriver implements DeviceDriver {
    /** A connection that can tell when its peer went away. */
    public interface PeerClosable {
        void setOnClosed(Runnable onClosed);
    }

    public abstract AbstractDevice createDevice(DeviceExecutor deviceExecutor);

    public abstract DeviceKeepAliveStrategy getDeviceKeepAliveStrategy(DeviceConnParams params);

    public abstract List<DeviceConnector> initConnectors();

    public abstract int getMajorVersion();

    public abstract int getMinorVersion();

    @Override
    public Device connect(Context context, DeviceConnParams params,
                          final DeviceEventListener<ConnectionCloseEvent> closeListener) throws Exception {
        for (DeviceConnector connector : initConnectors()) {
            for (DeviceConnType type : connector.getSupportConnType()) {
                if (type == params.getConnectType()) {
                    final DeviceConnection conn = connector.create(context, params);
                    if (conn instanceof PeerClosable && closeListener != null) {
                        ((PeerClosable) conn).setOnClosed(new Runnable() {
                            @Override
                            public void run() {
                                closeListener.onEvent(new ConnectionCloseEvent(conn.getId()), null);
                            }
                        });
                    }
                    return createDevice(new Executor(conn, getDeviceKeepAliveStrategy(params)));
                }
            }
        }
        throw new NotSupportedConnTypeException(params.getConnectType(), "not supported conn type");
    }

    static class Executor implements DeviceExecutor {
        private final DeviceConnection conn;
        private final DeviceKeepAliveStrategy strategy;
        private volatile boolean busy;

        Executor(DeviceConnection conn, DeviceKeepAliveStrategy strategy) {
            this.conn = conn;
            this.strategy = strategy;
        }

        @Override
        public DeviceResponse invoke(DeviceCommand cmd) {
            return invoke(cmd, strategy.getDefaultExecTimeout(), TimeUnit.MILLISECONDS);
        }

        @Override
        public DeviceResponse invoke(DeviceCommand cmd, long timeout, TimeUnit tu) {
            if (conn.isClosed()) {
                throw new DeviceOutofLineException("device connection closed!");
            }
            busy = true;
            try {
                return conn.send(cmd, tu.toMillis(timeout));
            } catch (IOException e) {
                return new AbstractCommandInvoker.FailedResponse(new DeviceOutofLineException(e.getMessage()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new AbstractCommandInvoker.FailedResponse(e);
            } finally {
                busy = false;
            }
        }

        @Override
        public void invoke(DeviceCommand cmd, DeviceEventListener<InvokeEvent> listener) {
            invoke(cmd, strategy.getDefaultExecTimeout(), TimeUnit.MILLISECONDS, listener);
        }

        @Override
        public void invoke(final DeviceCommand cmd, final long timeout, final TimeUnit tu,
                           final DeviceEventListener<InvokeEvent> listener) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(new InvokeEvent(conn.getId(), invoke(cmd, timeout, tu)), null);
                }
            }).start();
        }

        @Override
        public DeviceResponse directInvoke(DeviceCommand cmd) throws IOException, InterruptedException {
            return conn.send(cmd, strategy.getDefaultExecTimeout());
        }

        @Override
        public void cancelCurrentExecCmd() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        strategy.doDefaultReset(conn);
                    } catch (Exception ignored) {
                    }
                }
            }).start();
        }

        @Override
        public void destroy() {
            try {
                conn.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public boolean isAlive() {
            return !conn.isClosed();
        }

        @Override
        public boolean isBusy() {
            return busy;
        }

        @Override
        public DeviceConnectionState getDeviceConnectionState() {
            return conn.isClosed() ? DeviceConnectionState.CLOSED
                    : busy ? DeviceConnectionState.BUSY : DeviceConnectionState.PREPARED;
        }
    }
}
