/*
 * Builds the command (code 0xE2 0x02) that powers down the contactless card, carrying only a
 * timeout. Its response class declares no data fields.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 关闭非接触式IC卡上电命令
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x02 }, responseClass = CmdQPCardDisable.CmdQPCardDisableResponse.class)
public class CmdQPCardDisable extends CommonDeviceCommand {
	public CmdQPCardDisable(int timeout) {
		super();
		this.timeout = timeout;
	}

	// Integer2Serializer writes this as two bytes, so the timeout must fit a two-byte field. Its
	// unit is not fixed anywhere in this class.
	@InstructionField(serializer = Integer2Serializer.class, index = 0, fixLen = 2, maxLen = 2, name = "超时时间")
	private int timeout;

	@ResponseEntity
	public static class CmdQPCardDisableResponse extends AbstractSuccessResponse {
	}
}
