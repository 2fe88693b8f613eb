/*
 * Sends command 0x1d/0x08, which has no request fields. ResetOrCancelResponse reads back a single
 * one-byte state value, which getState returns as a raw int.
 */
package com.newland.lakala.me.cmd.manage;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1d, 0x08 }, responseClass = CmdResetOrCancel.ResetOrCancelResponse.class)
public class CmdResetOrCancel extends CommonDeviceCommand {

	@ResponseEntity
	public static class ResetOrCancelResponse extends AbstractSuccessResponse {
		@InstructionField(index = 0, name = "状态", serializer = IntegerSerializer.class, fixLen = 1, maxLen = 1)
		private int state;

		public int getState() {
			return state;
		}

	}
}
