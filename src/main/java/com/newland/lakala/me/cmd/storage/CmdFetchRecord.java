/*
 * Declares the fetch-record command with code C1 05. It sends a record name, a record number and
 * two string parameters, and its CmdFetchRecordResponse exposes the returned content bytes through
 * geContent. The InstructionField annotations set each field's index, length limits and
 * serializer.
 */
package com.newland.lakala.me.cmd.storage;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.Integer4Serializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {(byte) 0xC1, 0x05}, responseClass = CmdFetchRecord.CmdFetchRecordResponse.class)
public class CmdFetchRecord extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 12, name = "", serializer = StringSerializer.class)
    private String recordName;
    // Record number, a fixed four-byte field encoded by Integer4Serializer.
    @InstructionField(index = 1, maxLen = 4, fixLen = 4, name = "", serializer = Integer4Serializer.class)
    private int recordNo;
    // params1 and params2 are strings with maxLen 32 each, the same layout CmdUpdateRecord uses
    // for them.
    @InstructionField(index = 2, maxLen = 32, name = "", serializer = StringSerializer.class)
    private String params1;
    @InstructionField(index = 3, maxLen = 32, name = "", serializer = StringSerializer.class)
    private String params2;

    public CmdFetchRecord(String recordName, int recordNo, String params1, String params2) {
        this.recordName = recordName;
        this.recordNo = recordNo;
        this.params1 = params1;
        this.params2 = params2;
    }

    @ResponseEntity
    public static class CmdFetchRecordResponse extends AbstractSuccessResponse {
        /**
         * The only response field, raw bytes up to maxLen 1024; geContent returns this same array
         * reference rather than a copy.
         */
        @InstructionField(index = 4, maxLen = 1024, name = "", serializer = ByteArrSerializer.class)
        private byte[] content;

        public byte[] geContent() {
            return content;
        }
    }
}
