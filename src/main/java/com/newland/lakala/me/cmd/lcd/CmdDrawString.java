/*
 * Sends a string for the LCD to draw. The only field holds the text, written by StringSerializer
 * with a declared maximum of 2048, and the reply is an empty success response.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 在LCD液晶显示屏绘制一行字符串
 *
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x0E},responseClass= CmdDrawString.CmdDrawStringResponse.class)
public class CmdDrawString extends CommonDeviceCommand{
    @InstructionField(index = 0, maxLen = 2048, serializer = StringSerializer.class,name="字符内容")
    private String words;

    // The text is stored without a null or length check.
    public CmdDrawString(String words) {
        this.words = words;
    }

    /**
     * @ClassName: CmdDrawStringResponse
     *
     *
     * @Description:  绘制字符串命令响应包
     */
    @ResponseEntity
    public static class CmdDrawStringResponse extends AbstractSuccessResponse{

    }
}
