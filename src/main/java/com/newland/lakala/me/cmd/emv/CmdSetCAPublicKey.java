/*
 * Sends a CA public key operation to the device as two fields in index order. The first is a
 * one-byte operation code and the second is the key payload of up to 1024 bytes. The response adds
 * nothing to the success result it inherits.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {0x1C, 0x01}, responseClass = CmdSetCAPublicKey.CmdSetCAPublicKeyResponse.class)
public class CmdSetCAPublicKey extends CommonDeviceCommand {
	/**
	 * 操作码清空CA公钥
	 */
	private static final int OPERATECODE_CLEARALL = 0x01;
	/**
	 * 操作码加载CA公钥
	 */
	private static final int OPERATECODE_ADDAPK = 0x02;
	/**
	 * 操作码删除CA公钥
	 */
	private static final int OPERATECODE_DELAPK = 0x03;

	/**
	 * 操作码
	 */
	@InstructionField(index = 0, fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class, name = "操作码")
	private int operateCode;

	/**
	 * 公钥数据
	 */
	@InstructionField(index = 1, maxLen = 1024, serializer = ByteArrSerializer.class, name = "参数")
	private byte[] pkPayload;

	// The caller picks the operation, and the class constants give 0x01 to clear all keys, 0x02 to
	// load one and 0x03 to delete one. The code and payload are stored as passed in.
	public CmdSetCAPublicKey(int operateCode, byte[] pkPayload) {
		super();
		this.operateCode = operateCode;
		this.pkPayload = pkPayload;
	}

	@ResponseEntity
	public static final class CmdSetCAPublicKeyResponse extends AbstractSuccessResponse {

	}

}
