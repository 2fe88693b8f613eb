/*
 * Sends a raw APDU to the contactless card under code 0xE2 0x03. The card's reply bytes come back
 * through the response's getData.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 非接触式IC卡APDU交易
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x03 }, responseClass = CmdQPCardCall.CmdQPCardCallResponse.class)
public class CmdQPCardCall extends CommonDeviceCommand {
	public CmdQPCardCall(byte[] senddata) {
		apdu = senddata;
	}

	// Declared without fixLen, unlike the fixed-width fields of the other card commands, and
	// capped by maxLen at 1024 bytes.
	@InstructionField(serializer = ByteArrSerializer.class, index = 0, maxLen = 1024, name = "数据")
	private byte[] apdu;

	@ResponseEntity
	public static class CmdQPCardCallResponse extends AbstractSuccessResponse {
		/**
		 * @return the data
		 */
		public byte[] getData() {
			return data;
		}

		/**
		 * The reply uses the same variable-length declaration as the request, with the same
		 * 1024-byte limit. getData returns this array itself.
		 */
		@InstructionField(serializer = ByteArrSerializer.class, index = 0, maxLen = 1024, name = "数据")
		private byte[] data;
	}
}
