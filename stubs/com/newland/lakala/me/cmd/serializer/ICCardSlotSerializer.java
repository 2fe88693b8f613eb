// Stand-in for the card-reader vendor's SDK class (not published): an IC card slot as one byte.
package com.newland.lakala.me.cmd.serializer;

import com.newland.lakala.mtype.module.common.iccard.ICCardSlot;

public class ICCardSlotSerializer extends AbstractEnumSerializer {
    public ICCardSlotSerializer() {
        super(ICCardSlot.class, new byte[][]{});
    }
}
