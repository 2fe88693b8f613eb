/*
 * Describes a PIN-entry start command with command code 0x1a 0x23 and two one-byte parameters,
 * plus the six-field reply it yields. The request fields match CmdStartPinInput's. The reply adds
 * an 8-byte MAC random block and a MAC after the PIN block. Request values are fixed at
 * construction, and aborting is done by a new CmdCancelAndReset.
 */
package com.newland.lakala.me.cmd.pininput;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.PinInputRespCodeSerializer;
import com.newland.lakala.mtype.module.common.pin.PinInputRespKey;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.AbortableDeviceCommand;

@CommandEntity(
        cmdCode = {0x1a, 0x23},
        responseClass = CmdStartPinInputVN.CmdStartPinInputVNResponse.class
)
public class CmdStartPinInputVN extends AbortableDeviceCommand{

    // Index 0, one byte via IntegerSerializer.
    @InstructionField(
            index = 0,
            maxLen = 1,
            name = "输入密码的最大长度",
            fixLen = 1,
            serializer = IntegerSerializer.class)
    private int pinMaxLen;

    // Index 1, one byte via IntegerSerializer; this request has no third field.
    @InstructionField(
            index = 1,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = IntegerSerializer.class)
    private int timeOut;




    // Stores both values without checks; the instance carries nothing else.
    public CmdStartPinInputVN(int pinMaxLen, int timeOut) {
        this.pinMaxLen = pinMaxLen;
        this.timeOut = timeOut;
    }

    // A fresh CmdCancelAndReset is created on each call.
    @Override
    public DeviceCommand getAbortCommand() {
        return new CmdCancelAndReset();
    }

    // Six reply fields in index order 0 to 5; all but the result key, the encrypted length and the
    // MAC are fixed 8-byte blocks.
    @ResponseEntity
    public static class CmdStartPinInputVNResponse extends AbstractSuccessResponse {

        @InstructionField(
                index = 0,
                maxLen = 1,
                name = "返回的功能键",
                fixLen = 1,
                serializer = PinInputRespCodeSerializer.class)
        private PinInputRespKey resultKey;

        @InstructionField(
                index = 1,
                maxLen = 8,
                name = "",
                serializer = ByteArrSerializer.class,
                fixLen = 8)
        private byte[] randomNum;

        @InstructionField(
                index = 2,
                maxLen = 1,
                fixLen = 1,
                name = "加密后的密码长度",
                serializer = IntegerSerializer.class)
        private int encryptLen;

        @InstructionField(
                index = 3,
                maxLen = 8,
                name = "",
                serializer = ByteArrSerializer.class,
                fixLen = 8)
        private byte[] pinBlock;

        /**
         * Fixed 8-byte block that follows the PIN block.
         */
        @InstructionField(
                index = 4,
                maxLen = 8,
                name = "",
                serializer = ByteArrSerializer.class,
                fixLen = 8)
        private byte[] macRandom;

        /**
         * Last field, maxLen 8 with no fixLen, so its length is not forced to 8 as the other
         * blocks are.
         */
        @InstructionField(
                index = 5,
                maxLen = 8,
                name = "MAC",
                serializer = ByteArrSerializer.class)
        private byte[] mac;

        /**
         * The array getters return the stored arrays directly, not copies.
         */
        public int getEncryptLen() {
            return encryptLen;
        }

        public byte[] getMac() {
            return mac;
        }

        public byte[] getMacRandom() {
            return macRandom;
        }

        public byte[] getPinBlock() {
            return pinBlock;
        }

        public byte[] getRandomNum() {
            return randomNum;
        }

        public PinInputRespKey getResultKey() {
            return resultKey;
        }


    }
}
