/*
 * Builds the command (code 0x1c, 0x08) for the QPBOC process. A QpbocInputInfo is packed into tag
 * data by a shared SimpleEmvPackager when the command is constructed. The reply's raw bytes are
 * unpacked by the same packager into EmvTransInfo.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.module.emv.QpbocInputInfo;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

@CommandEntity(cmdCode = { 0x1c, 0x08 }, responseClass = CmdQPBOCProcess.CmdQPBOCProcessResponse.class)
public class CmdQPBOCProcess extends CommonDeviceCommand {

    // Both the constructor and the nested response read this one static packager.
    private static final EmvPackager packager = new SimpleEmvPackager();

    @InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "标签数据")
    private byte[] tagData;

    @ResponseEntity
    public static class CmdQPBOCProcessResponse extends AbstractSuccessResponse {
        @InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "交易相关数据")
        private byte[] transData;

        /**
         * Unpacks the stored reply bytes on each call, so each call returns a newly decoded
         * EmvTransInfo.
         */
        public EmvTransInfo getTransInfo() {
            return packager.unpack(transData, EmvTransInfo.class);
        }
    }

    // Packing runs when the command is constructed, so any packing error appears here rather than
    // when the command is sent.
    public CmdQPBOCProcess(QpbocInputInfo qpbocInputInfo) {
        this.tagData = packager.pack(qpbocInputInfo);
    }
}
