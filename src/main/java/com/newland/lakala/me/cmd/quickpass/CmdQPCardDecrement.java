/*
 * Builds the decrement command (code 0xE2 0x0C) for a card block. The request is a one-byte block
 * number followed by a four-byte value. This is the same layout CmdQPCardIncrement uses under code
 * 0xE2 0x0B, and the response declares no data fields.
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
 * MC扣减值
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x0C }, responseClass = CmdQPCardDecrement.CmdQPCardDecrementResponse.class)
public class CmdQPCardDecrement extends CommonDeviceCommand {
	// Values are stored without checks. value must be exactly four bytes for its fixed-length
	// field, and index must fit one byte.
	public CmdQPCardDecrement(int index, byte[] value) {
		super();
		this.index = index;
		this.value = value;
	}

	@InstructionField(serializer = IntegerSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "块号")
	private int index;

	@InstructionField(serializer = ByteArrSerializer.class, index = 1, fixLen = 4, maxLen = 4, name = "增量值")
	private byte[] value;

	@ResponseEntity
	public static class CmdQPCardDecrementResponse extends AbstractSuccessResponse {
	}
}
