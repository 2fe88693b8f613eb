/*
 * Builds the block write command (code 0xE2 0x0A) from a one-byte block number followed by exactly
 * 16 data bytes. The response class declares no data fields.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * MC写块数据
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x0A }, responseClass = CmdQPCardWriteData.CmdQPCardWriteDataResponse.class)
public class CmdQPCardWriteData extends CommonDeviceCommand {
	// Stored without checks. data shorter or longer than 16 bytes does not match its fixed-length
	// field, and index must fit one byte.
	public CmdQPCardWriteData(int index, byte[] data) {
		super();
		this.index = index;
		this.data = data;
	}

	@InstructionField(serializer = IntegerSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "块号")
	private int index;

	@InstructionField(serializer = ByteArrSerializer.class, index = 1, fixLen = 16, maxLen = 16, name = "Data")
	private byte[] data;

	@ResponseEntity
	public static class CmdQPCardWriteDataResponse extends AbstractSuccessResponse {

	}
}
