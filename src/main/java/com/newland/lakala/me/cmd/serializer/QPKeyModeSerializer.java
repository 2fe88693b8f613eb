/*
 * Maps QPKeyMode to the one-byte codes 0x00 and 0x01, given to AbstractEnumSerializer in listed
 * order.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.qpcard.QPKeyMode;

public class QPKeyModeSerializer extends AbstractEnumSerializer {

    public QPKeyModeSerializer() {
        super(QPKeyMode.class, new byte[][]{
                {0x00},
                {0x01},
        });
    }
}
