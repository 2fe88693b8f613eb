/*
 * Builds the card authentication command (code 0xE2 0x07) that sends no key bytes. The request
 * holds only key mode, four-byte card serial and one-byte block number. Its response class
 * declares no data fields.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.QPKeyModeSerializer;
import com.newland.lakala.mtype.module.common.qpcard.QPKeyMode;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * MC认证（内部key）
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x07 }, responseClass = CmdQPAuthByLoadKey.CmdQPAuthByLoadKeyResponse.class)
public class CmdQPAuthByLoadKey extends CommonDeviceCommand {

	// src becomes the SNR field without any check, so it has to be four bytes long. index is the
	// block number and must fit one byte.
	public CmdQPAuthByLoadKey(QPKeyMode nccardkeytype, byte[] src, int index) {
		this.nccardkeytype = nccardkeytype;
		this.SNR = src;
		this.index = index;
	}

	// These are the same first three fields as in CmdQPAuthByExtendKey. This request has no key
	// field, unlike that command's six-byte key at index 3.
	@InstructionField(serializer = QPKeyModeSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "KEY模式")
	private QPKeyMode nccardkeytype;

	@InstructionField(serializer = ByteArrSerializer.class, index = 1, fixLen = 4, maxLen = 4, name = "SNR")
	private byte[] SNR;

	@InstructionField(serializer = IntegerSerializer.class, index = 2, fixLen = 1, maxLen = 1, name = "要认证的块号")
	private int index;

	@ResponseEntity
	public static class CmdQPAuthByLoadKeyResponse extends AbstractSuccessResponse {
	}
}
