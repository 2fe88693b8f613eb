/*
 * Builds the block read command (code 0xE2 0x09). The request holds just a one-byte block number,
 * and the response returns that block's contents through getData.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * MC读块数据
 * 
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x09 }, responseClass = CmdQPCardReadData.CmdQPCardReadDataResponse.class)
public class CmdQPCardReadData extends CommonDeviceCommand {
	public CmdQPCardReadData(int index) {
		super();
		this.index = index;
	}

	@InstructionField(serializer = IntegerSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "块号")
	private int index;

	@ResponseEntity
	public static class CmdQPCardReadDataResponse extends AbstractSuccessResponse {
		/**
		 * @return the data
		 */
		public byte[] getData() {
			return data;
		}

		/**
		 * Fixed at 16 bytes, the same width CmdQPCardWriteData sends, so a block read here has the
		 * size a block write supplies.
		 */
		@InstructionField(serializer = ByteArrSerializer.class, index = 0, fixLen = 16, maxLen = 16, name = "Data")
		private byte[] data;
	}

}
