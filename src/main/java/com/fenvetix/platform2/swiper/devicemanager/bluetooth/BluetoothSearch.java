package com.fenvetix.platform2.swiper.devicemanager.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Searches Bluetooth devices for a given time: the bonded ones and those that the discovery finds.
 * A device whose name equals the target name is reported as soon as it is found.
 */
public class BluetoothSearch {
    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BluetoothSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isEnable() {
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public void startDiscoveryForDefineTime(long millis, final String deviceName, final OnDiscoveryFinishedListener listener) {
        final Set<NLDevice> found = new LinkedHashSet<>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            found.add(new NLDevice(device.getName(), device.getAddress()));
        }
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) return;
                NLDevice nlDevice = new NLDevice(device.getName(), device.getAddress());
                found.add(nlDevice);
                if (!TextUtils.isEmpty(deviceName) && deviceName.equals(device.getName())) {
                    listener.onTargetDeviceFound(nlDevice);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter.startDiscovery();
        handler.postDelayed(() -> {
            adapter.cancelDiscovery();
            context.unregisterReceiver(receiver);
            listener.onFinished(found);
        }, millis);
    }
}
