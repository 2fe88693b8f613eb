/*
 * Maps a Boolean to one byte, 1 for true and 0 for false, and back; pack rejects any other type.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtypex.serializer.Serializer;

import app.common.presenter.StringUtil2;

/**
 * ture转换为1 false转换为0
 */
public class BooleanSerializer implements Serializer {

	@Override
	public byte[] pack(Object obj) throws Exception {
		if (!(obj instanceof Boolean))
			throw new IllegalArgumentException(StringUtil2.appendClass(obj,
					StringUtil2.newStringBuilderStr("BooleanSerializer not support type:")));
		
		// A new array starts at 0, so false needs no assignment.
		byte[] data = new byte[1];

		Boolean bValue = (Boolean) obj;
		if (bValue)
			data[0] = 1;

		return data;
	}

	@Override
	public Object unpack(byte[] bytes, int off, int len) throws Exception {
		// Only the byte at off is read, and only the value 1 counts as true; 2 or 0xFF read as
		// false.
		return (bytes[off] == 1);
	}

}
