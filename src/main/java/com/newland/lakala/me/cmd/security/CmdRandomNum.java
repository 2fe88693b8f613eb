/*
 * Declares a command whose reply carries eight raw bytes, exposed as randomNum; the class
 * annotation binds the two-byte command code to the nested response class, and its single
 * annotated field gives the fixed length and byte-array serializer.
 */
package com.newland.lakala.me.cmd.security;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {(byte)0xF1, (byte)0x01}, responseClass = CmdRandomNum.CmdReadDeviceResponse.class)
public class CmdRandomNum extends CommonDeviceCommand {

    @ResponseEntity
    public static class CmdReadDeviceResponse extends AbstractSuccessResponse {

        /**
         * When filled through ByteArrSerializer.unpack, the array is a fresh copy of the reply
         * bytes.
         */
        @InstructionField(index = 0, name = "应答数据", maxLen = 8, fixLen = 8, serializer = ByteArrSerializer.class)
        private byte[] randomNum;

        public byte[] getRandomNum() {
            return randomNum;
        }

        public void setRandomNum(byte[] randomNum) {
            this.randomNum = randomNum;
        }
    }

}
