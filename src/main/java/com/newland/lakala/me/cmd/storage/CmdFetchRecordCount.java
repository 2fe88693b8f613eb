/*
 * Declares the command with code C1 02, which sends a record name and gets back a record count.
 * The count arrives as a fixed four-byte field, is decoded by HexToIntSerializer and is read
 * through getRecordCount.
 */
package com.newland.lakala.me.cmd.storage;

import com.newland.lakala.me.cmd.serializer.HexToIntSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {(byte) 0xC1, 0x02}, responseClass = CmdFetchRecordCount.CmdFetchRecordCountResponse.class)
public class CmdFetchRecordCount extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 12, name = "", serializer = StringSerializer.class)
    private String recordName;

    public CmdFetchRecordCount(String recordName) {
        this.recordName = recordName;
    }

    @ResponseEntity
    public static class CmdFetchRecordCountResponse extends AbstractSuccessResponse {
        /**
         * Declared with fixLen and maxLen 4 and HexToIntSerializer; getRecordCount returns the
         * decoded value unchanged.
         */
        @InstructionField(index = 0, maxLen = 4, fixLen = 4, name = "", serializer = HexToIntSerializer.class)
        private int recordCount;

        public int getRecordCount() {
            return recordCount;
        }
    }
}
