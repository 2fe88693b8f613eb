/*
 * Builds the command (code 0x1c, 0x05) that starts the standard EMV process. The caller's
 * EmvTransContext is packed into one byte block when the command is constructed. The reply holds
 * another byte block, which the same static packager decodes into EmvTransInfo on request.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.module.emv.EmvTransContext;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

@CommandEntity(cmdCode = { 0x1c, 0x05 }, responseClass = CmdExecuteStandardProcess.CmdExecuteStandardProcessResponse.class)
public class CmdExecuteStandardProcess extends CommonDeviceCommand {
    // The nested response class also uses this field to unpack, so requests and replies share one
    // packager.
    private static EmvPackager packager = new SimpleEmvPackager();

    public CmdExecuteStandardProcess(EmvTransContext emvTransContext) {
        transData = packager.pack(emvTransContext);
    }

    @InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "交易相关数据")
    private byte[] transData;

    @ResponseEntity
    public static final class CmdExecuteStandardProcessResponse extends AbstractSuccessResponse {

        @InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "交易相关数据")
        private byte[] params;

        /**
         * Unpacks on every call, so each call returns a newly decoded EmvTransInfo from the stored
         * reply bytes.
         */
        public EmvTransInfo getEmvTransInfo() {
            return packager.unpack(params, EmvTransInfo.class);
        }
    }
}
