/*
 * Supplies the reader controller and receives the found Bluetooth devices together with the
 * current device.
 */
package app.swipe.transaction;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface SwiperScanCallback {
    public SwiperController2 getSwiperController();

    public void deviceAddressList(final List<BluetoothDevice> list, BluetoothDevice currentDevice);
}
