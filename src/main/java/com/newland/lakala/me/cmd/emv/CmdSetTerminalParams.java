/*
 * Sends caller-supplied terminal parameter tag bytes under command code 0x1C 0x03 as one
 * byte-array field of up to 1024 bytes, and the response only reports success.
 * CmdTerminalConfigSetting uses the same command code but builds its bytes from a TerminalConfig.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 设置终端参数
 */
@CommandEntity(cmdCode = { 0x1C, 0x03 }, responseClass = CmdSetTerminalParams.CmdSetTerminalParamsResponse.class)
public class CmdSetTerminalParams extends CommonDeviceCommand {

	/**
	 * 标签数据
	 */
	@InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "标签数据")
	private byte[] tagData;

	public CmdSetTerminalParams(byte[] tagData) {
		this.tagData = tagData;
	}

	@ResponseEntity
	public static final class CmdSetTerminalParamsResponse extends AbstractSuccessResponse {
	}

}
