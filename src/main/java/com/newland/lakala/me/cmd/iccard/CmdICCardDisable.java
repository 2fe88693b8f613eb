/*
 * Sends command 0xE1 0x04 for an IC card, given its slot and card type, and each is written as one
 * byte by its own serializer in that order. The response has no fields beyond the success result
 * it inherits. The request layout matches CmdICCardEnable, and only the command code differs.
 */
package com.newland.lakala.me.cmd.iccard;

import com.newland.lakala.me.cmd.serializer.ICCardClassSerializer;
import com.newland.lakala.me.cmd.serializer.ICCardSlotSerializer;
import com.newland.lakala.mtype.module.common.iccard.ICCardSlot;
import com.newland.lakala.mtype.module.common.iccard.ICCardType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { (byte) 0xE1, 0x04 }, responseClass = CmdICCardDisable.CmdICCardDisableResponse.class)
public class CmdICCardDisable extends CommonDeviceCommand {

	@InstructionField(name = "卡Slot", fixLen = 1, index = 0, maxLen = 1, serializer = ICCardSlotSerializer.class)
	private ICCardSlot slot;
	@InstructionField(name = "卡类型", fixLen = 1, index = 1, maxLen = 1, serializer = ICCardClassSerializer.class)
	private ICCardType iCCardType;

	// Both values are kept as given and become indexes 0 and 1 of the request.
	public CmdICCardDisable(ICCardSlot slot, ICCardType iCCardType) {
		this.slot = slot;
		this.iCCardType = iCCardType;
	}

	@ResponseEntity
	public static class CmdICCardDisableResponse extends AbstractSuccessResponse {
	}

}
