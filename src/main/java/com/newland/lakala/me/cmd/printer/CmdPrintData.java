/*
 * Builds a print request with command code 0x1b 0x50 that sends a print type byte, MAC settings
 * and the content to print. Three constructors fill the fields: a String with the default
 * PrintContext, raw bytes marked as text or bitmap with MAC off, or raw bytes with a given
 * PrintContext. setAlgorithm turns the context's MAC check type into the algorithm byte, key
 * index, working key and MAC data fields. The reply has no fields.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.module.common.printer.PrintContext;
import com.newland.lakala.mtype.module.common.printer.PrintMacCheckType;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.PaddingType;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

@CommandEntity(
        cmdCode = {0x1b, 0x50},
        responseClass = CmdPrintData.CmdPrintDataResponse.class
)
public class CmdPrintData extends CommonDeviceCommand{
    // Values for printType at index 0; the bitmap value is set only by the boolean constructor.
    private static final byte PRINT_TYPE_TEXT = 0x5A;
    private static final byte PRINT_TYPE_BITMAP = 0X4D;

    @InstructionField(
            index = 0,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = ByteSerializer.class)
    private byte printType;

    @InstructionField(
            index = 1,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = ByteSerializer.class)
    private byte algorithm;

    @InstructionField(
            index = 2,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = IntegerSerializer.class)
    private int keytIndex;

    // Variable length up to 24 bytes; it is an empty array whenever MAC checking is off.
    @InstructionField(
            index = 3,
            maxLen = 24,
            name = "工作密钥(密文)",
            serializer = ByteArrSerializer.class)
    private byte[] workingKey;

    // Fixed at 8 bytes with RIGHT padding; with MAC off it holds eight 0xff bytes.
    @InstructionField(
            index = 4,
            maxLen = 8,
            fixLen = 8,
            name = "MAC DATA",
            paddingType = PaddingType.RIGHT,
            serializer = ByteArrSerializer.class)
    private byte[] macData;

    // The content itself, up to 1024 bytes.
    @InstructionField(
            index = 5,
            maxLen = 1024,
            name = "Data",
            serializer = ByteArrSerializer.class)
    private byte[] data;

    // Uses PrintContext.defaultContext(), so this constructor throws UnsupportedOperationException
    // if that context's algorithm is neither MAC_NONE nor MAC_X99.
    public CmdPrintData(String text) {
        printType = PRINT_TYPE_TEXT;
        setAlgorithm(PrintContext.defaultContext());

        try {
            data = text.getBytes("");
        } catch (UnsupportedEncodingException e) {
            throw new DeviceRTException(-105, e.getMessage(), e);
        }
    }

    // Skips PrintContext and fills the same values as the MAC_NONE branch of setAlgorithm; the two
    // must stay in step if the MAC-off encoding changes.
    public CmdPrintData(boolean isBitmap, byte[] data) {
        if(isBitmap){
            printType = PRINT_TYPE_BITMAP;
        }else{
            printType = PRINT_TYPE_TEXT;
        }

        algorithm = (byte)0xff;
        macData = new byte[8];
        Arrays.fill(macData, (byte)0xff);
        keytIndex = 0;
        workingKey = new byte[0];

        this.data = data;
    }

    /**
     * @param printContext print context
     * @param data  打印内容
     */
    public CmdPrintData(PrintContext printContext, byte[] data) {
        // Always text here; printContext must be non-null because setAlgorithm reads it without a
        // check.
        printType = PRINT_TYPE_TEXT;
        setAlgorithm(printContext);
        this.data = data;
    }

    // Handles only two cases. MAC_NONE gives algorithm 0xff, key index 0, an empty working key and
    // all-0xff MAC data. MAC_X99 gives algorithm 0 and takes MAC data, key index and key bytes
    // from the context. Any other type throws.
    private void setAlgorithm(PrintContext printContext) {
        if(printContext.getAlgorithm() == PrintMacCheckType.MAC_NONE){
            algorithm = (byte)0xff;
            macData = new byte[8];
            Arrays.fill(macData, (byte)0xff);
            keytIndex = 0;
            workingKey = new byte[0];
        }else if(printContext.getAlgorithm() == PrintMacCheckType.MAC_X99){
            algorithm = 0;
            macData = printContext.getMacData();
            // Under MAC_X99 the context's working key must be non-null, since both getIndex and
            // getWk are called on it.
            keytIndex = printContext.getWorkingKey().getIndex();
            workingKey = printContext.getWorkingKey().getWk();

        } else {
            throw new UnsupportedOperationException("not support mac algorithm:"
                    + printContext.getAlgorithm());
        }
    }


    @ResponseEntity
    public static class CmdPrintDataResponse extends AbstractSuccessResponse{

    }



}
