/*
 * Converts a single Byte to a one-byte array and back, rejecting other types on pack and any
 * length but 1 on unpack.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtypex.serializer.Serializer;

import app.common.presenter.StringUtil2;

/**
 * 字节序列化器
 */
public class ByteSerializer implements Serializer {

	@Override
	public byte[] pack(Object obj) throws Exception {
		if (!(obj instanceof Byte))
			throw new IllegalArgumentException(StringUtil2.appendClass(obj,
					StringUtil2.newStringBuilderStr("ByteSerializer not support type:")));

		byte[] bs = new byte[1];
		bs[0] = (Byte) obj;
		return bs;
	}

	@Override
	public Object unpack(byte[] bytes, int off, int len) throws Exception {
		if (len != 1)
			throw new IllegalArgumentException("len should be 1");
		// Returns the byte at off, boxed as a Byte.
		return bytes[off];
	}

}
