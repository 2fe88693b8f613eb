/*
 * Enum serializer for SweepResultType that registers one single-byte code for each of its three
 * constants.
 */
package com.newland.lakala.sweep;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;

public class SwipSweepCodeSerializer extends AbstractEnumSerializer {

	public SwipSweepCodeSerializer() {
		super(SweepResultType.class, new byte[][] {
				{ 0x00 }, { (byte) 0xFE }, { (byte) 0xFF } 
		});
	}

}
