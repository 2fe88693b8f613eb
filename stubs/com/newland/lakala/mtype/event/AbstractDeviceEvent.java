// Stand-in for the card-reader vendor's SDK class (not published): base of reader events.
package com.newland.lakala.mtype.event;

public class AbstractDeviceEvent implements DeviceEvent {
    private final String eventName;
    private final long timestamp = System.currentTimeMillis();

    public AbstractDeviceEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public long timestamp() {
        return timestamp;
    }
}
