/*
 * Queries the current LCD font size. The empty request returns four one-byte fields: Chinese
 * character width and height, then ordinary character width and height, decoded in that order into
 * CmdGetFontSizeResponse. Callers can read each value alone or take all four together as a
 * FontSize.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtype.module.common.lcd.FontSize;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 获取LCD液晶显示屏当前显示字体大小命令
 *
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x0C},responseClass= CmdGetFontSize.CmdGetFontSizeResponse.class)
public class CmdGetFontSize extends CommonDeviceCommand{
    /**
     * @ClassName: CmdGetFontSizeResponse
     *
     *
     * @Description: 获取字体大小命令响应包
     */
    @ResponseEntity
    public static class CmdGetFontSizeResponse extends AbstractSuccessResponse{
        /**
         * 汉字宽度
         */
        public int getChineseCharWidth(){
            return this.chineseCharWidth;
        }

        /**
         * 汉字高度
         * @return
         */
        public int getChineseCharHeight(){
            return this.chineseCharHeight;
        }

        /**
         * 字符宽度
         * @return
         */
        public int getCharWidth() {
            return charWidth;
        }
        /**
         * 字符高度
         * @return
         */
        public int getCharHeight() {
            return charHeight;
        }

        /**
         * Passes the fields in the order Chinese width, Chinese height, char width, char height. A
         * reply of 16, 16, 8, 16 therefore builds a FontSize from those four numbers in that
         * order, and swapping arguments here would mix up the values.
         */
        public FontSize getFontSize(){
            return new FontSize(chineseCharWidth, chineseCharHeight, charWidth, charHeight);
        }

        @InstructionField(index = 0, maxLen = 1, serializer = IntegerSerializer.class, fixLen = 1, name = "汉字宽度")
        private int chineseCharWidth;
        @InstructionField(index = 1, maxLen = 1, serializer = IntegerSerializer.class, fixLen = 1, name = "汉字高度")
        private int chineseCharHeight;
        @InstructionField(index = 2, maxLen = 1, serializer = IntegerSerializer.class, fixLen = 1, name = "字符宽度")
        private int charWidth;
        @InstructionField(index = 3, maxLen = 1, serializer = IntegerSerializer.class, fixLen = 1, name = "字符高度")
        private int charHeight;
    }
}
