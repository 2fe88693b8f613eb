/*
 * Defines the keyboard-input command: its annotated fields form the request that makes the device
 * show a soft keyboard under a title and content, and the reply is decoded into
 * CmdInputDataResponse. Because it extends AbortableDeviceCommand, it also supplies a
 * CmdCancelAndReset for ending a pending input. The reply's raw bytes are read through
 * getStringData, which decodes them as GBK. getNumberData and getAmountData then parse that
 * string.
 */
package com.newland.lakala.me.cmd.keyboard;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.DispTypeSerializer;
import com.newland.lakala.me.cmd.serializer.Integer4Serializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.module.common.lcd.DispType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.AbortableDeviceCommand;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * 弹出各种类型的软键盘，让操作者输入相应信息
 *
 *
 */
@CommandEntity(cmdCode = { (byte) 0xB1, 0x03 },
    responseClass = CmdInputData.CmdInputDataResponse.class)
public class CmdInputData extends AbortableDeviceCommand {

    @InstructionField(index=0, maxLen=4, serializer=Integer4Serializer.class,name="超时时间", fixLen = 4)
    private int timeOut;
    @InstructionField(index=1, maxLen=1, serializer= IntegerSerializer.class,name="数据输入格式", fixLen = 1)
    private int mode;
    @InstructionField(index=2, maxLen=1, serializer= IntegerSerializer.class,name="字符输入最小长度", fixLen = 1)
    private int minLength;
    @InstructionField(index=3, maxLen=1, serializer= IntegerSerializer.class,name="字符输入最大长度", fixLen = 1)
    private int maxLen;
    @InstructionField(index=4, maxLen=1, serializer= DispTypeSerializer.class,name="首行显示内容格式", fixLen = 1)
    private DispType dispType;
    @InstructionField(index=5, maxLen=20, serializer= StringSerializer.class,name="首行显示内容")
    private String title;
    @InstructionField(index=6, maxLen=512, serializer= StringSerializer.class,name="其余显示内容")
    private String content;

    // Stores every argument as given, with no range or null check. The annotations declare
    // minLength, maxLen, mode and dispType as one byte and timeOut as four bytes, and limit title
    // to 20 and content to 512, so callers must keep values within those widths.
    public CmdInputData(int timeOut, int mode, int minLength, int maxLen, DispType dispType, String title, String content){
        super();
        this.timeOut = timeOut;
        this.mode = mode;
        this.minLength = minLength;
        this.maxLen = maxLen;
        this.dispType = dispType;
        this.title = title;
        this.content = content;
    }

    public final static int INPUTDATA_FORMAT_AMOUNT = 0x01;
    public final static int INPUTDATA_FORMAT_NUMBER = 0x02;
    public final static int INPUTDATA_FORMAT_TEXT = 0x03;
    public final static int INPUTDATA_FORMAT_PWD = 0x04;

    @Override
    public DeviceCommand getAbortCommand() {
        // A new CmdCancelAndReset is built on every call, so no abort command instance is shared
        // between invocations.
        return new CmdCancelAndReset();
    }

    /**
     * @ClassName: CmdInputDataResponse
     *
     *
     * @Description: 输入数据命令响应包
     */
    @ResponseEntity
    public static class CmdInputDataResponse extends AbstractSuccessResponse {
        @InstructionField(index=0, maxLen=1, serializer= ByteSerializer.class,name="返回的功能键", fixLen = 1)
        private byte keyCode;
        @InstructionField(index=2, maxLen=512, serializer= ByteArrSerializer.class,name="字符内容")
        private byte[] data;

        /**
         * Divides the decoded number by one hundred, so a reply of "1234" gives 12.34 and "5"
         * gives 0.05. It returns null when no data was received. Non-numeric text makes the
         * BigDecimal constructor throw NumberFormatException. setScale(2) has no rounding mode, so
         * it throws ArithmeticException if the quotient needs more than two decimals.
         */
        public BigDecimal getAmountData(){
            return getStringData() == null ? null : new BigDecimal(getStringData()).divide(new BigDecimal("100")).setScale(2);
        }

        public byte getKeyCode() {
            return keyCode;
        }

        /**
         * Parses the decoded text as it is, so "0012" becomes 12 and null data gives null.
         * Non-numeric text throws NumberFormatException.
         */
        public BigDecimal getNumberData(){
            String stringData = getStringData();
            return stringData == null ? null : new BigDecimal(stringData);
        }

        /**
         * Decodes the raw reply bytes with the GBK charset. If the JVM lacks GBK, the catch
         * rethrows the error as an unchecked DeviceRTException with code -100.
         */
        public String getStringData(){
            if(data == null){
                return null;
            }
            try {
                return new String(data, "gbk");
            } catch (UnsupportedEncodingException e) {
                throw new DeviceRTException(-100, "encoding failed!",e);
            }
        }
    }
}
