/*
 * Packs a bitmap and encrypted device info into one Base64 string. encode builds the device-info
 * JSON, RSA-encrypts it in blocks, and lays out a buffer of the ASCII tag STID, a little-endian
 * byte count of the encrypted info, the encrypted info, then the JPEG bytes.
 */
package com.sensetime.senseid.sdk.ocr.deviceinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.sensetime.senseid.sdk.ocr.common.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class PacketEncoder {
  public static String encode(
      @Nullable final Context context, final Bitmap bitmap, final int quality) {
    final ByteBuffer magic = ByteBuffer.allocate(4);
    magic.put("STID".getBytes(Charset.forName("UTF-8")));
    final ByteBuffer deviceInfo =
        rsaEncrypt(DeviceInfo.SingletonHolder.getInstance().buildDeviceInfo(context).getBytes());

    final ByteBuffer deviceInfoLen = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
    // The limit equals the encrypted length since the buffer is a fresh wrap; if encryption fails
    // this writes 0 and no info bytes follow.
    deviceInfoLen.putInt(deviceInfo.limit());
    final ByteBuffer imageData = ByteBuffer.wrap(ImageUtil.bitmapToJpeg(bitmap, quality));
    // For 256 encrypted bytes and a 5000-byte JPEG the buffer is 5000 + 4 + 4 + 256 = 5264 bytes.
    final ByteBuffer data =
        ByteBuffer.allocate(
            imageData.limit() + 4 /*magic*/ + 4 /*device info length */ + deviceInfo.limit());
    data.put(magic.array()).put(deviceInfoLen.array()).put(deviceInfo.array()).put(imageData.array());
    return Base64.encodeToString(data.array(), Base64.NO_WRAP);
  }

  private static ByteBuffer rsaEncrypt(byte[] data) {
    try {
      String desB64PublicKeyStr =
          "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDX5cvblqf/JLaDOLDbj3V9+UzqDhu/1762Pb7wgCeaKiYneUH/BEL81NMGHVp33ny4RLVIETCeWv05nYCuWQX9AijXkPpw9qvqE8x1nZY6wlTQM6VuBBlb1mbmWv4jSdiweGpmjBne/q087SNewCGL/MsFVmZPGfpu1QpstabmzwIDAQAB";
      X509EncodedKeySpec keySpec =
          new X509EncodedKeySpec(Base64.decode(desB64PublicKeyStr, Base64.NO_WRAP));
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      PublicKey publicKey = keyFactory.generatePublic(keySpec);

      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);
      final int inputLen = data.length;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int offset = 0;
      int i = 0;
      byte[] cache;

      // Encrypts in slices of at most 117 bytes, each giving its own ciphertext block appended to
      // out; a 300-byte input runs doFinal on bytes 0..117, 117..234 and the last 66.
      while (inputLen - offset > 0) {
        if (inputLen - offset > 117) {
          cache = cipher.doFinal(data, offset, 117);
        } else {
          cache = cipher.doFinal(data, offset, inputLen - offset);
        }
        out.write(cache, 0, cache.length);
        i++;
        offset = 117 * i;
      }
      byte[] encryptedData = out.toByteArray();
      out.close();

      return ByteBuffer.wrap(encryptedData);
    } catch (Exception e) {
      return ByteBuffer.wrap(new byte[0]);
    }
  }

}
