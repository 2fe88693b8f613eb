// Stand-in for the card-reader vendor's SDK class (not published): a command sent to the reader.
package com.newland.lakala.mtypex.cmd;

import java.io.Serializable;

public interface DeviceCommand extends Serializable {
}
