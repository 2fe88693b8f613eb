/*
 * Builds the printer command that sets line spacing under command code 0x1B 0x53. The request is a
 * fixed type byte 'E' followed by the caller's spacing value, each one byte wide. The response
 * class declares no data fields.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1B, 0x53 }, responseClass = CmdSetLineSpace.CmdSetLineSpaceResponse.class)
public class CmdSetLineSpace extends CommonDeviceCommand {
	public CmdSetLineSpace(int lineSpace) {
		this.lineSpace = lineSpace;
	}

	// This leading type byte is what separates this command from CmdSetWordStock, which uses the
	// same command code with 'D'.
	@InstructionField(serializer = ByteSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "打印机指令类型")
	private byte type = (byte) 'E';

	// IntegerSerializer writes this into a one-byte slot, so the spacing has to fit in one byte.
	@InstructionField(serializer = IntegerSerializer.class, index = 1, fixLen = 1, maxLen = 1, name = "行间距")
	private int lineSpace;

	@ResponseEntity
	public static class CmdSetLineSpaceResponse extends
			AbstractSuccessResponse {
	}
}
