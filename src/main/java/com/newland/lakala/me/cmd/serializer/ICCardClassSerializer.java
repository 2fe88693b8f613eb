/*
 * Supplies AbstractEnumSerializer with ICCardType and the one-byte codes 0 and 1.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.iccard.ICCardType;

/**
 * icc卡槽种类
 */
public class ICCardClassSerializer extends AbstractEnumSerializer {

	public ICCardClassSerializer() {
		super(ICCardType.class, new byte[][]{
				{0},{(byte)1}
		});
	}
}
