/*
 * Supplies AbstractEnumSerializer with DeviceState and the one-byte codes 0, 1, 16 and 17.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.DeviceState;

/**
 * 设备状态序列化器
 */
public class DeviceStateSerializer extends AbstractEnumSerializer {

	
	public DeviceStateSerializer(){
		super(DeviceState.class, new byte[][]{
				{0}, {(byte)1}, {(byte)16}, {(byte)17}
		});
	}
}
