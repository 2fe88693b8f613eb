/*
 * Describes the device-information command and the layout of its reply, then derives readable
 * values from the raw reply fields. The annotation on the command binds its two-byte command code
 * to the nested response class. That class's annotated fields list each reply field by index, with
 * its length and the serializer used for it. Getters mostly hand back the decoded fields.
 * getAppVersion pads the version text, getProductId and getManufacturerId decode the stored id
 * bytes through the two shared serializers, and getDeviceUniqueSN builds a tag-length-value string
 * from the vendor-defined bytes, fenvetixSn, the manufacturer id and the version; toString calls
 * all of these.
 */
package com.newland.lakala.me.cmd.security;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.DeviceStateSerializer;
import com.newland.lakala.me.cmd.serializer.ManufacturerIdSerializer;
import com.newland.lakala.me.cmd.serializer.PersonalizationSerializer;
import com.newland.lakala.me.cmd.serializer.ProductIdSerializer;
import com.newland.lakala.me.cmd.serializer.StringForBCDSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtype.DeviceState;
import com.newland.lakala.mtype.module.common.manage.ManufacturerId;
import com.newland.lakala.mtype.module.common.manage.PersonalizationState;
import com.newland.lakala.mtype.module.common.manage.ProductID;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import app.common.presenter.StringUtil2;

/**
 * 获取设备信息传递过程
 */
@CommandEntity(cmdCode = {(byte)0xF1, (byte)0x01}, responseClass = CmdGetDeviceInfo.CmdGetDeviceInfoResponse.class)
public class CmdGetDeviceInfo extends CommonDeviceCommand {

    // Shared by all response instances and used only by getProductId and getManufacturerId, which
    // decode the stored two-byte ids on every call.
    private static final ProductIdSerializer productIdSerializer = new ProductIdSerializer();
    private static final ManufacturerIdSerializer manufacturerIdSerializer = new ManufacturerIdSerializer();

    // Fields 0 to 9 declare fixed lengths of 12, 1, 16, 10, 1, 16, 8, 2, 2 and 14 bytes, 82 in
    // all, while fields 10 and 11 declare only maximums of 128 and 16.
    @ResponseEntity
    public static class CmdGetDeviceInfoResponse extends AbstractSuccessResponse {

        @InstructionField(index = 0, name = "设备硬件编号", maxLen = 12, fixLen = 12, serializer = StringSerializer.class)
        private String sn;

        @InstructionField(index = 1, name = "设备个人化状态", maxLen = 1, fixLen = 1, serializer = PersonalizationSerializer.class)
        private PersonalizationState personalizationState;

        @InstructionField(index = 2, name = "应用版本", maxLen = 16, fixLen = 16, serializer = StringSerializer.class)
        private String appVersion;

        @InstructionField(index = 3, name = "生产配置", maxLen = 10, fixLen = 10, serializer = ByteArrSerializer.class)
        private byte[] prodAllocation;

        @InstructionField(index = 4, name = "设备状态", maxLen = 1, fixLen = 1, serializer = DeviceStateSerializer.class)
        private DeviceState deviceState;

        @InstructionField(index = 5, name = "固件版本", maxLen = 16, fixLen = 16, serializer = StringSerializer.class)
        private String firmwareVersion;

        /**
         * Unlike the id fields below, the key serial number is kept as a String produced by its
         * serializer, not as raw bytes.
         */
        @InstructionField(index = 6, name = "密钥序列号（KSN）", maxLen = 8, fixLen = 8, serializer = StringForBCDSerializer.class)
        private String ksn;

        /**
         * The two id fields keep the raw reply bytes; the enum getters decode them.
         */
        @InstructionField(index = 7, name = "产品ID", maxLen = 2, fixLen = 2, serializer = ByteArrSerializer.class)
        private byte[] productId;

        @InstructionField(index = 8, name = "厂商ID", maxLen = 2, fixLen = 2, serializer = ByteArrSerializer.class)
        private byte[] manufacturerId;

        @InstructionField(index = 9, name = "示例生产SN号", maxLen = 14, fixLen = 14, serializer = StringSerializer.class)
        private String fenvetixSn;

        @InstructionField(index = 10, name = "厂商自定义信息", maxLen = 128, serializer = ByteArrSerializer.class)
        private byte[] manufacturerUserDefined;

        @InstructionField(index = 11, name = "指令集版本号", maxLen = 16, serializer = StringSerializer.class)
        private String commandProtocolVer;//指令集版本号



        public String getSn() {
            return sn;
        }

        public PersonalizationState getPersonalizationState() {
            return personalizationState;
        }

        /**
         * Cuts appVersion at its first zero byte and pads with spaces to 16; for example, "1.0.2"
         * followed by eleven zero bytes returns "1.0.2" and eleven spaces. When no zero byte
         * occurs, i ends at bytes.length, so a shorter string is padded as well and one of 16 or
         * more bytes is returned unchanged.
         */
        public String getAppVersion() {
            byte[] bytes=this.appVersion.getBytes();
            int i=0;
            for (i=0;i<bytes.length;i++){
                if (bytes[i]==0){
                    break;
                }
            }

            int len=16-i;
            //如果发现不足16个字符，那么就用空格代替
            if (len>0){
                String tem=new String(bytes,0,i);
                StringBuilder builder = new StringBuilder(tem);
                for (i=0;i<len;i++){
                    builder.append(" ");
                }
                return builder.toString();
            }

            return appVersion;
        }

        public String getCommandProtocolVer() {
            return commandProtocolVer;
        }

        public byte[] getProdAllocation() {
            return prodAllocation;
        }

        public DeviceState getDeviceState() {
            return deviceState;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getKsn() {
            return ksn;
        }

        /**
         * getPIDNums and getProductIdBytes return the same array.
         */
        public byte[] getPIDNums() {
            return productId;
        }

        public byte[] getProductIdBytes() {
            return productId;
        }

        /**
         * Returns UNKNOWN when no id bytes were received, null if the serializer throws, and
         * otherwise decodes the first two bytes.
         */
        public ProductID getProductId() {
            if (productId == null)
                return ProductID.UNKNOWN;

            try {
                return (ProductID) productIdSerializer.unpack(productId, 0, 2);
            } catch (Exception e) {
                return null;
            }
        }

        public byte[] getManufacturerIdBytes() {
            return manufacturerId;
        }

        /**
         * Same pattern as getProductId: UNKNOWN when no bytes were received, null if unpack
         * throws, and ManufacturerIdSerializer itself returns UNKNOWN for any code it does not
         * list.
         */
        public ManufacturerId getManufacturerId() {
            if (manufacturerId == null)
                return ManufacturerId.UNKNOWN;

            try {
                return (ManufacturerId) manufacturerIdSerializer.unpack(manufacturerId, 0, 2);
            } catch (Exception e) {
                return null;
            }
        }



        /**
         * Returns the same array as getManufacturerIdBytes.
         */
        public byte[] getManufacturerIdNums() {
            return manufacturerId;
        }

        public String getFenvetixSn() {
            return fenvetixSn;
        }

        public byte[] getManufacturerUserDefined() {
            return manufacturerUserDefined;
        }

        /**
         * 由厂商自定义信息（TLV）、SN与应用版本拼接出设备唯一序列号
         */
        public String getDeviceUniqueSN(){
            // tem stays null when there are no vendor bytes or GBK decoding fails, which leads
            // straight to the fallback record below.
            String tem=null;
            if (manufacturerUserDefined!=null){
                try {
                    tem=new String(manufacturerUserDefined,"GBK");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Every result starts with this fixed prefix, followed by the tag-02 data (parsed or
            // fallback) and then the eight-character version record.
            StringBuilder builder = StringUtil2.newStringBuilderStr("0100203");
            boolean vFind=false;
            // Records are parsed only when the text is over 20 characters, starts with tag "02"
            // and that record's three-digit length is positive and below the text length; an
            // unparsable length leaves len at 0 and fails this check.
            if (tem!=null && tem.length()>20){
                String tag=tem.substring(0,2);
                String pam=tem.substring(2,5);
                int len=0;
                try {
                    len=Integer.parseInt(pam);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //检测符不符合TLV
                if (tag.equals("02") && len>0 && len<tem.length()){
                    int start=0,end=len;
                    // Each record is a 2-char tag, a 3-digit decimal length and that many value
                    // characters. Parsing stops at the first incomplete or malformed record, and the
                    // records before it are kept.
                    try {
                    while (start<tem.length()){
                        String t=tem.substring(start,start+2);
                        String l=tem.substring(start+2,start+2+3);
                        end=Integer.parseInt(l)+start+2+3;
                        String v=tem.substring(start+2+3,end);
                        if (t.equals("02")){
                            // A tag-02 value is rewritten with length "022" and fenvetixSn appended.
                            // Other records are copied as is; for example, "03003XYZ" stays
                            // "03003XYZ".
                            builder.append("02022");
                            builder.append(v);
                            builder.append(fenvetixSn);
                            // vFind is set only once a tag-02 record has been read in full, so a
                            // parse failure before that still leads to the fallback.
                            vFind=true;
                        }else {
                            builder.append(t);
                            builder.append(l);
                            builder.append(v);
                        }
                        start=end;
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Fallback when no tag-02 record was parsed: writes a fixed tag-02 header and the hex
            // text of the two manufacturer id bytes between fixed text, or one fixed string when
            // the id is absent or not two bytes long, then fenvetixSn.
            if (!vFind){
                if (manufacturerId!=null && manufacturerId.length==2){
                    builder.append("0202200");
                    builder.append(ISOUtils.hexString(manufacturerId));
                    builder.append("03");
                }else {
                    builder.append("0202200000303");
                }
                builder.append(fenvetixSn);
            }

            // With single-byte characters getAppVersion returns at least 16 characters, so the
            // record usually takes the first eight; e.g. "1.0.2" padded to 16 gives "05008"
            // followed by "1.0.2" and three spaces. Shorter text is padded with spaces to eight.
            String versId=getAppVersion();
            int slen=versId.length();
            if (slen>=8){
                builder.append("05008");
                builder.append(versId.substring(0,8));
            }else {
                builder.append("05008");
                builder.append(versId);
                slen=8-slen;
                for (int i=0;i<slen;i++){
                    builder.append(" ");
                }
            }

            return builder.toString();
        }

        /**
         * Calls getDeviceUniqueSN and the decoding getters, so each call re-parses the vendor
         * bytes and ids.
         */
        @Override
        public String toString() {
            return StringUtil2.newStringBuilderStr("DeviceInfo: [\n")
                    .append(StringUtil2.newStringBuilderStr("\t sn = ").append(sn).append(",\n").toString())
                    .append("\t personalizationState = " + getPersonalizationState() + ",\n")
                    .append("\t appVersion = " + getAppVersion() + ",\n")
                    .append("\t prodAllocation = " + ISOUtils.hexString(getProdAllocation()) + ",\n")
                    .append("\t deviceState = " + getDeviceState() + ",\n")
                    .append("\t firmwareVersion = " + getFirmwareVersion() + ",\n")
                    .append("\t ksn = " + getKsn() + ",\n")
                    .append("\t productId = " + getProductId() + ",\n")
                    .append("\t manufacturerId = " + getManufacturerId() + ",\n")
                    .append("\t fenvetixSn = " + getFenvetixSn() + ",\n")
                    .append("\t manufacturerUserDefined = " + ISOUtils.hexString(getManufacturerUserDefined()) + "\n")
                    .append("\t deviceUniqueSN = " + getDeviceUniqueSN() + "\n")
                    .append("\t commandProtocolVer = " + commandProtocolVer)
                    .append("]")
                    .toString();
        }
    }


}
