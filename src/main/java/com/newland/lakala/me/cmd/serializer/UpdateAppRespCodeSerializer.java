/*
 * Maps UpdateAppRespCode to four two-byte codes, from 0x30 0x30 to 0x30 0x34, handed to
 * AbstractEnumSerializer in listed order.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.manage.UpdateAppRespCode;

public class UpdateAppRespCodeSerializer extends AbstractEnumSerializer {
    public UpdateAppRespCodeSerializer() {
        super(UpdateAppRespCode.class, new byte[][]{
                {0x30, 0x30},
                {0x30, 0x31},
                {0x30, 0x32},
                {0x30, 0x34},
        });
    }
}
