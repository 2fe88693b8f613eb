/*
 * Driver for the ME series: it supplies a Bluetooth connector built around MEPayloadSerializer,
 * creates MESeriesDevice objects bound to a given executor, and picks a keep-alive strategy per
 * connection. The strategy sets the command timeout by connection type and resets the terminal by
 * sending a cancel-and-reset command, while reporting touch support as off.
 */
package com.newland.lakala.me;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.mtype.conn.DeviceConnParams;
import com.newland.lakala.mtype.conn.DeviceConnType;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractDeviceDriver;
import com.newland.lakala.mtypex.bluetooth.BlueToothConnector;
import com.newland.lakala.mtypex.conn.DeviceConnection;
import com.newland.lakala.mtypex.conn.DeviceConnector;
import com.newland.lakala.mtypex.conn.DeviceExecutor;
import com.newland.lakala.mtypex.conn.DeviceKeepAliveStrategy;
import com.newland.lakala.mtypex.serializer.MEPayloadSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MESeriesDriver extends AbstractDeviceDriver {
    /**
     * Static, so every driver instance shares this one list; it is filled once when the class
     * loads.
     */
    private static final List<DeviceConnector> deviceConnectors = new ArrayList<DeviceConnector>();

    static {
        deviceConnectors.add(new BlueToothConnector(new MEPayloadSerializer()));
    }


    public MESeriesDriver() {
    }

    @Override
    public AbstractDevice createDevice(DeviceExecutor deviceExecutor) {
        return new MESeriesDevice(deviceExecutor);
    }

    @Override
    public DeviceKeepAliveStrategy getDeviceKeepAliveStrategy(DeviceConnParams deviceConnParams) {
        // Audio connections get 12 seconds per command and all others 3; for example
        // AUDIOINOUT_V100 yields getDefaultExecTimeout() of 12000 ms.
        if (deviceConnParams.getConnectType() == DeviceConnType.AUDIOINOUT_V100) {
            return new DefaultKeepAliveStrategy(12);
        } else {
            return new DefaultKeepAliveStrategy(3);
        }
    }

    @Override
    public List<DeviceConnector> initConnectors() {
        // Returns the shared static list itself, so a caller that modifies it changes it for every
        // driver instance.
        return deviceConnectors;
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }


    @Override
    public int getMinorVersion() {
        return 0;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing MESeriesDriver, as
     * created in getDeviceKeepAliveStrategy.
     */
    public class DefaultKeepAliveStrategy implements DeviceKeepAliveStrategy {
        private int timeoutSec;

        public DefaultKeepAliveStrategy(int timeoutSec) {
            this.timeoutSec = timeoutSec;
        }

        @Override
        public void doDefaultReset(DeviceConnection deviceConnection) throws Exception {
            // A null connection is silently ignored; otherwise the reset command is sent with the
            // fixed timeout from getDefaultResetTimeout.
            if (deviceConnection != null) {
                deviceConnection.send(new CmdCancelAndReset(), getDefaultResetTimeout());
            }
        }

        @Override
        public long getDefaultResetTimeout() {
            return 3000;    //超时时间
        }

        @Override
        public long getDefaultExecTimeout() {
            // timeoutSec converted to milliseconds: 3 becomes 3000 and 12 becomes 12000.
            return TimeUnit.SECONDS.toMillis(timeoutSec);  //超时时间
        }

        @Override
        public boolean isKeyboardAwareSupported() {
            return false;
        }

        @Override
        public boolean isTouchAvailable() {
            return false;
        }

        @Override
        public int getTouchMaxFailedTimes() {
            // Touch support is reported off: these touch parameters return -1, and touch returns 0
            // without using the connection.
            return -1;
        }

        @Override
        public long getTouchDuringTime() {
            return -1;
        }

        @Override
        public long getTouchTimeout() {
            return -1;
        }

        @Override
        public int touch(DeviceConnection deviceConnection) throws Exception {
            return 0;
        }
    }

}
