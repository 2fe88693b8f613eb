/*
 * Builds the card authentication command (code 0xE2 0x08) that carries its key inside the request.
 * The fields are key mode, four-byte card serial, one-byte block number and six-byte key, at
 * indexes 0 to 3. The response class declares no data fields.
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
 * MC认证（外部KEY）
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x08 }, responseClass = CmdQPAuthByExtendKey.CmdQPAuthByExtendKeyResponse.class)
public class CmdQPAuthByExtendKey extends CommonDeviceCommand {

	// Arguments are stored as given with no length checks. src must be four bytes and outkey six
	// bytes to fill their fixed-length fields, and index must fit one byte.
	public CmdQPAuthByExtendKey(QPKeyMode nccardkeytype, byte[] src, int index, byte[] outkey) {
		this.nccardkeytype = nccardkeytype;
		this.SNR = src;
		this.index = index;
		this.outkey = outkey;
	}

	@InstructionField(serializer = QPKeyModeSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "KEY模式")
	private QPKeyMode nccardkeytype;

	@InstructionField(serializer = ByteArrSerializer.class, index = 1, fixLen = 4, maxLen = 4, name = "SNR")
	private byte[] SNR;

	@InstructionField(serializer = IntegerSerializer.class, index = 2, fixLen = 1, maxLen = 1, name = "要认证的块号")
	private int index;

	// This key field is the only difference from CmdQPAuthByLoadKey, which sends the first three
	// fields alone.
	@InstructionField(serializer = ByteArrSerializer.class, index = 3, fixLen = 6, maxLen = 6, name = "Key")
	private byte[] outkey;

	@ResponseEntity
	public static class CmdQPAuthByExtendKeyResponse extends AbstractSuccessResponse {
	}
}
