/*
 * Converts bitmaps to and from raw bytes and Base64 text and writes them to external storage as
 * files. Every encoding here uses JPEG at quality 100.
 */
package com.fenvetix.appcomponent.lakalaweex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class BitmapUtil {

  public static Bitmap Bytes2Bitmap(byte[] bytes) {
    // An empty array gives null without calling the decoder, which itself returns null for data it
    // cannot decode.
    if (bytes.length != 0) {
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    return null;
  }

  public static Bitmap base64ToBitmap(String base64String) {
    // Malformed Base64 makes decode throw, and that exception is not caught.
    byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
  }

  public static String bitmapToBase64(Bitmap bitmap) {
    String result = null;
    ByteArrayOutputStream baos = null;
    try {
      // A null bitmap returns null.
      if (bitmap != null) {
        baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the whole
        // image.
        baos.flush();
        baos.close();
        byte[] bitmapBytes = baos.toByteArray();
        result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (baos != null) {
          baos.flush();
          baos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * 随机生产文件名
   */
  private static String generateFileName() {
    return UUID.randomUUID().toString();
  }

  /**
   * 将bitmap生成文件保存到SD卡
   * <p>
   * 根据具体场景可传不同bitmap
   */
  public static String saveBitmap(Bitmap bitmap) {
    // Files go to a WxSDK folder under the external storage root, each with a random UUID name, so
    // every call writes a new file.
    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WxSDK/";
    File file;
    try {
      file = new File(filePath + generateFileName() + ".jpg");

      if (!file.exists()) {
        // Parent folders are created before the file, since createNewFile fails without them.
        file.getParentFile().mkdirs();
        file.createNewFile();
      }

      FileOutputStream fileOutputStream = new FileOutputStream(file);
      try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
      } finally {
        fileOutputStream.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
      // Returns null on any write failure, otherwise the saved file's absolute path.
      return null;
    }
    return file.getAbsolutePath();
  }

}
