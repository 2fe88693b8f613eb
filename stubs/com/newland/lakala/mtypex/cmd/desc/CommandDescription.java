// Stand-in for the card-reader vendor's SDK class (not published): a command's code and response class.
package com.newland.lakala.mtypex.cmd.desc;

import com.newland.lakala.mtypex.cmd.DeviceResponse;

public class CommandDescription {
    private final byte[] cmdCode;
    private final Class<? extends DeviceResponse> responseClass;

    public CommandDescription(byte[] cmdCode, Class<? extends DeviceResponse> responseClass) {
        this.cmdCode = cmdCode;
        this.responseClass = responseClass;
    }

    public byte[] getCmdCode() {
        return cmdCode;
    }

    public Class<? extends DeviceResponse> getResponseClass() {
        return responseClass;
    }
}
