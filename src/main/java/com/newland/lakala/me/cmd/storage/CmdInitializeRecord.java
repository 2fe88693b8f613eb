/*
 * Declares the command with code C1 01, which sends a record name, a record length, and offset and
 * length pairs for the params1 and params2 values that CmdFetchRecord and CmdUpdateRecord also
 * carry. Every numeric field is a fixed two-byte value encoded by Integer2Serializer.
 */
package com.newland.lakala.me.cmd.storage;

import com.newland.lakala.me.cmd.serializer.Integer2Serializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {(byte) 0xC1, 0x01}, responseClass = CmdInitializeRecord.CmdInitializeRecordResponse.class)
public class CmdInitializeRecord extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 12, name = "", serializer = StringSerializer.class)
    private String recordName;
    @InstructionField(index = 1, maxLen = 2, fixLen = 2, name = "\u6bcf\u6761\u8bb0\u5f55\u957f\u5ea6", serializer = Integer2Serializer.class)
    private int recordLength;
    // The offsets and lengths for params1 and params2 are each fixed at two bytes, so every value
    // has to fit in two bytes: 1024 does, 70000 does not.
    @InstructionField(index = 2, maxLen = 2, fixLen = 2, name = "", serializer = Integer2Serializer.class)
    private int params1Offset;
    @InstructionField(index = 3, maxLen = 2, fixLen = 2, name = "\u68c0\u7d22\u5b57\u6bb5 1 \u7684\u957f\u5ea6", serializer = Integer2Serializer.class)
    private int params1Length;
    @InstructionField(index = 4, maxLen = 2, fixLen = 2, name = "", serializer = Integer2Serializer.class)
    private int params2Offset;
    @InstructionField(index = 5, maxLen = 2, fixLen = 2, name = "\u68c0\u7d22\u5b57\u6bb5 2 \u7684\u957f\u5ea6", serializer = Integer2Serializer.class)
    private int params2Length;

    // Stores all six values as given, in the same order as their field indices 0 to 5.
    public CmdInitializeRecord(String recordName, int recordLength, int params1Offset, int params1Length, int params2Offset, int params2Length) {
        this.recordName = recordName;
        this.recordLength = recordLength;
        this.params1Offset = params1Offset;
        this.params1Length = params1Length;
        this.params2Offset = params2Offset;
        this.params2Length = params2Length;
    }

    // No fields are declared, so the reply adds nothing beyond what AbstractSuccessResponse
    // handles.
    @ResponseEntity
    public static class CmdInitializeRecordResponse extends AbstractSuccessResponse {

    }
}
