/*
 * Adapts the lormeza2 controller to the SwiperAdapter interface by working directly on the
 * controller's fields. startSwiper starts controller.decodeTask on a new thread in mode 1. getKSN
 * runs the same task on the caller's thread in mode 0 and then reads controller.sessionKey. Each
 * of them refuses to start while decodeRunning or pollingActive is set, and reports error -2 with
 * ERROR_FAIL_TO_START through handleError. Controller events come back through the
 * CardSwipeListener methods and are forwarded to the listener, with decode errors mapped by enum
 * name.
 */
package com.fenvetix.core2.swiper.Adapter;

import android.content.Context;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.lormeza2.LormeZaController;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;

/**
 * Adapter over the lormeza2 controller. Device callbacks go to the listener and are dropped while
 * no listener is set.
 */
public class SwiperAdapterQ202  extends SwiperAdapter implements LormeZaController.CardSwipeListener{
	/**
	 * Null until setListener is called. Every callback checks it before forwarding.
	 */
	private SwiperAdapterListener listener;
	private LormeZaController controller;


	@Override
	public void setListener(SwiperAdapterListener listener) {
		this.listener = listener;
	}

	@Override
	public GetDeviceInfo getRealDevice(){
		return null;
	}

	public SwiperAdapterQ202(Context context)
	{
		// The adapter passes itself as the controller's callback target, so controller events
		// arrive at the on* methods below.
		controller = new LormeZaController(context,this);
	}

	@Override
	public void deleteSwiper() {
		if (controller==null) {return;}
		// The controller itself is the registered broadcast receiver, so it is unregistered here
		// before its worker is released; its headset timer is cancelled after.
		controller.context.unregisterReceiver(controller);
		controller.decodeTask.giveUpDriver();
		controller.pollTimer.cancel();
	}

	@Override
	public SwiperDefine.SwiperControllerState getLormeZaState() {
		if (controller==null) {return null;}
        // The two enums are matched by constant name. A controller state with no constant of the
        // same name makes valueOf throw IllegalArgumentException.
        return SwiperDefine.SwiperControllerState.valueOf(controller.state.toString());
	}

	@Override
	public String getKSN() {
		if (controller==null) {return "";}
		String ksn = "";
		System.currentTimeMillis();
		try {
			// Refuses while a swipe poll or decode is running, because startSwiper drives the same
			// controller.decodeTask.
			if (controller.decodeRunning || controller.pollingActive) {
				controller.errorCode = -2;
				controller.handleError("ERROR_FAIL_TO_START");
				return ksn;
			}
			// Clearing sessionKey first means a read that sets nothing returns "" rather than an
			// earlier key.
			controller.sessionKey = "";
			// 工作模式 0：读取KSN，1：刷卡
			controller.taskMode = 0;
			controller.stopRequested = false;
			LormeZaController.DecodeTask worker = controller.decodeTask;
			if (controller.taskMode == 0) {
				// decodeCard runs on the calling thread, and controller.sessionKey is read only after it
				// returns. The caller blocks for the whole exchange.
				worker.decodeCard();
			}
			// taskMode was just set to 0, so this branch runs only if decodeCard itself switched
			// the mode to 1.
			if (controller.taskMode == 1) {
				worker.decodeSwipe();
			}
		} catch (Exception e) {
			// Any exception gives "" rather than a partly read controller.sessionKey.
			return ksn;
		}
		ksn = controller.sessionKey;
		return ksn;
	}

	@Override
	public ESwiperType getSwiperType() {
		return ESwiperType.Q202;
	}

	@Override
	public boolean isDevicePresent() {
		// True whenever a controller exists. No device is probed.
		if (controller==null) {return false;}
		return true;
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
		// Decode results are mapped by enum name. A name missing from SwiperDefine makes valueOf
		// throw.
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
		if (controller==null) {return;}
		// Unless the state is already idle when called, startSwiper does nothing and gives no
		// error callback.
		if (controller.state == LormeZaController.LormeZaControllerState.STATE_IDLE) {
			System.currentTimeMillis();
			int idleWaitCount = 0;
			try {
				// 最多等待约1秒，直到控制器空闲
				while (controller.state != LormeZaController.LormeZaControllerState.STATE_IDLE) {
					Thread.sleep(100L);
					if (++idleWaitCount > 10) {
						break;
					}
				}
				int busyWaitCount = 0;
				while (controller.decodeRunning || controller.pollingActive) {
					Thread.sleep(100L);
					if (++busyWaitCount > 10) {
						break;
					}
				}
				if (controller.state != LormeZaController.LormeZaControllerState.STATE_IDLE) {
					controller.errorCode = -2;
					controller.handleError("ERROR_FAIL_TO_START");
					return;
				}
				if (!controller.decodeRunning && !controller.pollingActive) {
					controller.taskMode = 1;
					// pollingActive is set before the thread starts. A getKSN or startSwiper call
					// made in between therefore sees the task as busy and is refused with
					// ERROR_FAIL_TO_START.
					controller.pollingActive = true;
					controller.stopRequested = false;
					new Thread(controller.decodeTask).start(); //启动
					return;
				}
				controller.errorCode = -2;
				controller.handleError("ERROR_FAIL_TO_START");
				return;
			} catch (Exception e) {
				controller.errorCode = -2;
				controller.handleError("ERROR_FAIL_TO_START");
			}
		}
	}

	@Override
	public void stopSwiper() {
		if (controller==null) {return;}
		// stopDecoding is called whatever the current state is.
		controller.stopDecoding();
	}

}
