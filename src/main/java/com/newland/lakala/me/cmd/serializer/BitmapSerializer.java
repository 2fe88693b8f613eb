/*
 * Moves images between Android Bitmap objects and encoded bytes. pack compresses a Bitmap to PNG
 * and returns null for any other object or for null input. unpack hands the byte slice to
 * BitmapFactory, which decodes whatever image format the bytes hold.
 */
package com.newland.lakala.me.cmd.serializer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newland.lakala.mtypex.serializer.Serializer;

import java.io.ByteArrayOutputStream;

public class BitmapSerializer implements Serializer {


    /**
     * Returns null for null data; BitmapFactory also returns null when the bytes cannot be
     * decoded.
     */
    public static Bitmap BytesToBitmap(byte[] data, int off, int len) {
        if (data != null) {
            return BitmapFactory.decodeByteArray(data, off, len);
        } else {
            return null;
        }
    }

    private static byte[] bitmapToBytes(Bitmap bitmap) {
        byte[] imgByte = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            imgByte = baos.toByteArray();
        }
        return imgByte;
    }

    @Override
    public byte[] pack(Object obj) throws Exception {
        if (obj instanceof Bitmap) {
            return bitmapToBytes((Bitmap) obj);
        }
        return null;
    }

    @Override
    public Object unpack(byte[] bytes, int off, int len) throws Exception {

        return BytesToBitmap(bytes, off, len);
    }
}
