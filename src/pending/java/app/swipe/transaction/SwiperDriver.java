/*
 * Abstract contract that reader drivers implement to connect, report connection state and key
 * serial number, and send events to a listener.
 */
package app.swipe.transaction;

import com.dorledex.swiper.swip.SwiperDefine$SwiperControllerState;

public abstract class SwiperDriver {
	public abstract void setListener(SwiperEventListener listener);
	public abstract void start();
	public abstract void disconnect();
	public abstract boolean isConnected();
	public abstract SwiperDefine$SwiperControllerState getState();
	public abstract String getKsn();
}
