/*
 * Builds the printer command that selects a font library under command code 0x1B 0x53. The request
 * is a type byte 'D' followed by the chosen WordStockType, each one byte wide. The nested
 * serializer turns the enum into its one-byte wire form, and the response declares no data fields.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.mtype.module.common.printer.WordStockType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1B, 0x53 }, responseClass = CmdSetWordStock.CmdSetWordStockResponse.class)
public class CmdSetWordStock extends CommonDeviceCommand {
	public CmdSetWordStock(WordStockType wordStockType) {
		this.wordStockType = wordStockType;
	}

	// Shares the command code with CmdSetLineSpace, and this leading 'D' byte is what tells the
	// two apart.
	@InstructionField(serializer = ByteSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "字库类型")
	private byte type = (byte) 'D';

	@InstructionField(serializer = WordStockTypeSerializer.class, index = 1, fixLen = 1, maxLen = 1, name = "字库类型")
	private WordStockType wordStockType;

	// Hands AbstractEnumSerializer the enum class and a table of two one-byte codes, 0x31 and
	// 0x32. Each code is one byte long, which matches fixLen 1 on the wordStockType field.
	public static class WordStockTypeSerializer extends AbstractEnumSerializer {
		public WordStockTypeSerializer() {
			super(WordStockType.class, new byte[][] { { 0x31 }, { 0x32 } });
		}
	}

	@ResponseEntity
	public static class CmdSetWordStockResponse extends AbstractSuccessResponse {
	}
}
