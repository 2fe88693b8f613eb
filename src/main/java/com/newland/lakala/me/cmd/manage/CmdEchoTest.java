/*
 * Echo test: sends arbitrary bytes to the device, with maxLen 1024 on the field.
 * CmdEchoTestResponse holds the bytes the device sends back, so a caller can compare them with
 * what was sent.
 */
package com.newland.lakala.me.cmd.manage;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1d, 10 }, responseClass = CmdEchoTest.CmdEchoTestResponse.class)
public class CmdEchoTest extends CommonDeviceCommand {

	@InstructionField(index = 0, name = "请求的任意内容", serializer = ByteArrSerializer.class, maxLen = 1024)
	private byte[] requestContent;

	// The array is kept by reference, so changing it after construction changes what this command
	// holds.
	public CmdEchoTest(byte[] requestContent) {
		this.requestContent = requestContent;
	}

	@ResponseEntity
	public static class CmdEchoTestResponse extends AbstractSuccessResponse {
		@InstructionField(index = 0, name = "回响内容", serializer = ByteArrSerializer.class, maxLen = 1024)
		private byte[] requestContent;

		/**
		 * Returns the stored array itself, not a copy.
		 */
		public byte[] getRequestContent() {
			return requestContent;
		}

		public void setRequestContent(byte[] requestContent) {
			this.requestContent = requestContent;
		}
	}

}
