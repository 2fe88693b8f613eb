/*
 * Result event for opening card readers, always named EVENT_OPEN_CARDREADER_FINISH, whose state is
 * chosen by which constructor is used.
 */
package com.newland.lakala.mtype.module.common.cardreader;

import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.event.AbstractProcessDeviceEvent;

public class OpenCardReaderEvent extends AbstractProcessDeviceEvent {

    private ModuleType[] openedCardReaders;

    /**
     * The no-argument form means the user canceled, with no exception and no reader list.
     */
    public OpenCardReaderEvent() {
        super("EVENT_OPEN_CARDREADER_FINISH", ProcessState.USER_CANCELED, null);
    }

    public OpenCardReaderEvent(Throwable e) {
        super("EVENT_OPEN_CARDREADER_FINISH", ProcessState.FAILED, e);
    }

    /**
     * Only this form sets the opened readers; the getter returns null for the other two.
     */
    public OpenCardReaderEvent(ModuleType[] openedCardReaders) {
        super("EVENT_OPEN_CARDREADER_FINISH", ProcessState.SUCCESS, null);
        this.openedCardReaders = openedCardReaders;
    }

    public ModuleType[] getOpenedCardReaders() {
        return openedCardReaders;
    }

}
