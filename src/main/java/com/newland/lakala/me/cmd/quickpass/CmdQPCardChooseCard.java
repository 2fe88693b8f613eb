/*
 * Sends a card serial number under code 0xE2 0x12 to select one card after a search found several.
 * The response class declares no data fields.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 已寻卡片有冲突情况下卡片选择
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x12 }, responseClass = CmdQPCardChooseCard.CmdQPCardChooseCardResponse.class)
public class CmdQPCardChooseCard extends CommonDeviceCommand {
	// Declared like the serial in CmdQPCardPreventConflict's response (same name, no fixLen,
	// maxLen 1024), so the two values have the same shape.
	@InstructionField(serializer = ByteArrSerializer.class, index = 0, maxLen = 1024, name = "卡片序列号")
	private byte[] serial;

	public CmdQPCardChooseCard(byte[] serial) {
		this.serial = serial;
	}

	@ResponseEntity
	public static class CmdQPCardChooseCardResponse extends AbstractSuccessResponse {
	}
}
