/*
 * Event handed to listeners of the executor's listener-style invoke, pairing a source string with
 * the command's device response.
 */
package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtype.event.AbstractDeviceEvent;
import com.newland.lakala.mtypex.cmd.DeviceResponse;

public class InvokeEvent extends AbstractDeviceEvent {

    private DeviceResponse deviceResponse;

    public InvokeEvent(String source, DeviceResponse deviceResponse) {
        super(source);
        this.deviceResponse = deviceResponse;
    }

    public DeviceResponse getDeviceResponse() {
        return deviceResponse;
    }

}
