/*
 * Maps UpdateAppState to the one-byte codes 0x01, 0x02 and 0x03, passed to AbstractEnumSerializer
 * in the order listed.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.manage.UpdateAppState;

public class UpdateAppStateSerializer extends AbstractEnumSerializer {

    public UpdateAppStateSerializer() {
        super(UpdateAppState.class, new byte[][]{
                {0x01},
                {0x02},
                {0x03},
        });
    }
}
