/*
 * Maps QPCardType to the one-byte codes 0x0A, 0x0B and 0x0C, handed to AbstractEnumSerializer in
 * that listed order.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.qpcard.QPCardType;

public class QPCardClassSerializer extends AbstractEnumSerializer {

    public QPCardClassSerializer() {
        super(QPCardType.class, new byte[][]{
                {0x0A},
                {0x0B},
                {0x0C},
        });
    }
}
