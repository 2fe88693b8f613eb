/*
 * Defines the parameterless device command with code 0x1d, 0x08, whose reply class adds no fields
 * to the success response base. Both card-reader open commands hand out a new instance of it from
 * getAbortCommand.
 */
package com.newland.lakala.me.cmd;

import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { 0x1d, 0x08 }, responseClass = CmdCancelAndReset.CancelAndResetResponse.class)
public class CmdCancelAndReset extends CommonDeviceCommand {

    @ResponseEntity
    public static final class CancelAndResetResponse extends AbstractSuccessResponse {
        private static final long serialVersionUID = -4351088268290398302L;

    }
}
