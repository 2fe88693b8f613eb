/*
 * Sends a string to draw together with a one-byte display-time field. It uses the same command
 * code as CmdDrawString, with showtime following the text. The reply is an empty success response.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 在LCD液晶显示屏绘制一行字符串，并指定显示时间
 *
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x0E},responseClass= CmdDrawStringWithinTime.CmdDrawStringResponse.class)
public class CmdDrawStringWithinTime extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 2048, serializer = StringSerializer.class,name="字符内容")
    private String words;
    @InstructionField(index = 1, maxLen = 1, serializer = IntegerSerializer.class,name="显示字符串时间", fixLen = 1)
    private Integer showtime;

    // The int showTime is boxed into the Integer field and is not checked against the one-byte
    // width.
    public CmdDrawStringWithinTime(String words, int showTime) {
        this.words = words;
        this.showtime = showTime;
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
