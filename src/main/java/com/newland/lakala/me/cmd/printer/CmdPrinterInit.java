/*
 * Sends the printer initialise command, code 0x1b 0x49, whose body is one constant value set by
 * the field initialiser; the reply has no fields.
 */
package com.newland.lakala.me.cmd.printer;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(
        cmdCode = {0x1b, 0x49},
        responseClass = CmdPrinterInit.CmdPrinterInitResponse.class
)
public class CmdPrinterInit extends CommonDeviceCommand{

    // Written as the single body byte by IntegerSerializer; no constructor changes it, so each
    // instance sends the same value.
    @InstructionField(
            index = 0,
            maxLen = 1,
            name = "",
            fixLen = 1,
            serializer = IntegerSerializer.class)
    private int init = 0x30;


    @ResponseEntity
    public static class CmdPrinterInitResponse extends AbstractSuccessResponse{

    }



}
