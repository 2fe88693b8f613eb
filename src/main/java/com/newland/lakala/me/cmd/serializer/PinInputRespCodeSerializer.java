/*
 * Binds PinInputRespKey to AbstractEnumSerializer with an empty table of byte codes, adding no
 * behaviour of its own.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.pin.PinInputRespKey;

public class PinInputRespCodeSerializer extends AbstractEnumSerializer {
    public PinInputRespCodeSerializer() {
        super(PinInputRespKey.class, new byte[][]{});
    }
}
