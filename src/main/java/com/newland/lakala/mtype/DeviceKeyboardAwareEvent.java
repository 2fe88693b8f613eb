/*
 * Device event raised for a keypress. It passes the originating module id to the base event and
 * keeps the last key id as an int.
 */
package com.newland.lakala.mtype;

import com.newland.lakala.mtype.event.AbstractDeviceEvent;

/**
 * 按键感知事件
 */
public class DeviceKeyboardAwareEvent extends AbstractDeviceEvent {
    private int lastInput;

    public DeviceKeyboardAwareEvent(String moduleId, int lastInput) {
        super(moduleId);
        this.lastInput = lastInput;
    }

    /**
     * 获得最后的按键ID.
     * 
     * @return 按键ID
     */
    public int getLastInput() {
        return lastInput;
    }
}
