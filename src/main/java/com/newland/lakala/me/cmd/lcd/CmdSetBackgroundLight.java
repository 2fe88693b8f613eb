/*
 * Command that turns the LCD backlight off or restores it. The single boolean is sent as one byte
 * through BooleanSerializer. The reply carries only the success status handled by
 * AbstractSuccessResponse.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.BooleanSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 关闭/恢复LCD背光灯的命令
 */
@CommandEntity(
    cmdCode = {(byte) 0xA1, (byte) 0x0B}, responseClass = CmdSetBackgroundLight.CmdSetBackgroundLightResponse.class)
public class CmdSetBackgroundLight extends CommonDeviceCommand {

    @InstructionField(index = 0, name = "", fixLen = 1, maxLen = 1,
        serializer = BooleanSerializer.class)
    private boolean isEnable;

    // The flag is stored as given and serialized when the framework sends the command.
    public CmdSetBackgroundLight(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @ResponseEntity
    public static class CmdSetBackgroundLightResponse extends AbstractSuccessResponse {

    }

}
