/*
 * Sends the anti-collision command (code 0xE2 0x11) with no request fields. The card serial comes
 * back in the response.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 已寻卡片有冲突情况下的防冲突
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x11 }, responseClass = CmdQPCardPreventConflict.CmdQPCardPreventConflictResponse.class)
public class CmdQPCardPreventConflict extends CommonDeviceCommand {

	@ResponseEntity
	public static class CmdQPCardPreventConflictResponse extends AbstractSuccessResponse {

		/**
		 * @return the serial
		 */
		public byte[] getSerial() {
			return serial;
		}

		/**
		 * Variable length up to 1024 bytes, declared the same way as the serial
		 * CmdQPCardChooseCard sends. getSerial returns this array itself.
		 */
		@InstructionField(serializer = ByteArrSerializer.class, index = 0, maxLen = 1024, name = "卡片序列号")
		private byte[] serial;
	}
}
