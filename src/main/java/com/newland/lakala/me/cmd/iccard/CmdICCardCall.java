/*
 * Sends one command to an IC card and returns the card's reply. The request carries the slot, the
 * card type and the raw command bytes in that field order. Slot and type are each written as a
 * single byte by their own serializers. The command and the reply are variable byte arrays of up
 * to 1024 bytes, and the reply is exposed unchanged.
 */
package com.newland.lakala.me.cmd.iccard;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.ICCardClassSerializer;
import com.newland.lakala.me.cmd.serializer.ICCardSlotSerializer;
import com.newland.lakala.mtype.module.common.iccard.ICCardSlot;
import com.newland.lakala.mtype.module.common.iccard.ICCardType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 交互指令
 */
@CommandEntity(cmdCode = { (byte) 0xE1, 0x05 }, responseClass = CmdICCardCall.CmdICCardCallResponse.class)
public class CmdICCardCall extends CommonDeviceCommand {

	/**
	 * 卡槽
	 */
	@InstructionField(name = "卡Slot", fixLen = 1, index = 0, maxLen = 1, serializer = ICCardSlotSerializer.class)
	private ICCardSlot slot;
	/**
	 * 卡类型
	 */
	@InstructionField(name = "卡类型", fixLen = 1, index = 1, maxLen = 1, serializer = ICCardClassSerializer.class)
	private ICCardType iCCardType;

	/**
	 * 发送给卡的命令
	 */
	@InstructionField(name = "数据", index = 2, maxLen = 1024, serializer = ByteArrSerializer.class)
	private byte[] req;

	public CmdICCardCall(ICCardSlot slot, ICCardType iCCardType, byte[] req) {
		this.slot = slot;
		this.iCCardType = iCCardType;
		this.req = req;
	}

	@ResponseEntity
	public static class CmdICCardCallResponse extends AbstractSuccessResponse {

		/**
		 * 卡返回的信息
		 */
		@InstructionField(name = "应答数据", index = 0, maxLen = 1024, serializer = ByteArrSerializer.class)
		private byte[] response;

		/**
		 * Empty no-argument constructor, so response stays null until it is assigned.
		 */
		public CmdICCardCallResponse() {
		}

		public byte[] getResponse() {
			// Returns the stored array itself, not a copy, so changes the caller makes show up in
			// later calls.
			return response;
		}
	}
}
