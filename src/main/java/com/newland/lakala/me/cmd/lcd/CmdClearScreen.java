/*
 * Declares the clear-screen command, which carries no request fields. Its reply type adds nothing
 * to AbstractSuccessResponse, so only the reply's success status matters.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 清屏命令
 */
@CommandEntity(cmdCode = { (byte) 0xA1, 0x01 },
        responseClass = CmdClearScreen.CmdClearResponse.class)
public class CmdClearScreen extends CommonDeviceCommand {
    @ResponseEntity
    public static class CmdClearResponse extends AbstractSuccessResponse {

    }
}
