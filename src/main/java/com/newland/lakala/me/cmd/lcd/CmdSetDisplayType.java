/*
 * Command that sets how the LCD displays content. It sends the given DispType as a single byte
 * through DispTypeSerializer, and the reply carries only the success status handled by
 * AbstractSuccessResponse.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.DispTypeSerializer;
import com.newland.lakala.mtype.module.common.lcd.DispType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * LCD显示方式的设置
 */
@CommandEntity(
    cmdCode = {(byte) 0xA1, (byte) 0x02}, responseClass = CmdSetDisplayType.CmdSetDispTypeResponse.class)
public class CmdSetDisplayType extends CommonDeviceCommand {

    @InstructionField(index = 0, name = "", fixLen = 1, maxLen = 1,
        serializer = DispTypeSerializer.class)
    private DispType dispType;

    // The DispType is stored as given; its conversion to a byte happens only when the framework
    // serializes the field.
    public CmdSetDisplayType(DispType dispType) {
        super();
        this.dispType = dispType;
    }

    @ResponseEntity
    public static class CmdSetDispTypeResponse extends AbstractSuccessResponse {

    }
}
