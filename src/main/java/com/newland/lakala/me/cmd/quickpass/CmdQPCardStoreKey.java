/*
 * Builds the store-key command (code 0xE2 0x05) from key mode, a one-byte storage area and a
 * six-byte key, at indexes 0 to 2. The response class declares no data fields.
 */
package com.newland.lakala.me.cmd.quickpass;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.QPKeyModeSerializer;
import com.newland.lakala.mtype.module.common.qpcard.QPKeyMode;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * MC存储密钥
 */
@CommandEntity(cmdCode = { (byte) 0xE2, 0x05 }, responseClass = CmdQPCardStoreKey.CmdQPCardStoreKeyResponse.class)
public class CmdQPCardStoreKey extends CommonDeviceCommand {
    // The int savefield is boxed into the Integer field, so it is never null when built through
    // this constructor. pinkey is stored without checks and must be six bytes.
    public CmdQPCardStoreKey(QPKeyMode nccardkeytype, int savefield, byte[] pinkey) {
        super();
        this.nccardkeytype = nccardkeytype;
        this.savefield = savefield;
        this.pinkey = pinkey;
    }

    @InstructionField(serializer = QPKeyModeSerializer.class, index = 0, fixLen = 1, maxLen = 1, name = "KEY模式")
    private QPKeyMode nccardkeytype;

    // Declared as Integer, while the sibling commands use int for the same one-byte area field.
    // Both go through IntegerSerializer.
    @InstructionField(serializer = IntegerSerializer.class, index = 1, fixLen = 1, maxLen = 1, name = "密钥存储区域")
    private Integer savefield;

    @InstructionField(serializer = ByteArrSerializer.class, index = 2, fixLen = 6, maxLen = 6, name = "密钥")
    private byte[] pinkey;

    @ResponseEntity
    public static class CmdQPCardStoreKeyResponse extends AbstractSuccessResponse {
    }
}
