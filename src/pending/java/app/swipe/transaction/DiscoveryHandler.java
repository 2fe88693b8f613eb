/*
 * When a message arrives, ends a Bluetooth scan: clears the ready flag, cancels discovery,
 * unregisters the discovery receiver and hands the collected devices to the listener.
 */
package app.swipe.transaction;

import android.os.Handler;
import android.os.Message;

public class DiscoveryHandler extends Handler {

    public final BluetoothManager manager;
    public final DeviceScanListener listener;

    public DiscoveryHandler(BluetoothManager manager, DeviceScanListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {

        manager.ready = false;
        manager.ready = false;
        manager.adapter.cancelDiscovery();
        // An IllegalArgumentException means the receiver was not registered; ignoring it lets
        // onFinished still run.
        try {
            manager.context.unregisterReceiver(manager.discoveryReceiver);
        } catch (IllegalArgumentException e) {

        }
        this.listener.onFinished(manager.devices);
    }
}
