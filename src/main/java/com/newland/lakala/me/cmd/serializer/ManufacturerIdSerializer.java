package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.manage.ManufacturerId;
import com.newland.lakala.mtypex.serializer.Serializer;

import java.util.Arrays;

/**
 * 制造商id序列化器
 */
public class ManufacturerIdSerializer implements Serializer {
	
	/**
	 * Two-byte ids: 00 01, 00 02, 00 03 and 00 08.
	 */
	private static final byte[] NEWLAND = {0x00, 0x01};
	private static final byte[] LIMAVADY = {0x00, 0x02};
	private static final byte[] CENTERM = {0x00, 0x03};
	private static final byte[] TAISOL = {0x00, 0x08};

	@Override
	public byte[] pack(Object obj) throws Exception {
		// Decode only: packing always gives null.
		return null;
	}

	@Override
	public Object unpack(byte[] bytes, int off, int len) throws Exception {
		// Compares the whole array and ignores off and len, so the caller must pass exactly the
		// two id bytes. Anything else maps to UNKNOWN.
		if (Arrays.equals(NEWLAND, bytes))
			return ManufacturerId.NEWLAND;
		if (Arrays.equals(LIMAVADY, bytes))
			return ManufacturerId.LIMAVADY;
		if (Arrays.equals(CENTERM, bytes))
			return ManufacturerId.CENTERM;
		if (Arrays.equals(TAISOL, bytes))
			return ManufacturerId.TAISOL;
		return ManufacturerId.UNKNOWN;
	}
}
