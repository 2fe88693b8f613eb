/*
 * Command that sets the LCD refresh mode. It sends a FlushType as one byte through the nested enum
 * serializer, and the reply has no fields beyond the success status.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.mtype.module.common.lcd.FlushType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 刷新方式设置
 */
@CommandEntity(
    cmdCode = {(byte) 0xA1, (byte) 0x03}, responseClass = CmdSetFlushType.CmdSetFlushTypeResponse.class)
public class CmdSetFlushType extends CommonDeviceCommand {

    @InstructionField(index = 0, name = "", fixLen = 1, maxLen = 1,
        serializer = FlushTypeSerializer.class)
    private FlushType flushType;

    public CmdSetFlushType(FlushType flushType) {
        this.flushType = flushType;
    }

    @ResponseEntity
    public static class CmdSetFlushTypeResponse extends AbstractSuccessResponse {

    }

    // Gives AbstractEnumSerializer the FlushType class together with two one-byte codes, 0x00 and
    // 0x01, which are the only values this serializer is given for the field.
    public static class FlushTypeSerializer extends AbstractEnumSerializer {
        public FlushTypeSerializer() {
            super(FlushType.class, new byte[] {0x00}, new byte[] {0x01});
        }
    }
}
