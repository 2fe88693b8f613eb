/*
 * Sends command 0xE1 0x03 with an IC card slot and card type, each written as one byte, and reads
 * back the card's answer-to-reset bytes. The request layout is the same as CmdICCardDisable. Here
 * the response holds an ATR field of up to 200 bytes, exposed through getATR.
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

@CommandEntity(cmdCode = {(byte) 0xE1, 0x03}, responseClass = CmdICCardEnable.CmdICCardEnableResponse.class)
public class CmdICCardEnable extends CommonDeviceCommand {

    @InstructionField(name = "卡Slot", fixLen = 1, index = 0, maxLen = 1, serializer = ICCardSlotSerializer.class)
    private ICCardSlot slot;
    @InstructionField(name = "卡类型", fixLen = 1, index = 1, maxLen = 1, serializer = ICCardClassSerializer.class)
    private ICCardType iCCardType;

    public CmdICCardEnable(ICCardSlot slot, ICCardType iCCardType) {
        this.slot = slot;
        this.iCCardType = iCCardType;
    }

    @ResponseEntity
    public static class CmdICCardEnableResponse extends AbstractSuccessResponse {

        @InstructionField(name = "ATR", index = 0, maxLen = 200, serializer = ByteArrSerializer.class)
        private byte[] atr;

		public byte[] getATR() {
			// Returns the stored array itself, not a copy, and it is null while no ATR bytes have
			// been assigned.
			return atr;
		}
    }

}
