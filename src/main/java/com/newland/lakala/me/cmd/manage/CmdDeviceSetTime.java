/*
 * Sets the device clock to the Date given to the constructor, sent as one 14-long field through
 * DateSerializer. SetTimeResponse has no fields, so success is its only result.
 */
package com.newland.lakala.me.cmd.manage;

import com.newland.lakala.me.cmd.serializer.DateSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import java.util.Date;

@CommandEntity(cmdCode = { 0x1d, 4 }, responseClass = CmdDeviceSetTime.SetTimeResponse.class)
public class CmdDeviceSetTime extends CommonDeviceCommand {

	@InstructionField(index = 0, name = "时间", serializer = DateSerializer.class, fixLen = 14, maxLen = 14)
	private Date deviceDate;

	// The date is stored as passed; nothing here checks it for null.
	public CmdDeviceSetTime(Date deviceDate) {
		super();
		this.deviceDate = deviceDate;
	}

	@ResponseEntity
	public static class SetTimeResponse extends AbstractSuccessResponse {

	}
}
