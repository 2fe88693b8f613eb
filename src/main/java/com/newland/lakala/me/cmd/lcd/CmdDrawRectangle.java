/*
 * Builds a rectangle-drawing command from a PicRectangle by copying its start point, width,
 * height, fill mode and color into six annotated fields. Coordinates and sizes use two-byte
 * fields. The fill mode uses a one-byte field written by the nested FilledTypeSerializer, and the
 * color a two-byte field from ColorSerializer. The reply has no fields of its own.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.me.cmd.serializer.ColorSerializer;
import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.mtype.module.common.lcd.Color;
import com.newland.lakala.mtype.module.common.lcd.FilledType;
import com.newland.lakala.mtype.module.common.lcd.PicRectangle;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 绘制矩形命令
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x09}, responseClass = CmdDrawRectangle.CmdDrawRectangleResponse.class)
public class CmdDrawRectangle extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 2, serializer = Integer2Serializer.class,name="起点X坐标", fixLen = 2)
    private int x;
    @InstructionField(index = 1, maxLen = 2, serializer = Integer2Serializer.class,name="起点Y坐标", fixLen = 2)
    private int y;
    @InstructionField(index = 2, maxLen = 2, serializer = Integer2Serializer.class,name="矩形的宽", fixLen = 2)
    private int width;
    @InstructionField(index = 3, maxLen = 2, serializer = Integer2Serializer.class,name="矩形的高", fixLen = 2)
    private int height;
    @InstructionField(index = 4, maxLen = 1, serializer = FilledTypeSerializer.class,fixLen = 1,name="模式")
    private FilledType filledType;
    @InstructionField(index = 5, maxLen = 2, serializer = ColorSerializer.class,fixLen = 2,name="颜色值")
    private Color color;

    // A null PicRectangle or start point throws NullPointerException. The size, fill mode and
    // color are stored unchecked.
    public CmdDrawRectangle(PicRectangle rectangle){
        this.x = rectangle.getStartPoint().getX();
        this.y = rectangle.getStartPoint().getY();
        this.width = rectangle.getWidth();
        this.height = rectangle.getHeight();
        this.filledType = rectangle.getFilledType();
        this.color = rectangle.getColor();
    }

    @ResponseEntity
    public static class CmdDrawRectangleResponse extends AbstractSuccessResponse{

    }

    // Adapts AbstractEnumSerializer to FilledType by handing it the enum class and a table of
    // single-byte codes. The filledType request field uses this serializer.
    public static class FilledTypeSerializer extends AbstractEnumSerializer{

        @SuppressWarnings("unchecked")
        public FilledTypeSerializer() {
            super(FilledType.class,new byte[][]{{0x01},{0x00}});
        }
    }
}
