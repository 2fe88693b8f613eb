/*
 * Reads the device clock. The request has no fields, and GetTimeResponse decodes one 14-long field
 * through DateSerializer into deviceDate, which getDeviceDate returns.
 */
package com.newland.lakala.me.cmd.manage;

import com.newland.lakala.me.cmd.serializer.DateSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import java.util.Date;

@CommandEntity(cmdCode = { 0x1d, 5 }, responseClass = CmdDeviceGetTime.GetTimeResponse.class)
public class CmdDeviceGetTime extends CommonDeviceCommand {

	@ResponseEntity
	public static class GetTimeResponse extends AbstractSuccessResponse {
		/**
		 * Same length and serializer as the field in CmdDeviceSetTime, so a time read here has the
		 * layout of one written there.
		 */
		@InstructionField(index = 0, name = "时间", serializer = DateSerializer.class, fixLen = 14, maxLen = 14)
		private Date deviceDate;

		public Date getDeviceDate() {
			return deviceDate;
		}
	}
}
