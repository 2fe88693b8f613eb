/*
 * Declares the command that refreshes the graphics display. It sends no fields, and its reply adds
 * nothing beyond the success status of AbstractSuccessResponse.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

/**
 * 刷新图形显示设备外设<br/>
 */
@CommandEntity(cmdCode={(byte) 0xA1, 0x0A}, responseClass = CmdFlush.CmdFlushResponse.class)
public class CmdFlush extends CommonDeviceCommand {
    @ResponseEntity
    public static class CmdFlushResponse extends AbstractSuccessResponse {

    }
}
