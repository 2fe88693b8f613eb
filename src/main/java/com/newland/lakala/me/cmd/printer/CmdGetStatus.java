/*
 * Queries the printer status with command code 0x1b 0x47 and decodes the one-byte answer into a
 * PrinterStatus. The request body is a single constant byte, so the command takes no constructor
 * arguments. The reply byte goes through the nested PrinterStatusSerializer.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.mtype.module.common.printer.PrinterStatus;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(
        cmdCode = {0x1b, 0x47},
        responseClass = CmdGetStatus.CmdGetPrinterStatusResponse.class
)
public class CmdGetStatus extends CommonDeviceCommand{

    // Constant request byte set by the field initialiser; with no constructor or setter, every
    // instance sends the same body.
    @InstructionField(
            index = 0,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = ByteSerializer.class)
    private byte getStatus = 0x53;

    @ResponseEntity
    public static class CmdGetPrinterStatusResponse extends AbstractSuccessResponse{
        /**
         * Decoded from exactly one byte by PrinterStatusSerializer.
         */
        @InstructionField(
                index = 0,
                maxLen = 1,
                name = "",
                fixLen = 1,
                serializer = PrinterStatusSerializer.class)
        private PrinterStatus printerStatus;

        public PrinterStatus getPrinterStatus() {
            return printerStatus;
        }
    }

    // Binds AbstractEnumSerializer to PrinterStatus with an empty code table, so the mapping
    // between bytes and constants is left to AbstractEnumSerializer.
    public static class PrinterStatusSerializer extends AbstractEnumSerializer{

        public PrinterStatusSerializer() {
            super(PrinterStatus.class, new byte[][]{});
        }
    }



}
