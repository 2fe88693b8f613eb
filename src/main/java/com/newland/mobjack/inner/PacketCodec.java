/*
 * Static helpers for swipe data. parseTrack splits a track buffer into packet fields around its
 * ';' and '=' separators. encryptPacket frames raw bytes with a length header, a random nonce and
 * a timestamp, then RSA-encrypts them with a key loaded once by the static initializer.
 */
package com.newland.mobjack.inner;

import com.newland.crypto.RSAUtil;

import java.security.PublicKey;
import java.security.SecureRandom;

/**
 * 解析器。
 *
 */
public final class PacketCodec {

	/**
	 * 密钥。
	 */
	private static PublicKey publicKey;

	/**
	 * 随机数源。
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	static {
		String modulus = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGvaRroOJgSRTkARokSIzpxEDm0j7ALk32qI+7nxq3SMK+YpqhFdJgxtSHtIuiWMxPnqKyz4U7w02S+0las4XoWTTmlLtFFtAgnf7Z2MTJOL+IbUnplF7LuLGEbPSsPz/nFmWrTjNA9h9l2gZQbk6ckGDp8eUMREo6UVft+0RkTQIDAQAB";
		try {
			// If loading fails, the error is printed and publicKey stays null, and encryptPacket
			// still passes it to RSAUtil.
			publicKey = RSAUtil.getPublicKey(modulus);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析磁道。
	 * @param rawData 原始数据。
	 * @param length 长度。
	 * @return 磁道包。
	 */
	public static SwipePacket parseTrack(byte[] rawData, int length) {
		if (rawData == null) {
			return null;
		}
		SwipePacket packet = new SwipePacket();
		int end = -1;
		int start = 0;
		// The last ';' and the last '=' within the first length bytes win. Example: ';' at 0 and
		// '=' at 17 give start 1 and width 16, so pan takes bytes 1-4, expiry bytes 13-16, and
		// serial bytes 18-21 when end + 5 is below the array length. With no '=' the width is
		// negative and an empty packet is returned.
		for (int i = 0; i < length; i++) {
			if (rawData[i] == ';') {
				start = i + 1;
			}
			if (rawData[i] == '=') {
				end = i;
			}
		}
		if (start >= 0) {
			int width = end - start;
			if ((width > 12) && (width <= 19)) {
				packet.setPan(new String(rawData, start, 4));
				packet.setExpiry(new String(rawData, end - 4, 4));
				if (end + 5 < rawData.length) {
					packet.setSerial(new String(rawData, end + 1, 4));
				}
			}
		}
		return packet;
	}

	/**
	 * 数据包打包。
	 * @param rawData 原始数据。
	 * @param length 长度。
	 * @return 加密数据。
	 */
	public static byte[] encryptPacket(byte[] rawData, int length) {
		if ((rawData == null) || (rawData.length == 0)) {
			return null;
		}
		byte[] buffer = null;
		// The layout is size = length + 18 bytes: a two-byte big-endian length, the data, 8 random
		// bytes, and 8 timestamp bytes; for length 10 these are bytes 0-1, 2-11, 12-19 and 20-27.
		int size = length + 2 + 16;
		try {
			buffer = new byte[size];
			//长度
			buffer[0] = (byte) ((length >> 8) & 0xFF);
			buffer[1] = (byte) (length & 0xFF);
			System.arraycopy(rawData, 0, buffer, 2, length);

			//随机数
			byte[] nonce = new byte[8];
			RANDOM.nextBytes(nonce);
			System.arraycopy(nonce, 0, buffer, length + 2, nonce.length);
			for (int i = 0; i < nonce.length; i++) {
				nonce[i] = 0;
			}

			//时间戳
			long timestamp = System.currentTimeMillis();
			// Each pass writes the low byte from the end backwards and rotates the next byte into
			// place, so the timestamp is stored big-endian.
			for (int i = 0; i < 8; i++) {
				buffer[size - i - 1] = (byte) (timestamp % 256);
				timestamp = Long.rotateRight(timestamp, 8);
			}

			byte[] encrypted = RSAUtil.encrypt(buffer, publicKey);

			return encrypted;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The plaintext buffer is zeroed on every path; the returned array is the separate RSA
			// output.
			if (buffer != null) {
				for (int i = 0; i < buffer.length; i++) {
					buffer[i] = 0;
				}
			}
		}
		return null;
	}
}
