/*
 * Collects nearby swiper devices during Bluetooth discovery and relays adapter power-on events.
 * discoveryReceiver filters found devices by name into a sorted set and signals a match when an
 * address equals the search target. adapterStateReceiver instead waits one second through
 * delayHandler, which reports the adapter state once. The scan and state listeners are cast to
 * DeviceSearchCallback and BluetoothStateCallback, so callers must pass those types.
 */
package app.swipe.transaction;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dorledex.swiper.swip.ConnectType;
import com.dorledex.swiper.swip.MultiConnectionManager;

import java.util.Set;
import java.util.TreeSet;

public class BluetoothManager {
    public Context context;
    public BluetoothAdapter adapter;
    public boolean ready = false;
    //蓝牙扫描回调
    public DeviceFoundListener callback;
    //蓝牙开关回调
    public ConnectionMarker stateListener;

    public Set<SwiperDevice> devices;

    {
        // A TreeSet without a comparator orders and deduplicates by SwiperDevice's natural
        // ordering, so SwiperDevice must be Comparable or adding throws.
        devices = new TreeSet<SwiperDevice>();
    }

    public BluetoothManager(Context context) {
        this.context = context;
        this.ready = false;
        // getDefaultAdapter returns null on hardware without Bluetooth, in which case
        // isAdapterEnabled and isReady would throw.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isAdapterEnabled() {
        return adapter.isEnabled();
    }

    public boolean isReady() {
        return this.ready && this.isAdapterEnabled();
    }

    public BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) && callback != null) {
                // When discovery finds a device
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices with no name are skipped before the name filter runs.
                if (device.getName() == null || device.getName().length() == 0) return;
                if (isQuiqueBBPOS(device.getName())) {
                    SwiperDevice dev = new SwiperDevice();
                    dev.address = device.getAddress();
                    dev.name = device.getName();
                    dev.connectType = ConnectType.BLUETOOTH;
                    dev.selected = false;
                    // The found device goes into the set of the callback's manager, which need not
                    // be this instance.
                    DeviceSearchCallback searchCallback = (DeviceSearchCallback) callback;
                    if (dev.name != null) {
                        searchCallback.manager.devices.add(dev);
                    }
                    // The match fires on every ACTION_FOUND broadcast for the target address, so
                    // it can fire more than once per scan.
                    if (dev.address.equals(searchCallback.targetAddress)) {
                        searchCallback.matchListener.onDeviceMatched(dev);
                    }
                }
            }

            // Here the adapter turning on is reported at once, whereas adapterStateReceiver defers
            // it through delayHandler.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int i = intent.getExtras().getInt(BluetoothAdapter.EXTRA_STATE);
                if (BluetoothAdapter.STATE_ON == i) {
                    if (stateListener != null) {
                        ((MultiConnectionManager.BluetoothStateCallback) stateListener).onBluetoothStateResult(true);
                    }
                }
            }
        }
    };

    private boolean isQuiqueBBPOS(String s) {
        // Because && binds tighter than ||, a name matches if it contains ME30, or if it splits on
        // dashes into exactly three parts with the first being L; for example L-AB-12 matches,
        // L-AB does not.
        if (null != s && (s.contains("ME30") || s.split("-").length == 3 && "L".equals(s.split("-")[0]))) {
            return true;
        }
        return false;
    }

    public BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int i = intent.getExtras().getInt(BluetoothAdapter.EXTRA_STATE);
                if (BluetoothAdapter.STATE_ON == i) {
                    if (stateListener != null) {
                        // Instead of trusting the broadcast, delayHandler reads isEnabled one
                        // second later.
                        delayHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            }
        }
    };


    // Reports the adapter state only once
    public boolean resultSent = false;
    public Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // resultSent is never cleared in this class, so after the first report later messages
            // are ignored until a caller resets it.
            if (resultSent) return;
            else {
                resultSent = true;
                if (stateListener != null) {
                    boolean adapterEnabled = isAdapterEnabled();
                    ((MultiConnectionManager.BluetoothStateCallback) stateListener).onBluetoothStateResult(adapterEnabled);
                }
            }
        }
    };
}
