/*
 * Builds a draw-picture command from a PicBitmap. The constructor flattens the start point, size
 * and Bitmap into five annotated fields: two-byte coordinates and sizes, then image data encoded
 * by BitmapSerializer. The reply carries no fields.
 */
package com.newland.lakala.me.cmd.lcd;

import android.graphics.Bitmap;

import com.newland.lakala.me.cmd.serializer.BitmapSerializer;
import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.mtype.module.common.lcd.PicBitmap;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 绘制图片命令
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x07}, responseClass = CmdDrawBitmap.CmdDrawBitmapResponse.class)
public class CmdDrawBitmap extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 2, serializer = Integer2Serializer.class,name="X坐标", fixLen = 2)
    private int x;
    @InstructionField(index = 1, maxLen = 2, serializer = Integer2Serializer.class,name="Y坐标", fixLen = 2)
    private int y;
    @InstructionField(index = 2, maxLen = 2, serializer = Integer2Serializer.class,name="图片宽度", fixLen = 2)
    private int width;
    @InstructionField(index = 3, maxLen = 2, serializer = Integer2Serializer.class,name="图片高度", fixLen = 2)
    private int height;
    @InstructionField(index = 4, maxLen = 1024, serializer = BitmapSerializer.class,name="图片")
    private Bitmap bitmap;

    // The start point and every getter result are dereferenced, so a null PicBitmap or start point
    // throws NullPointerException. Width and height come from the PicBitmap's own getters and are
    // not measured from the Bitmap.
    public CmdDrawBitmap(PicBitmap bitmap){
        this.x = bitmap.getStartPoint().getX();
        this.y = bitmap.getStartPoint().getY();
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap.getBitmap();
    }

    @ResponseEntity
    public static class CmdDrawBitmapResponse extends AbstractSuccessResponse {

    }
}
