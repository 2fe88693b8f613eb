/*
 * Builds the contactless card power-on command (code 0xE2 0x01). The request holds a one-byte card
 * type to search for and a two-byte timeout. The response reports what was found: the card type, a
 * variable-length card serial and a two-byte ATQA, declared at indexes 0 to 2 and exposed through
 * three getters.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.me.cmd.serializer.QPCardClassSerializer;
import com.newland.lakala.mtype.module.common.qpcard.QPCardType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 非接触式IC卡上电命令
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x01 }, responseClass = CmdQPCardEnable.CmdQPCardEnableResponse.class)
public class CmdQPCardEnable extends CommonDeviceCommand {
	// Both arguments are stored as given. nccardtype goes through QPCardClassSerializer, the same
	// serializer the response uses to decode the card type.
	public CmdQPCardEnable(QPCardType nccardtype, int timeout) {
		super();
		this.nccardtype = nccardtype;
		this.timeout = timeout;
	}

	@InstructionField(serializer = QPCardClassSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "寻卡类型")
	private QPCardType nccardtype;

	@InstructionField(serializer = Integer2Serializer.class, index = 1, fixLen = 2, maxLen = 2, name = "超时")
	private int timeout;

	@ResponseEntity
	public static class CmdQPCardEnableResponse extends AbstractSuccessResponse {

		/**
		 * @return the atqa
		 */
		public byte[] getATQA() {
			return atqa;
		}

		/**
		 * @return the cardID
		 */
		public byte[] getCardID() {
			return cardID;
		}

		/**
		 * @return the nccardtype
		 */
		public QPCardType getNCCardType() {
			return nccardtype;
		}

		/**
		 * Decoded into the same QPCardType enum the request uses, so the requested search type and
		 * the reported card type can be compared directly.
		 */
		@InstructionField(serializer = QPCardClassSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "卡类型")
		private QPCardType nccardtype;
		/**
		 * This is the only variable-length field in the response, capped at 1024 bytes. The ATQA
		 * after it has a fixed width of two bytes.
		 */
		@InstructionField(serializer = ByteArrSerializer.class, index = 1, maxLen = 1024, name = "卡内部序列号")
		private byte[] cardID;

		@InstructionField(serializer = ByteArrSerializer.class, index = 2, fixLen = 2, maxLen = 2, name = "ATQA")
		private byte[] atqa;
	}
}
