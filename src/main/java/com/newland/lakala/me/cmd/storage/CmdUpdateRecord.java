/*
 * Declares the update-record command with code C1 04. It sends the record name, record number,
 * params1, params2 and new content, and its CmdUpdateRecordResponse reads back one StorageResult
 * byte. The result decoding reuses CmdAddRecord.StorageResultSerializer, so both commands share
 * one table of codes, 0x00 to 0x02.
 */
package com.newland.lakala.me.cmd.storage;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.Integer4Serializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtype.module.common.storage.StorageResult;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {(byte) 0xC1, 0x04}, responseClass = CmdUpdateRecord.CmdUpdateRecordResponse.class)
public class CmdUpdateRecord extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 12, name = "", serializer = StringSerializer.class)
    private String recordName;
    // Record number, a fixed four-byte field encoded by Integer4Serializer, matching
    // CmdFetchRecord's recordNo.
    @InstructionField(index = 1, maxLen = 4, fixLen = 4, name = "", serializer = Integer4Serializer.class)
    private int recordNo;
    @InstructionField(index = 2, maxLen = 32, name = "", serializer = StringSerializer.class)
    private String params1;
    @InstructionField(index = 3, maxLen = 32, name = "", serializer = StringSerializer.class)
    private String params2;
    // New content as raw bytes with maxLen 1024, the same limit CmdAddRecord declares.
    @InstructionField(index = 4, maxLen = 1024, name = "", serializer = ByteArrSerializer.class)
    private byte[] content;

    public CmdUpdateRecord(String recordName, int recordNo, String params1, String params2, byte[] content) {
        this.recordName = recordName;
        this.recordNo = recordNo;
        this.params1 = params1;
        this.params2 = params2;
        this.content = content;
    }

    @ResponseEntity
    public static class CmdUpdateRecordResponse extends AbstractSuccessResponse {
        /**
         * Changing StorageResultSerializer in CmdAddRecord also changes how this result is
         * decoded.
         */
        @InstructionField(index = 0, fixLen = 1, maxLen = 1, name = "", serializer = CmdAddRecord.StorageResultSerializer.class)
        private StorageResult result;

        public StorageResult getResult() {
            return result;
        }
    }
}
