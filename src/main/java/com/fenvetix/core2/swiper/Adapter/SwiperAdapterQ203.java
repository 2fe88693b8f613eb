/*
 * Adapts the lormeza3 controller to SwiperAdapter. Starting, stopping, KSN reads and presence
 * checks go to the static LormeZaController.mobileMsr, and the controller object is used only for
 * its state. Controller events arrive through the LormeZaListener methods and are forwarded to the
 * listener. deleteSwiper releases the reader and clears the static reference, after which the
 * device methods return defaults or do nothing, for this and any other instance.
 */
package com.fenvetix.core2.swiper.Adapter;

import android.content.Context;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.lormeza3.LormeZaController;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;
import com.newland.mobjack.MobileMSR;

/**
 * Adapter over the lormeza3 controller. Device work goes through the static
 * LormeZaController.mobileMsr, which every instance of this adapter shares.
 */
public class SwiperAdapterQ203 extends SwiperAdapter implements LormeZaController.LormeZaListener{
	private SwiperAdapterListener listener;
	/**
	 * Set in the constructor. Each device method checks it together with the static mobileMsr.
	 */
	private LormeZaController controller;

	public SwiperAdapterQ203(Context context)
	{
		controller = new LormeZaController(context, this);
	}

	@Override
	public void deleteSwiper() {
		if (controller==null) {return;}
		// Read into a local once, so the null check and the release call act on the same object.
		MobileMSR msr = LormeZaController.mobileMsr;
		if (msr != null) {
			msr.deleteLormeZa();
		}
		// Once this is null, getKSN, isDevicePresent, startSwiper and stopSwiper return
		// defaults or do nothing. They check both controller and mobileMsr.
		LormeZaController.mobileMsr = null;
	}

	@Override
	public SwiperDefine.SwiperControllerState getLormeZaState() {
		if (controller==null) {return null;}
        // Controller states are mapped by enum name. A name with no match in SwiperDefine makes
        // valueOf throw IllegalArgumentException.
        return SwiperDefine.SwiperControllerState.valueOf(controller.getLormeZaState().toString());
	}

	@Override
	public GetDeviceInfo getRealDevice(){
		return null;
	}

	@Override
	public String getKSN() {
		if (controller==null || LormeZaController.mobileMsr==null) {return "";}
		// Nothing is cached here. Each call asks the reader again.
		return LormeZaController.mobileMsr.getLormeZaKsn();
	}

	@Override
	public ESwiperType getSwiperType() {
		return ESwiperType.Q203;
	}

	@Override
	public boolean isDevicePresent() {
		if (controller==null || LormeZaController.mobileMsr==null) {return false;}
		// Asks the reader itself, so this can be false while the controller exists.
		return LormeZaController.mobileMsr.isDevicePresent();
	}

	//侦听器事件
	@Override
	public void onCardSwipeDetected() {
		if (listener==null)
		{
			return;
		}
		listener.onCardSwipeDetected();
	}

	@Override
	public void onDecodeCompleted(String formatID, String ksn, String encTracks,
								  int trackBlockLength, int randomBlockLength, int cardType, String cardNO,
								  String maskedCardNO, String phoneNO, String PAN) {
		if (listener==null)
		{
			return;
		}
		listener.onDecodeCompleted(formatID, ksn, encTracks,trackBlockLength,randomBlockLength,cardType,cardNO,maskedCardNO,phoneNO,PAN);
	}

	@Override
	public void onDecodeError(LormeZaController.DecodeResult error) {
		if (listener==null)
		{
			return;
		}
		// Decode results are mapped by enum name. An unmatched name makes valueOf throw.
		listener.onDecodeError(SwiperDefine.SwiperControllerDecodeResult.valueOf(error.toString()));
	}

	@Override
	public void onDevicePlugged() {
		if (listener==null)
		{
			return;
		}
		listener.onDevicePlugged();
	}

	@Override
	public void onDeviceUnplugged() {
		if (listener==null)
		{
			return;
		}
		listener.onDeviceUnplugged();
	}

	@Override
	public void onError(int errorCode, String message) {
		if (listener==null)
		{
			return;
		}
		listener.onError(errorCode, message);
	}

	@Override
	public void onInterrupted() {
		if (listener==null)
		{
			return;
		}
		listener.onInterrupted();
	}

	@Override
	public void onNoDeviceDetected() {
		if (listener==null)
		{
			return;
		}
		listener.onNoDeviceDetected();
	}

	@Override
	public void onTimeout() {
		if (listener==null)
		{
			return;
		}
		listener.onTimeout();
	}

	@Override
	public void onWaitingForCardSwipe() {
		if (listener==null)
		{
			return;
		}
		listener.onWaitingForCardSwipe();
	}

	@Override
	public void onWaitingForDevice() {
		if (listener==null)
		{
			return;
		}
		listener.onWaitingForDevice();
	}

	@Override
	public void onDecodingStart() {
		if (listener==null)
		{
			return;
		}
		listener.onDecodingStart();
	}

	@Override
	public void startSwiper() {
		if (controller==null || LormeZaController.mobileMsr==null) {return;}
		// A start request made while the controller is not idle is dropped with no callback.
		if (controller.getLormeZaState() == LormeZaController.LormeZaControllerState.STATE_IDLE) {
			LormeZaController.mobileMsr.startLormeZa(); //启动
		}
	}

	@Override
	public void stopSwiper() {
		if (controller==null || LormeZaController.mobileMsr==null) {return;}
		// The stop is sent whatever the controller's state is.
		LormeZaController.mobileMsr.stopLormeZa();
	}

	@Override
	public void setListener(SwiperAdapterListener listener) {
		this.listener = listener;
	}
}
