/*
 * Supplies AbstractEnumSerializer with DispType and the one-byte codes 0 and 1.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.lcd.DispType;

public class DispTypeSerializer extends AbstractEnumSerializer {

    public DispTypeSerializer() {
        super(DispType.class, new byte[][]{
                {0}, {1}
        });
    }

}
