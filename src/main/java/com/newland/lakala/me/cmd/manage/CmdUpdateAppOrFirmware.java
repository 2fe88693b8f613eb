/*
 * Sends an app or firmware image to the device, one request per piece: each command carries an
 * UpdateAppState and at most 1024 bytes of content. The four-argument constructor copies a slice
 * of a larger buffer, so a caller can walk an image chunk by chunk; the two-argument one sends the
 * given array as is. The response returns the device's state, a two-byte response code and a
 * 20-byte hash, each decoded by its listed serializer.
 */
package com.newland.lakala.me.cmd.manage;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.UpdateAppRespCodeSerializer;
import com.newland.lakala.me.cmd.serializer.UpdateAppStateSerializer;
import com.newland.lakala.mtype.module.common.manage.UpdateAppRespCode;
import com.newland.lakala.mtype.module.common.manage.UpdateAppState;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1d, 0x09 }, responseClass = CmdUpdateAppOrFirmware.CmdUpdateAppOrFirmwareResponse.class)
public class CmdUpdateAppOrFirmware extends CommonDeviceCommand {

	@InstructionField(index = 0, name = "请求状态", serializer = UpdateAppStateSerializer.class, fixLen = 1, maxLen = 1)
	private UpdateAppState requestState;

	@InstructionField(index = 1, name = "应用/固件内容", serializer = ByteArrSerializer.class, maxLen = 1024)
	private byte[] content;

	// Copies len bytes starting at begin; for example, begin 1024 and len 1024 takes bytes 1024 to
	// 2047. If content is null, begin is negative or len is not positive, content stays null; a
	// range past the array's end makes System.arraycopy throw IndexOutOfBoundsException.
	public CmdUpdateAppOrFirmware(UpdateAppState requestState, byte[] content, int begin, int len) {
		super();
		this.requestState = requestState;
		if (content != null && begin >= 0 && len > 0) {
			this.content = new byte[len];
			System.arraycopy(content, begin, this.content, 0, len);
		}
	}

	// Keeps the caller's array by reference, without copying it or checking its length.
	public CmdUpdateAppOrFirmware(UpdateAppState requestState, byte[] content) {
		super();
		this.requestState = requestState;
		this.content = content;
	}

	@ResponseEntity
	public static class CmdUpdateAppOrFirmwareResponse extends AbstractSuccessResponse {
		@InstructionField(index = 0, name = "响应状态", serializer = UpdateAppStateSerializer.class, fixLen = 1, maxLen = 1)
		private UpdateAppState state;
		
		@InstructionField(index = 1, name = "响应码", serializer = UpdateAppRespCodeSerializer.class, fixLen = 2, maxLen = 2)
		private UpdateAppRespCode code;
		/**
		 * Fixed at 20 bytes; getHash returns the stored array, not a copy.
		 */
		@InstructionField(index = 2, name = "哈希值", serializer = ByteArrSerializer.class, fixLen = 20, maxLen = 20)
		private byte[] hash;
		public UpdateAppRespCode getCode() {
			return code;
		}
		public byte[] getHash() {
			return hash;
		}
		public UpdateAppState getState() {
			return state;
		}

		
	}
}
