/*
 * Command that sets the LCD font colour. It sends a two-byte Color through ColorSerializer
 * followed by a one-byte type, in field index order, and its reply carries only the success
 * status.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.ColorSerializer;
import com.newland.lakala.mtype.module.common.lcd.Color;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 设置字体颜色命令
 */
@CommandEntity(
    cmdCode = {(byte) 0xA1, (byte) 0x0D}, responseClass = CmdSetFontColor.CmdSetFontColorResponse.class)
public class CmdSetFontColor extends CommonDeviceCommand {

    // The Color is encoded by ColorSerializer into exactly two bytes, placed before the type byte.
    @InstructionField(index = 0, name = "", fixLen = 2, maxLen = 2,
        serializer = ColorSerializer.class)
    private Color color;
    //颜色设置类型
    @InstructionField(index = 1, name = "", fixLen = 1, maxLen = 1,
        serializer = ByteSerializer.class)
    private byte type;

    // Both values are stored unchanged; the type byte is written as given by ByteSerializer.
    public CmdSetFontColor(Color color, byte type) {
        this.color = color;
        this.type = type;
    }

    @ResponseEntity
    public static class CmdSetFontColorResponse extends AbstractSuccessResponse {

    }
}
