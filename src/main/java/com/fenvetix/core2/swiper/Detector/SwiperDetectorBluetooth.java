/*
 * Discovers nearby Bluetooth devices and reports the ones that are wearable headsets with a
 * non-empty name to a listener that must implement SwiperBluetoothDetectorListener, since it is
 * cast to that type. start() clears the device list, obtains the default adapter and asks it to
 * turn on, registers this object for discovery and adapter-state broadcasts, then starts
 * discovery. onReceive adds each newly found matching device and reports the whole list, and
 * reports the list again with a null device when discovery finishes. The listener must be set
 * before start(), because the error and device callbacks use it. stop() cancels discovery, clears
 * the list and unregisters the receiver.
 */
package com.fenvetix.core2.swiper.Detector;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenvetix.core2.swiper.Adapter.SwiperAdapterBluetooth;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.core2.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备检测器，检测并获取设备。
 */
public class SwiperDetectorBluetooth extends SwiperDetector {
	
	/**
	 * Obtained lazily in initBluetooth; stays null on hardware without Bluetooth.
	 */
	private BluetoothAdapter adapter;
	private SwiperDetectorListener listener;
	/**
	 * Results of the current scan; cleared on both start and stop, and handed to the listener by
	 * reference.
	 */
	private List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
	private boolean isStartup;
	private Context context;
 
	
	/**
     * 构造函数
     * <p>
     * 需要有调用方取得应用上下文信息。
     *  
     * @param context 应用程序上下文。 
     */		
	public SwiperDetectorBluetooth(Context context) {
		this.context = context;
	}
	
	/**
	 * enable() only requests power-on, so the ACTION_STATE_CHANGED branch in onReceive starts
	 * discovery once the adapter reaches STATE_ON.
	 */
	private void initBluetooth(){
		if (adapter == null) {
			adapter = BluetoothAdapter.getDefaultAdapter();
		}
		if (adapter != null) {
			if (!adapter.isEnabled()) {
				adapter.enable();
			}
		}else {
			SwiperBluetoothDetectorListener swiperListener = (SwiperBluetoothDetectorListener) this.listener;
			swiperListener.detectorError("disabled", null);
		}
	}
	
	/**
	 * 取消检测。
	 */
	public void cancelDiscovery() {
		if (adapter != null) {
			if (adapter.isDiscovering()) {
				adapter.cancelDiscovery();
			}
		}
	}

	@Override
	public SwiperDefine.SwiperPortType getSwiperPortType() {
		return SwiperDefine.SwiperPortType.TYPE_BLUETOOTH;
	}

	@Override
	public boolean isConnected() {
		if (listener == null) {
			return false;
		}
		// Connection state comes from the controller's current adapter, and only when that adapter
		// is the Bluetooth one; otherwise false.
		if (listener.getSwiperController().getCurrentAdapter() instanceof SwiperAdapterBluetooth) {
			return listener.getSwiperController().getCurrentAdapter().isDevicePresent();
		}
		return false;
	}
	
	@Override
	public boolean isStartup() {
		return isStartup;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (btDevice == null) {
				return;
			}
			BluetoothClass bc = btDevice.getBluetoothClass();
			if (bc == null) {
				return;
			}
			// Discovery can report the same device more than once; this check keeps the list and
			// the callbacks free of duplicates.
			if (!devices.contains(btDevice)) {
				if (bc.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET) {
					if (!StringUtil.isEmpty(btDevice.getName())) {
						devices.add(btDevice);
						SwiperBluetoothDetectorListener swiperBluetoothDetectorListener = (SwiperBluetoothDetectorListener)this.listener;
						swiperBluetoothDetectorListener.deviceAddressList(devices,btDevice);
					}
				}
			}
		}else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			// A null second argument tells the listener that the scan is over.
			SwiperBluetoothDetectorListener swiperBluetoothDetectorListener = (SwiperBluetoothDetectorListener)this.listener;
			swiperBluetoothDetectorListener.deviceAddressList(devices,null);
		}else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			// 蓝牙开启完成后，若已启动检测则开始扫描
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
			// Discovery is restarted only while detection is started and the adapter is not
			// already scanning.
			if (state == BluetoothAdapter.STATE_ON && isStartup && adapter != null && !adapter.isDiscovering()) {
				adapter.startDiscovery();
			}
		}
	}

	@Override
	public void setListener(SwiperDetectorListener listener) {
		this.listener = listener;
	}

	@Override
	public void start() {
		//启动蓝牙扫描
		if (context == null) {
			return;
		}
		devices.clear();
		initBluetooth();
		// 设备不支持蓝牙时已通过detectorError通知
		if (adapter == null) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		
		// Registration comes before startDiscovery so that no early ACTION_FOUND broadcast is
		// missed.
		context.registerReceiver(this, filter);
		// A scan already in progress is cancelled, so startDiscovery begins a fresh one.
		if (adapter.isDiscovering()) {
			adapter.cancelDiscovery();
		}
		adapter.startDiscovery();
		// Set only after full setup; the early returns above leave it false.
		isStartup = true;
	}

	@Override
	public void stop() {

		if (context == null){return;}
		if (adapter != null){
			if (adapter.isDiscovering()) {
				adapter.cancelDiscovery();
			}
		}
		devices.clear();
		isStartup = false;

		// unregisterReceiver throws when the receiver was never registered, for example when
		// stop() runs without a successful start(); that exception is ignored.
		try {
			context.unregisterReceiver(this);
		}catch (Exception ex){}
	}
}
