/*
 * Builds the one-byte command (code 0x1c, 0x07) that sends the EMV end state to the device. The
 * state comes either as a raw byte or from an online flag, and the reply adds nothing to the
 * success base.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1c, 0x07 }, responseClass = CmdEmvProcessEnd.CmdProcessEndResponse.class)
public class CmdEmvProcessEnd extends CommonDeviceCommand {

    public CmdEmvProcessEnd(byte endState) {
        this.endState = endState;
    }

    // Maps true to 0x00 and false to 0x01. For example, CmdEmvProcessEnd(false) sends 0x01, the
    // same as CmdEmvProcessEnd((byte) 1).
    public CmdEmvProcessEnd(boolean isOnline) {
        this.endState = (byte) (isOnline ? 0x00 : 0x01);
    }

    @InstructionField(index = 0, fixLen = 1, maxLen = 1, name = "结束状态", serializer = ByteSerializer.class)
    private byte endState;

    @ResponseEntity
    public static final class CmdProcessEndResponse extends AbstractSuccessResponse {

    }
}
