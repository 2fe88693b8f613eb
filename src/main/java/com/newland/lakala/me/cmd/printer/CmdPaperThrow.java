/*
 * Moves printer paper with command code 0x1b 0x46 by sending a throw type byte followed by a
 * one-byte distance. The throw type is encoded by the nested ThrowTypeSerializer and defaults to
 * ThrowType.BY_LINE. The reply carries no fields.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtype.module.common.printer.ThrowType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(
        cmdCode = {0x1b, 0x46},
        responseClass = CmdPaperThrow.CmdPaperThrowResponse.class
)
public class CmdPaperThrow extends CommonDeviceCommand{

    // This initialiser value is kept whenever the constructor receives null.
    @InstructionField(
            index = 0,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = ThrowTypeSerializer.class)
    private ThrowType throwType = ThrowType.BY_LINE;
    @InstructionField(
            index = 1,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = IntegerSerializer.class)
    private int distance;

    // A null throwType keeps BY_LINE, so new CmdPaperThrow(null, 3) sends BY_LINE with distance 3;
    // distance is stored without a range check.
    public CmdPaperThrow(ThrowType throwType, int distance) {
        if (throwType != null) {
            this.throwType = throwType;
        }
        this.distance = distance;
    }

    @ResponseEntity
    public static class CmdPaperThrowResponse extends AbstractSuccessResponse{

    }

    // Gives AbstractEnumSerializer a table of two one-byte codes for ThrowType; how the codes pair
    // with the constants is decided there.
    public static class ThrowTypeSerializer extends AbstractEnumSerializer{

        public ThrowTypeSerializer() {
            super(ThrowType.class, new byte[][]{{0x4c}, {0x53}});
        }
    }

}
