/*
 * Tells the device to shut down or sleep through one one-byte behaviour field. The factory methods
 * shutdownCmd and sleepCmd fix the values 1 and 2, while the public constructor accepts any int.
 */
package com.newland.lakala.me.cmd.manage;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1d, 0x0b }, responseClass = CmdDeviceShutdown.CmdDeviceShutdownResponse.class)
public class CmdDeviceShutdown extends CommonDeviceCommand {

	@InstructionField(index = 0, name = "行为指示", serializer = IntegerSerializer.class, fixLen = 1, maxLen = 1)
	private int cmd;

	// Any value other than 1 or 2 is stored as given; nothing here restricts it.
	public CmdDeviceShutdown(int cmd) {
		super();
		this.cmd = cmd;
	}

	public static CmdDeviceShutdown shutdownCmd() {
		return new CmdDeviceShutdown(1);
	}

	public static CmdDeviceShutdown sleepCmd() {
		return new CmdDeviceShutdown(2);
	}

	@ResponseEntity
	public static class CmdDeviceShutdownResponse extends AbstractSuccessResponse {

	}
}
