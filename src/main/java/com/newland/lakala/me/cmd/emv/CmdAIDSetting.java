/*
 * Builds the device command (code 0x1C, 0x02) that maintains the terminal's AID table through one
 * operation code plus a packed data block. The static factories choose the operation. Adding packs
 * a caller's AIDConfig, removing packs a reflectively created AIDConfig holding only the given
 * bytes as its aid, and clearing sends an empty block. One shared SimpleEmvPackager does all
 * packing, and the reply carries no fields beyond the success base.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtype.DeviceInvokeException;
import com.newland.lakala.mtype.module.common.emv.AIDConfig;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

import java.lang.reflect.Constructor;

@CommandEntity(cmdCode = { 0x1C, 0x02 }, responseClass = CmdAIDSetting.CmdAIDSettingResponse.class)
public class CmdAIDSetting extends CommonDeviceCommand {

    // This packager is shared by every factory call through a static field.
    private static final EmvPackager packager = new SimpleEmvPackager();
    private static final int OPERATECODE_CLEARALL = 0x01;
    private static final int OPERATECODE_ADDAID = 0x02;
    private static final int OPERATECODE_DELAID = 0x03;

    public static CmdAIDSetting getAddAIDCmd(AIDConfig aidConfig) {
        byte[] data = packager.pack(aidConfig);
        return new CmdAIDSetting(OPERATECODE_ADDAID, data);
    }

    // The rid argument is stored through setAid on a fresh, otherwise untouched AIDConfig, so only
    // that value is meant to be set in the packed data.
    public static CmdAIDSetting getRemoveAIDCmd(byte[] rid) {
        AIDConfig aidConfig = newInstance();
        aidConfig.setAid(rid);
        byte[] data = packager.pack(aidConfig);
        return new CmdAIDSetting(OPERATECODE_DELAID, data);
    }

    // Calls AIDConfig's no-argument constructor even if it is not public, by making it accessible
    // first. Any reflective failure becomes a DeviceInvokeException, and the original exception is
    // not attached.
    private static AIDConfig newInstance() {
        try {
            Constructor<AIDConfig> declaredConstructor = AIDConfig.class.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            return declaredConstructor.newInstance();
        } catch (Exception e) {
            throw new DeviceInvokeException("failed to create new instance of : AIDConfig!");
        }
    }

    // Clearing needs no AID data, so a zero-length array is sent as the data field.
    public static CmdAIDSetting getRemoveAllCmd() {
        return new CmdAIDSetting(OPERATECODE_CLEARALL, new byte[0]);
    }

    // The constructor is private, so commands can only be built with the operation codes the
    // factories pass in.
    private CmdAIDSetting(int operateCode, byte[] pkAID) {
        this.operateCode = operateCode;
        this.pkAID = pkAID;
    }

    @InstructionField(index = 0, maxLen = 1, name = "操作码", fixLen = 1, serializer = IntegerSerializer.class)
    private int operateCode;
    @InstructionField(index = 1, maxLen = 1024, name = "AID数据", serializer = ByteArrSerializer.class)
    private byte[] pkAID;

    @ResponseEntity
    public static final class CmdAIDSettingResponse extends AbstractSuccessResponse {
    }
}
