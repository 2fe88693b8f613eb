/*
 * pack turns a hex string into its bytes, and unpack reads len bytes as one big-endian hex number.
 */
package com.newland.lakala.me.cmd.serializer;

import java.util.Arrays;

import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.serializer.Serializer;

import app.common.presenter.StringUtil2;

public class HexToIntSerializer implements Serializer {

	@Override
	public byte[] pack(Object obj) throws Exception {
		if (!(obj instanceof String))
			throw new IllegalArgumentException(StringUtil2.appendClass(obj,
					StringUtil2.newStringBuilderStr("StringHexSerializer not support type:")));
		return ISOUtils.hex2byte(obj.toString());
	}

	@Override
	public Object unpack(byte[] bytes, int off, int len) throws Exception {
		// For example, bytes 0x01 0x2C become "012C", which is 300; values above 0x7FFFFFFF make
		// Integer.valueOf throw.
		return Integer.valueOf(ISOUtils.hexString(Arrays.copyOfRange(bytes, off, off + len)),16);
	}

}
