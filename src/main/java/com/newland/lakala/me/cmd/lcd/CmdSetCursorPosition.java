/*
 * Command that moves the LCD cursor to a point. It sends x then y, each as a two-byte integer
 * through Integer2Serializer, in field index order, and the reply carries only the success status.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.mtype.module.common.lcd.Point;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 设置LCD光标位置
 */
@CommandEntity(
    cmdCode = {(byte) 0xA1, (byte) 0x04}, responseClass = CmdSetCursorPosition.CmdSetCursorPositionResponse.class)
public class CmdSetCursorPosition extends CommonDeviceCommand {

    @InstructionField(index = 0, name = "", fixLen = 2, maxLen = 2,
        serializer = Integer2Serializer.class)
    private int x;
    @InstructionField(index = 1, name = "", fixLen = 2, maxLen = 2,
        serializer = Integer2Serializer.class)
    private int y;

    // The coordinates are copied at construction, so later changes to the Point do not alter the
    // command; a null point fails here with NullPointerException.
    public CmdSetCursorPosition(Point selectedPoint) {
        this.x = selectedPoint.getX();
        this.y = selectedPoint.getY();
    }

    @ResponseEntity
    public static class CmdSetCursorPositionResponse extends AbstractSuccessResponse {

    }
}
