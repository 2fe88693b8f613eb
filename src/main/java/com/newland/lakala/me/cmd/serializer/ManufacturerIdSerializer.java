/*
 * Turns two-byte manufacturer codes into ManufacturerId values by comparing the input slice whole
 * against four known codes kept as constants. pack always returns null, so only decoding is
 * supported.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.manage.ManufacturerId;
import com.newland.lakala.mtypex.serializer.Serializer;

import java.util.Arrays;

/**
 * 制造商id序列化器
 */
public class ManufacturerIdSerializer implements Serializer {
	
	/**
	 * Each code is exactly two bytes, so a slice of any other length never matches and yields
	 * UNKNOWN.
	 */
	private static final byte[] NEWLAND = {0x00, 0x01};
	private static final byte[] LIMAVADY = {0x00, 0x02};
	private static final byte[] CENTERM = {0x00, 0x03};
	private static final byte[] TAISOL = {0x00, 0x08};

	@Override
	public byte[] pack(Object obj) throws Exception {
		return null;
	}

	@Override
	public Object unpack(byte[] bytes, int off, int len) throws Exception {
		// Compares the len bytes starting at off against the known ids.
		// Anything else maps to UNKNOWN.
		byte[] id = Arrays.copyOfRange(bytes, off, off + len);
		if (Arrays.equals(NEWLAND, id))
			return ManufacturerId.NEWLAND;
		if (Arrays.equals(LIMAVADY, id))
			return ManufacturerId.LIMAVADY;
		if (Arrays.equals(CENTERM, id))
			return ManufacturerId.CENTERM;
		if (Arrays.equals(TAISOL, id))
			return ManufacturerId.TAISOL;
		return ManufacturerId.UNKNOWN;
	}
}
