/*
 * Sends command 0xE1 0x01 with no request fields and decodes the eight-byte state reply into a map
 * from slot to slot state. Byte position picks the slot and byte value picks the state, through
 * two private lookups.
 */
package com.newland.lakala.me.cmd.iccard;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtype.module.common.iccard.ICCardSlot;
import com.newland.lakala.mtype.module.common.iccard.ICCardSlotState;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import java.util.HashMap;
import java.util.Map;

/**
 * 检测命令
 */
@CommandEntity(cmdCode = { (byte) 0xE1, 0x01 }, responseClass = CmdICCardTest.CmdICCardTestResponse.class)
public class CmdICCardTest extends CommonDeviceCommand {

	@ResponseEntity
	public static class CmdICCardTestResponse extends AbstractSuccessResponse {

		@InstructionField(name = "卡状态State", fixLen = 8, index = 0, maxLen = 8, serializer = ByteArrSerializer.class)
		private byte[] responseArr;

		/**
		 * Positions 0 to 5 map to IC1, IC2, IC3, SAM1, SAM2 and SAM3. Positions 6 and 7 of the
		 * reply fall to default and give null.
		 */
		private ICCardSlot getSlot(int i) {
			switch (i) {
			case 0:
				return ICCardSlot.IC1;
			case 1:
				return ICCardSlot.IC2;
			case 2:
				return ICCardSlot.IC3;
			case 3:
				return ICCardSlot.SAM1;
			case 4:
				return ICCardSlot.SAM2;
			case 5:
				return ICCardSlot.SAM3;
			default:
				return null;
			}

		}

		/**
		 * Only 0, 1 and 2 are known. Any other byte maps to null, including the negative values of
		 * bytes 0x80 and above.
		 */
		private ICCardSlotState getSlotState(byte i) {
			switch (i) {
			case 0:
				return ICCardSlotState.NO_CARD;
			case 1:
				return ICCardSlotState.CARD_INSERTED;
			case 2:
				return ICCardSlotState.CARD_POWERED;
			default:
				return null;
			}

		}

		public Map<ICCardSlot, ICCardSlotState> getICCardState() {
			HashMap<ICCardSlot, ICCardSlotState> map = new HashMap<>();
			for (int i = 0; i < responseArr.length; i++) {
				// HashMap accepts a null key, so positions 6 and 7 share it and position 7 wins.
				// For example, bytes {1,0,2,0,0,0,0,1} give IC1 CARD_INSERTED, IC2 NO_CARD, IC3
				// CARD_POWERED, the three SAM slots NO_CARD, and the null key CARD_INSERTED.
				map.put(getSlot(i), getSlotState(responseArr[i]));
			}
			return map;
		}

	}

}
