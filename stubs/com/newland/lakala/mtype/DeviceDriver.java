// Stand-in for the card-reader vendor's SDK class (not published): connects a reader and gives its Device.
package com.newland.lakala.mtype;

import android.content.Context;

import com.newland.lakala.mtype.conn.DeviceConnParams;
import com.newland.lakala.mtype.event.DeviceEventListener;

public interface DeviceDriver {
    Device connect(Context context, DeviceConnParams params, DeviceEventListener<ConnectionCloseEvent> closeListener)
            throws Exception;
}
