/*
 * Converts Color objects to and from two bytes: pack returns what Color.getValue gives and rejects
 * other types, and unpack requires len 2 and builds a Color from a copy of those bytes.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.lcd.Color;
import com.newland.lakala.mtypex.serializer.Serializer;

import app.common.presenter.StringUtil2;

/**
 * 颜色序列化器
 */
public class ColorSerializer implements Serializer {

	@Override
	public byte[] pack(Object obj) throws Exception {
		if (!(obj instanceof Color))
			throw new IllegalArgumentException(StringUtil2.appendClass(obj,
					StringUtil2.newStringBuilderStr("ColorSerializer not support type:")));
		return ((Color) obj).getValue();
	}

	@Override
	public Object unpack(byte[] bytes, int off, int len) throws Exception {
		if (len != 2)
			throw new IllegalArgumentException("len should be 2");

		// Copying keeps the Color apart from the reply buffer.
		byte[] tmp = new byte[2];
		System.arraycopy(bytes, off, tmp, 0, 2);

		return new Color(tmp);
	}
}
