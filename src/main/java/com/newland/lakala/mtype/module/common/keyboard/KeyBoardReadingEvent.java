/*
 * Carries the result of one keyboard read to a DeviceEventListener, always under the event name
 * EVENT_KEYBOARD_READING_FINISH.
 */
package com.newland.lakala.mtype.module.common.keyboard;

import com.newland.lakala.mtype.event.AbstractProcessDeviceEvent;

/**
 * 读键盘事件
 */
public class KeyBoardReadingEvent<T> extends AbstractProcessDeviceEvent {


    private T rslt;

    /**
     * The no-argument form marks the read as cancelled by the user and leaves rslt null.
     */
    public KeyBoardReadingEvent() {
        super("EVENT_KEYBOARD_READING_FINISH", ProcessState.USER_CANCELED, null);
    }

    public T getRslt() {
        return rslt;
    }

    public KeyBoardReadingEvent(T rslt) {
        super("EVENT_KEYBOARD_READING_FINISH", ProcessState.SUCCESS, null);
        this.rslt = rslt;
    }

    /**
     * The failure form keeps the cause and leaves rslt null.
     */
    public KeyBoardReadingEvent(Throwable e) {
        super("EVENT_KEYBOARD_READING_FINISH", ProcessState.FAILED, e);
    }


}
