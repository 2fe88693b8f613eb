/*
 * Builds the load-key command (code 0xE2 0x06) from a one-byte key mode and a one-byte storage
 * area number. No key bytes are sent. CmdQPCardStoreKey is the command whose request carries a
 * six-byte key after the same two leading fields.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.QPKeyModeSerializer;
import com.newland.lakala.mtype.module.common.qpcard.QPKeyMode;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * MC加载密钥
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x06 }, responseClass = CmdQPCardLoadKey.CmdQPCardLoadKeyResponse.class)
public class CmdQPCardLoadKey extends CommonDeviceCommand {
	public CmdQPCardLoadKey(QPKeyMode nccardkeytype, int savefield) {
		this.nccardkeytype = nccardkeytype;
		this.savefield = savefield;
	}

	@InstructionField(serializer = QPKeyModeSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "KEY模式")
	private QPKeyMode nccardkeytype;

	// Same index and one-byte width as savefield in CmdQPCardStoreKey, so one area number encodes
	// identically in both requests.
	@InstructionField(serializer = IntegerSerializer.class, index = 1, fixLen = 1, maxLen = 1, name = "密钥存储区域")
	private int savefield;

	@ResponseEntity
	public static class CmdQPCardLoadKeyResponse extends AbstractSuccessResponse {
	}
}
