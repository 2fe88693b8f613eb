/*
 * Maps TradeShowMsg to the one-byte codes 0x01 and 0x02, passed to AbstractEnumSerializer in
 * listed order.
 */
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;

public class TradeShowMsgSerializer extends AbstractEnumSerializer {
    public TradeShowMsgSerializer() {
        super(TradeShowMsg.class, new byte[][]{
                {0x01},
                {0x02},
        });
    }
}
