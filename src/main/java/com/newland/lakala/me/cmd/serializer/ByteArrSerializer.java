/*
 * Passes byte arrays through: pack returns the given array itself and rejects any other type, and
 * unpack copies len bytes from off into a new array.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtypex.serializer.Serializer;

import app.common.presenter.StringUtil2;

/**
 * 字节数组序列化器
 */
public class ByteArrSerializer implements Serializer {

	@Override
	public byte[] pack(Object obj) throws Exception {
		if (!(obj instanceof byte[]))
			throw new IllegalArgumentException(StringUtil2.appendClass(obj,
					StringUtil2.newStringBuilderStr("ByteArrSerializer not support type:")));

		return (byte[]) obj;
	}

	@Override
	public Object unpack(byte[] bytes, int off, int len) throws Exception {
		// The copy keeps the result apart from the caller's buffer; a range past its end makes
		// arraycopy throw.
		byte[] tmp = new byte[len];
		System.arraycopy(bytes, off, tmp, 0, len);
		return tmp;
	}

}
