/*
 * When a message arrives, stops listening through the manager's adapterStateReceiver and, if the
 * adapter is still off, reports false to the listener cast to BluetoothStateCallback.
 */
package app.swipe.transaction;

import android.os.Handler;
import android.os.Message;

import com.dorledex.swiper.swip.MultiConnectionManager;

public class BluetoothOffHandler extends Handler {

    public final BluetoothManager manager;
    public final ConnectionMarker listener;

    public BluetoothOffHandler(BluetoothManager manager, ConnectionMarker listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception is swallowed, including unregistering a receiver that is not registered.
        try {
            manager.context.unregisterReceiver(manager.adapterStateReceiver);
            if (!manager.adapter.isEnabled()) {
                ((MultiConnectionManager.BluetoothStateCallback) listener).onBluetoothStateResult(false);
            }
        } catch (Exception e) {

        }
    }
}
