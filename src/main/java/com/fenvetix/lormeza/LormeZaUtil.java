/*
 * Parses reader frames stored as char arrays, with one byte value per char. FrameCode pairs each
 * leading code with a payload length, which getPayloadLength returns. extractData,
 * getFormatLengthByte and getFormatCountByte branch on payload[0] to pick format-specific
 * positions. extractHex and toHex then turn the chosen chars into lowercase hex.
 */
package com.fenvetix.lormeza;

public final class LormeZaUtil {
	public enum FrameCode {
		COMMAND_GET_FIRMWARE(0x00, 7),

		COMMAND_GET_BATTERY_VOLTAGE(0x09, 5),

		COMMAND_GET_KSN(0x02, 0x00),

		COMMAND_ENABLE_SWIPE(0xF1, 5),

		COMMAND_GET_PIN(0x98, 4),

		COMMAND_GET_EPB(0x99, 21),

		FORMAT_ID_34(0x34, 174), // "4"

		FORMAT_ID_36(0x36, 168), // "6"

		FORMAT_ID_38(0x38, 168),

		FORMAT_ID_39(0x39, 188), // "9"

		FORMAT_ID_40(0x40, 179), // "@"

		FORMAT_ID_41(0x41, 193), // "A"

		FORMAT_ID_42(0x42, 173), // "B"

		FORMAT_ID_43(0x43, 109), // "C"

		FORMAT_ID_44(0x44, 99); // "D"


		FrameCode(int code, int length) {
			this.code = code;
			this.length = length;
		}

		public final int code;

		public final int length;
	}

	public static final char[] EMPTY_CHARS = new char[0];

	public static int getPayloadLength(FrameCode code, char[] header) {
		int result = code.length;

		// KSN frames carry their length in header[1], so a value of 0x10 gives 3 + 16 = 19. A
		// header of two chars or fewer yields -1 instead.
		if (code.code == FrameCode.COMMAND_GET_KSN.code) {
			if (header.length > 2) {
				result = 3 + header[1];
			} else {
				result = -1;
			}
		}

		return result;
	}

    public static String toHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(bytes.length);
        String hex;

        for (byte b : bytes) {
            // Adding 0x100 guarantees three hex digits, so substring(1) keeps a zero-padded pair:
            // 0x0A gives "10a", then "0a". The 0xFF mask turns byte -1 into "ff".
            hex = Integer.toString((b & 0xFF) + 0x100, 16).substring(1);
            hexString.append(hex);
        }

        return hexString.toString();
    }

	public static String extractHex(char[] data, int offset, int length) {
		int size = offset + length;
		byte[] bytes;

		// If offset plus length runs past the end, an empty string is returned rather than
		// throwing. Each char keeps only its low 8 bits.
		if (size > data.length) {
			return "";
		} else {
			bytes = new byte[length];

			for (int i = offset; i < size; i++) {
				bytes[i - offset] = (byte) data[i];
			}

			return toHex(bytes);
		}
	}

	public static String extractData(char[] payload) {
		int offset, count;

		// payload must hold at least one char. For KSN the count is the length char at index 1,
		// except for 0x10, which reads just chars 2 to 9 as 16 hex digits.
		if (payload[0] == FrameCode.COMMAND_GET_KSN.code) {
			offset = 2;
			count = payload[1] == 0x10 ? 8 : payload[1];
		} else {

			// A frame starting 0x39 yields chars 17 to 24. Any code not listed here returns an
			// empty string.
			if (payload[0] == FrameCode.FORMAT_ID_34.code) {
				offset = 9;
				count = 10;
			} else if (payload[0] == FrameCode.FORMAT_ID_36.code
					|| payload[0] == FrameCode.FORMAT_ID_38.code) {

				offset = 35;
				count = 10;

			} else if (payload[0] == FrameCode.FORMAT_ID_39.code) {
				offset = 17;
				count = 8;
			} else if (payload[0] == FrameCode.FORMAT_ID_40.code
					|| payload[0] == FrameCode.FORMAT_ID_44.code) {
				offset = 14;
				count = 10;
			} else if (payload[0] == FrameCode.FORMAT_ID_41.code) {
				offset = 22;
				count = 8;
			} else if (payload[0] == FrameCode.FORMAT_ID_42.code) {
                offset = 40;
                count = 10;
            } else if (payload[0] == FrameCode.FORMAT_ID_43.code) {
                offset = 14;
                count = 12;
			} else {
				return "";
			}
		}

		return extractHex(payload, offset, count);
	}


	public static int getFormatLengthByte(char[] payload) {
		int position;
		if ((payload[0] == FrameCode.FORMAT_ID_36.code)
				|| (payload[0] == FrameCode.FORMAT_ID_38.code)) {
			position = 46;
		} else if (payload[0] == FrameCode.FORMAT_ID_34.code) {
			position = 19;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_39.code) {
			position = 33;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_40.code
				|| payload[0] ==  FrameCode.FORMAT_ID_44.code) {
			position = 24;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_41.code) {
			position = 38;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_42.code) {
			position = 51;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_43.code) {
			position = 26;
		} else {
			return 0;
		}

		// 0 is returned both for an unknown format and for a payload too short to hold the byte,
		// such as fewer than 20 chars for 0x34. So a 0 result cannot be told apart from a stored
		// zero.
		if (payload.length < position + 1) {
			return 0;
		}

		int length = payload[position];

		return length;
	}

	public static int getFormatCountByte(char[] payload) {
		int position;
		if (payload[0] ==  FrameCode.FORMAT_ID_34.code) {
			position = 20;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_39.code) {
			position = 34;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_40.code
				|| payload[0] ==  FrameCode.FORMAT_ID_44.code) {
			position = 25;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_41.code) {
			position = 39;
		} else if (payload[0] ==  FrameCode.FORMAT_ID_43.code) {
            position = 27;
		} else {
			// FORMAT_ID_36, FORMAT_ID_38 and FORMAT_ID_42 land here and always report 0.
			return 0;
		}


		if (payload.length < position + 1) {
			return 0;
		}

        return payload[position];
	}

	public final static int[] orderA = { 1, 2, 4};

	public final static int[] orderB = { 2, 1, 4};

	public final static int[] orderC = { 4, 1, 2};

	/**
	 * The cast keeps only the low 16 bits, so 0x10041 becomes 'A'.
	 */
	public static char[] wrapChar(int v) {
        return new char[]{(char)v};
    }
}
