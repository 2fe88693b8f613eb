/*
 * Declares the add-record device command: CommandEntity ties code C1 03 to CmdAddRecordResponse,
 * and each InstructionField gives a field its index, length limits and serializer. The request
 * sends a record name and raw content. The reply's single StorageResult byte is decoded by the
 * nested StorageResultSerializer.
 */
package com.newland.lakala.me.cmd.storage;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtype.module.common.storage.StorageResult;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = {(byte) 0xC1, 0x03}, responseClass = CmdAddRecord.CmdAddRecordResponse.class)
public class CmdAddRecord extends CommonDeviceCommand {
    @InstructionField(index = 0, maxLen = 12, name = "", serializer = StringSerializer.class)
    private String recordName;
    // Raw record bytes, declared with maxLen 1024 and passed through ByteArrSerializer.
    @InstructionField(index = 1, maxLen = 1024, name = "", serializer = ByteArrSerializer.class)
    private byte[] content;

    public CmdAddRecord(String recordName, byte[] content) {
        this.recordName = recordName;
        this.content = content;
    }

    @ResponseEntity
    public static class CmdAddRecordResponse extends AbstractSuccessResponse {
        @InstructionField(index = 0, fixLen = 1, maxLen = 1, name = "", serializer = StorageResultSerializer.class)
        private StorageResult result;

        public StorageResult getResult() {
            return result;
        }
    }

    // Public and static so CmdUpdateRecord can reuse it for its own result; the codes 0x00, 0x01
    // and 0x02 go to AbstractEnumSerializer in listed order.
    public static class StorageResultSerializer extends AbstractEnumSerializer {
        public StorageResultSerializer() {
            super(StorageResult.class, new byte[][]{
                    {0x00}, {0x01}, {0x02}
            });
        }
    }
}
