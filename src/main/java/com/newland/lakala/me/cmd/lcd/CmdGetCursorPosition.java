/*
 * Asks the device for the current cursor position. The request is empty, and the reply decodes two
 * two-byte fields into x and y, which the response exposes one at a time or as a Point.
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
 * 获取当前光标的位置，目前只支持文字的光标位置
 *
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x05}, responseClass = CmdGetCursorPosition.CmdGetCursorPositionResponse.class)
public class CmdGetCursorPosition extends CommonDeviceCommand {
    @ResponseEntity
    public static class CmdGetCursorPositionResponse extends AbstractSuccessResponse {

        /**
         * Builds a new Point from the decoded ints on every call, so changing the returned Point
         * does not alter the response.
         */
        public Point getPosition() {
            return new Point(this.x, this.y);
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        @InstructionField(index = 0, maxLen = 2, serializer = Integer2Serializer.class,name="X坐标", fixLen = 2)
        private int x;
        @InstructionField(index = 1, maxLen = 2, serializer = Integer2Serializer.class,name="Y坐标", fixLen = 2)
        private int y;
    }
}
