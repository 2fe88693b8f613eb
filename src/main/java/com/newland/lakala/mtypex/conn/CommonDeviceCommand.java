/*
 * An empty base for device commands, with no abort support.
 */
package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtypex.cmd.DeviceCommand;

public abstract class CommonDeviceCommand implements DeviceCommand {

}
