// Stand-in for the card-reader vendor's SDK class (not published): a connected device over one executor.
package com.newland.lakala.mtypex;

import com.newland.lakala.mtype.Device;
import com.newland.lakala.mtypex.conn.DeviceExecutor;

public abstract class AbstractDevice implements Device {
    protected final DeviceExecutor deviceExecutor;

    protected AbstractDevice(DeviceExecutor deviceExecutor) {
        this.deviceExecutor = deviceExecutor;
    }

    public DeviceExecutor getDeviceExecutor() {
        return deviceExecutor;
    }

    @Override
    public boolean isAlive() {
        return deviceExecutor.isAlive();
    }

    @Override
    public void destroy() {
        deviceExecutor.destroy();
    }
}
