/*
 * Builds the device command (code 0x1C, 0x01) that adds, deletes or clears CA public keys. Each
 * command carries one operation code plus a block packed from a CAPublicKey. Adding packs the
 * caller's key after stamping the rid on it. Deleting and clearing pack a reflectively created
 * CAPublicKey holding only the rid, plus the index for deletion. All packing goes through one
 * shared SimpleEmvPackager, and the reply has no fields beyond the success base.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtype.DeviceInvokeException;
import com.newland.lakala.mtype.module.common.emv.CAPublicKey;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

import java.lang.reflect.Constructor;

@CommandEntity(cmdCode = { 0x1C, 0x01 }, responseClass = CmdCAPublicKeySetting.CmdCAPublicKeySettingResponse.class)
public class CmdCAPublicKeySetting extends CommonDeviceCommand {

    private static final EmvPackager packager = new SimpleEmvPackager();
    private static final int OPERATECODE_CLEARALL = 0x01;
    private static final int OPERATECODE_ADDCAPK = 0x02;
    private static final int OPERATECODE_DELCAPK = 0x03;

    // setRid changes the caller's CAPublicKey object, so the supplied rid replaces any rid it
    // already held, even after this call returns.
    public static CmdCAPublicKeySetting getAddAPublicKeyCmd(byte[] rid, CAPublicKey caPublicKey) {
        caPublicKey.setRid(rid);
        byte[] data = packager.pack(caPublicKey);
        return new CmdCAPublicKeySetting(OPERATECODE_ADDCAPK, data);
    }

    // Only the rid and the index are set on the new key before packing. Those two values identify
    // which key the device deletes.
    public static CmdCAPublicKeySetting getDelAPublicKeyCmd(byte[] rid, int index) {
        CAPublicKey caPublicKey = newInstance();
        caPublicKey.setRid(rid);
        caPublicKey.setIndex(index);
        byte[] data = packager.pack(caPublicKey);
        return new CmdCAPublicKeySetting(OPERATECODE_DELCAPK, data);
    }

    // Even clearing packs a payload with the rid, unlike the AID clear command, which sends empty
    // data.
    public static CmdCAPublicKeySetting getRemoveAllCmd(byte[] rid) {
        CAPublicKey caPublicKey = newInstance();
        caPublicKey.setRid(rid);
        byte[] pkPayload = packager.pack(caPublicKey);
        return new CmdCAPublicKeySetting(OPERATECODE_CLEARALL, pkPayload);
    }

    // Reaches CAPublicKey's no-argument constructor through reflection with setAccessible. Any
    // failure becomes a DeviceInvokeException without the cause attached.
    private static CAPublicKey newInstance() {
        try {
            Constructor<CAPublicKey> declaredConstructor = CAPublicKey.class.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            return declaredConstructor.newInstance();
        } catch (Exception e) {
            throw new DeviceInvokeException("failed to create new instance of : CAPublicKey!");
        }
    }

    // Unlike the factories, this public constructor accepts any operation code and payload without
    // checking them.
    public CmdCAPublicKeySetting(int operateCode, byte[] pkPayload) {
        this.operateCode = operateCode;
        this.pkPayload = pkPayload;
    }

    @InstructionField(index = 0, maxLen = 1, name = "操作码", fixLen = 1, serializer = IntegerSerializer.class)
    private int operateCode;
    @InstructionField(index = 1, maxLen = 1024, name = "参数", serializer = ByteArrSerializer.class)
    private byte[] pkPayload;

    @ResponseEntity
    public static final class CmdCAPublicKeySettingResponse extends AbstractSuccessResponse {
    }
}
