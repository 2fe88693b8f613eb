/*
 * Builds a command that draws a straight line on the LCD. The constructor copies the two endpoints
 * of a PicLine into four two-byte coordinate fields and its Color into a two-byte field encoded by
 * ColorSerializer. The reply is an empty success response.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.ColorSerializer;
import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.mtype.module.common.lcd.Color;
import com.newland.lakala.mtype.module.common.lcd.PicLine;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 在LCD液晶显示屏绘制一条直线
 *
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x08},responseClass= CmdDrawLine.CmdDrawLineResponse.class)
public class CmdDrawLine extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 2, serializer = Integer2Serializer.class,name="起点X坐标", fixLen = 2)
    private int startX;
    @InstructionField(index = 1, maxLen = 2, serializer = Integer2Serializer.class,name="起点Y坐标", fixLen = 2)
    private int startY;
    @InstructionField(index = 2, maxLen = 2, serializer = Integer2Serializer.class,name="终点X坐标", fixLen = 2)
    private int endX;
    @InstructionField(index = 3, maxLen = 2, serializer = Integer2Serializer.class,name="终点Y坐标", fixLen = 2)
    private int endY;
    @InstructionField(index = 4, maxLen = 2, serializer = ColorSerializer.class,name="颜色值", fixLen = 2)
    private Color color;

    // Each endpoint is read through its Point getters, so a PicLine whose start or end point is
    // null throws NullPointerException here. The color is stored without a check.
    public CmdDrawLine(PicLine line){
        this.startX = line.getStartPoint().getX();
        this.startY = line.getStartPoint().getY();
        this.endX = line.getEndPoint().getX();
        this.endY = line.getEndPoint().getY();
        this.color = line.getColor();
    }

    /**
     * @ClassName: CmdDrawLineResponse
     *
     *
     * @Description: 绘制直线app命令响应包
     */
    @ResponseEntity
    public static class CmdDrawLineResponse extends AbstractSuccessResponse{

    }
}
