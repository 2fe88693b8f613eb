/*
 * Builds the command (code 0x1c, 0x04) that asks the device for transaction data for a
 * caller-supplied list of tags. The tag bytes are sent unchanged. The reply keeps its data as raw
 * bytes, which the shared packager decodes into card details or transaction details on demand.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtype.module.common.emv.EmvCardInfo;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

@CommandEntity(cmdCode = { 0x1c, 0x04 }, responseClass = CmdGetTransData.CmdGetTransDataResponse.class)
public class CmdGetTransData extends CommonDeviceCommand {

    private static EmvPackager emvpackager = new SimpleEmvPackager();

    // The tag list is stored as given, with no packing or copying, so the caller must supply it
    // already encoded.
    public CmdGetTransData(byte[] transtags) {
        this.transTags = transtags;
    }

    @InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "交易相关标签列表对象")
    private byte[] transTags;

    @ResponseEntity
    public static final class CmdGetTransDataResponse extends AbstractSuccessResponse {

        @InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "交易相关数据")
        private byte[] transData;

        /**
         * getCardInfo and getTransInfo decode the same reply bytes into different types. Call
         * whichever matches the tags that were requested.
         */
        public EmvCardInfo getCardInfo() {
            return emvpackager.unpack(transData, EmvCardInfo.class);
        }

        public EmvTransInfo getTransInfo() {
            return emvpackager.unpack(transData, EmvTransInfo.class);
        }
    }
}
