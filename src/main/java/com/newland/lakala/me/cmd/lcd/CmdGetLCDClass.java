/*
 * Queries the LCD's pixel width, height and screen type. The reply decodes two two-byte sizes and
 * a one-byte type, the last through the nested ScreenTypeSerializer. getLCDClass wraps all three
 * values into an LCDClass.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.mtype.module.common.lcd.LCDClass;
import com.newland.lakala.mtype.module.common.lcd.ScreenType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 获取LCD液晶显示屏信息，屏幕宽高
 *
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x06}, responseClass = CmdGetLCDClass.CmdGetLCDClassResponse.class)
public class CmdGetLCDClass extends CommonDeviceCommand {

    // Gives AbstractEnumSerializer the ScreenType class and a table of single-byte codes. The
    // screenType reply field uses this serializer.
    public static class ScreenTypeSerializer extends AbstractEnumSerializer{
        @SuppressWarnings("unchecked")
        public ScreenTypeSerializer() {
            super(ScreenType.class,new byte[][]{{0x00},{0x01}});
        }
    }

    @ResponseEntity
    public static class CmdGetLCDClassResponse extends AbstractSuccessResponse {

        public int getWidth() {
            return width;
        }


        public int getHeight() {
            return height;
        }

        public ScreenType getScreenType() {
            return screenType;
        }

        /**
         * Creates a new LCDClass from the decoded width, height and screenType on each call.
         * screenType stays null if it was never decoded.
         */
        public LCDClass getLCDClass(){
            return new LCDClass(this.width, this.height, this.screenType);
        }

        @InstructionField(index = 0, maxLen = 2, serializer = Integer2Serializer.class,name="像素宽度", fixLen = 2)
        private int width;
        @InstructionField(index = 1, maxLen = 2, serializer = Integer2Serializer.class,name="像素高度", fixLen = 2)
        private int height;
        @InstructionField(index = 2, maxLen = 1, serializer = ScreenTypeSerializer.class,name="液晶屏类型", fixLen = 1)
        private ScreenType screenType;
    }
}
