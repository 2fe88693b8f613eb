// Stand-in for the card-reader vendor's SDK class (not published): turns commands into payloads and payloads
// into responses.
package com.newland.lakala.mtypex.cmd;

import com.newland.lakala.mtypex.cmd.desc.CommandDescription;

public interface CommandSerializer {
    <T extends DeviceCommand> CommandDescription getCmdDescription(T cmd);

    <T extends DeviceCommand> byte[] toRequestPayload(T cmd);

    <T extends DeviceCommand> DeviceResponse loadDeviceResponse(T cmd, byte[] payload);

    <T extends DeviceCommand> DeviceResponse loadNotifiedDeviceResponse(T cmd, byte[] payload);
}
