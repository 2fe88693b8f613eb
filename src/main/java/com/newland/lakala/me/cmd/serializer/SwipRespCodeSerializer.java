/*
 * Ties SwipRespCode to AbstractEnumSerializer with an empty byte-code table and no added
 * behaviour.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.swiper.SwipRespCode;

public class SwipRespCodeSerializer extends AbstractEnumSerializer {
    public SwipRespCodeSerializer() {
        super(SwipRespCode.class, new byte[][]{});
    }
}
