/*
 * Packs a TerminalConfig into tag bytes with a shared SimpleEmvPackager and sends them as the only
 * request field, and the response only reports success. It uses the same command code 0x1C 0x03 as
 * CmdSetTerminalParams. The two differ in whether the caller passes raw bytes or a config object.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtype.module.common.emv.TerminalConfig;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

@CommandEntity(cmdCode = { 0x1C, 0x03 }, responseClass = CmdTerminalConfigSetting.CmdTerminalConfigSettingResponse.class)
public class CmdTerminalConfigSetting extends CommonDeviceCommand {
	private static final EmvPackager packager = new SimpleEmvPackager();
	/**
	 * 标签数据
	 */
	@InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "标签数据")
	private byte[] tagData;

	/**
	 * 构造函数
	 * 
	 * @param termianlConfig 终端配置
	 */
	public CmdTerminalConfigSetting(TerminalConfig termianlConfig) {
		// Packing happens once, here in the constructor, and the result must fit the 1024-byte
		// limit declared on tagData.
		this.tagData = packager.pack(termianlConfig);
	}

	@ResponseEntity
	public static final class CmdTerminalConfigSettingResponse extends AbstractSuccessResponse {
		
	}

}
