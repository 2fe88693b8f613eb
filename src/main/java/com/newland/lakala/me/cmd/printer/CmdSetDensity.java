/*
 * Sets print density with command code 0x1b 0x53, sending a constant type byte followed by the
 * density as one byte. The constructor rejects values above 0x0f before storing them. The reply
 * has no fields.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(
        cmdCode = {0x1b, 0x53},
        responseClass = CmdSetDensity.CmdSetDensityResponse.class
)
public class CmdSetDensity extends CommonDeviceCommand{

    // Fixed first byte from the initialiser; only density differs between instances.
    @InstructionField(
            index = 0,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = ByteSerializer.class)
    private byte type = 0x42;
    @InstructionField(
            index = 1,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = IntegerSerializer.class)
    private int density;

    // Only the upper bound is checked: 15 (0x0f) is accepted and 16 throws
    // IllegalArgumentException before anything is stored.
    public CmdSetDensity(int density) {
        if(density > 0x0f){
            throw new IllegalArgumentException("density should below to 0x0F!");
        }
        this.density = density;
    }

    @ResponseEntity
    public static class CmdSetDensityResponse extends AbstractSuccessResponse{

    }


}
