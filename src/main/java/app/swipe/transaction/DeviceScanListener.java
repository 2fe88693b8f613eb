/*
 * Receives scan results, both as single found devices and as the set when the scan finishes.
 */
package app.swipe.transaction;

import java.util.Set;

public interface DeviceScanListener {
	void onFinished(Set<SwiperDevice> scannedDevices);
	void onDeviceFound(SwiperDevice device);
}
