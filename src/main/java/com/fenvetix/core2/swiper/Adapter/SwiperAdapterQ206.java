/*
 * Adapts the lormeza5 controller, which reaches the card reader over audio, to SwiperAdapter.
 * startSwiper hands a card command to the controller's command thread under its monitor and wakes
 * it, so the swipe itself runs on that thread. getKSN instead runs one KSN exchange on the
 * caller's thread, using that thread's playback and decode helpers, and caches the result in
 * controller.lastCardNumber. Both first pass through prepareForSwipe. deleteSwiper stops the
 * recorder, decode, playback and command threads, unregisters the headset receiver and restores
 * the music volume.
 */
package com.fenvetix.core2.swiper.Adapter;

import android.content.Context;
import android.media.AudioManager;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.fenvetix.lormeza5.LormeZaController;
import com.fenvetix.lormeza5.IInstruct;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;

import app.modem.thread.DecodeThread;
import app.modem.thread.PlaybackThread;
import app.modem.thread.RecordThread;
import app.logqueue.FileLog;

/**
 * Adapter over the lormeza5 controller, which talks to the reader through audio playback and
 * recording threads. Callbacks go to the listener and are dropped while none is set.
 */
public class SwiperAdapterQ206 extends SwiperAdapter implements LormeZaController.ControllerCallback{
	private LormeZaController controller;
	private SwiperAdapterListener listener;

	@Override
	public GetDeviceInfo getRealDevice(){
		// Returns null whether or not a controller exists.
		if (controller==null) {}
		return null;
	}

	public SwiperAdapterQ206(Context context) {
		controller = new LormeZaController(context, this);
	}

	/**
	 * 刷卡器空闲时通知工作线程开始刷卡，并将刷卡器状态切换到 {@link LormeZaController.LormeZaControllerState#STATE_WAITING_FOR_DEVICE}。
	 */
	@Override
	public void startSwiper() {
		if (controller==null) {return;}
		// A call made while the state is not idle is ignored without a callback.
		if (controller.state == LormeZaController.LormeZaControllerState.STATE_IDLE) {
			FileLog.writeLog("startLormeZa()", "\u5f00\u59cb\u5237\u5361.....");
			// The command is only handed to the worker when prepareForSwipe accepts. Otherwise the
			// state stays idle.
			if (controller.prepareForSwipe(true)) {
				LormeZaController.CommandThread workThread = controller.thread;
				IInstruct.CMD cmd = IInstruct.CMD.CMD_TO_CARD;
				// pendingCmd and the flags are written while holding the thread's monitor, which
				// notify() requires; without it notify throws IllegalMonitorStateException.
				synchronized (workThread) {
					workThread.pendingCmd = cmd;
					if (cmd == IInstruct.CMD.CMD_TO_CARD) {
						workThread.swipeEnabled = true;
					} else if (cmd == IInstruct.CMD.CMD_TO_ID) {
						workThread.idleEnabled = true;
					}
					workThread.notify(); //启动
				}
				// The state is set here, once the command has been handed to the worker.
				controller.state = LormeZaController.LormeZaControllerState.STATE_WAITING_FOR_DEVICE;
			}
		}
	}

	/**
	 * 停止当前正在执行的刷卡操作。
	 */
	@Override
	public void stopSwiper() {
		if (controller==null) {return;}
		FileLog.writeLog("stopLormeZa()", "\u505c\u6b62\u5237\u5361.....");
		controller.stopCardOperation();
	}

	/**
	 * 索取刷卡器的密钥序列号。
	 * 内部执行时，它与终端通过音频进行通信交互，以读取KSN，调用者被阻塞直到读取结束。已读取过的KSN直接返回。
	 */
	@Override
	public String getKSN() {
		if (controller==null) {return "";}
		String ksn = "";
		FileLog.writeLog("getLormeZaKsn()", "\u83b7\u53d6ksn.....");
		try {
			// A refusal from prepareForSwipe returns "" without an error callback. An
			// IllegalStateException returns "" and reports error 13.
			if (!controller.prepareForSwipe(false)) {
				FileLog.writeLog("getLormeZaKsn()", "\u8fd4\u56de\u7a7a.....");
				return ksn;
			}
		} catch (IllegalStateException e) {
			FileLog.writeLog("getLormeZaKsn()", "\u8fd4\u56de\u7a7aIllegal.....");
			controller.postToHandler(13, new String(LormeZaController.BUSY_MESSAGE));
			return ksn;
		}
		LormeZaController.CommandThread workThread = controller.thread;
		FileLog.writeLog("GetKsnWithBlock()", "\u53d6KSN");
		// The cache: any non-empty value from an earlier read is returned without talking to the
		// device.
		ksn = controller.lastCardNumber;
		// A null ksn, or "" left by an earlier failed read, triggers a device exchange. Any
		// other value is returned as is.
		if (ksn == null || ksn.length() == 0) {
			// Recorder and playback are resumed before the frame is sent and paused again after
			// the loop, so the audio path is active only for the exchange.
			workThread.decodeThread.wakeRecorder();
			workThread.playThread.resumePlayback();
			// The CMD_TO_ID frame is built once and encoded to samples again on each attempt.
			byte[] sendData = controller.instruct.buildFrame(IInstruct.CMD.CMD_TO_ID);
			for (int i = 0; i < sendData.length; i++) {
				FileLog.writeLog("sendData:", Integer.toHexString(sendData[i]));
			}
			workThread.reset();
			// 发送取KSN命令并等待应答，多次失败后放弃
			int retries = 3;
			while (true) {
				PlaybackThread playThread = workThread.playThread;
				short[] samples = playThread.interleaveTone(playThread.encode(sendData));
				playThread.sampleQueue.offer(samples);
				// takeBytes is given a 3000 limit. A null result counts as a failed attempt, the
				// same as a reply that is not CMD_FROM_ID.
				byte[] taskData = workThread.decodeThread.takeBytes(3000L);
				int remaining;
				if (taskData != null) {
					for (int i = 0; i < taskData.length; i++) {
						FileLog.writeLog("taskData:", Integer.toHexString(taskData[i]));
					}
					Enum cmd = controller.instruct.parseCommand(taskData);
					FileLog.writeLog("cmd:", cmd.toString());
					if (cmd == IInstruct.CMD.CMD_FROM_ID) {
						// If the instruct holds no KSN, controller.lastCardNumber stays null and null is
						// returned.
						controller.lastCardNumber = controller.instruct.getName() != null ? String.copyValueOf(controller.instruct.getName().toCharArray())
								: null;
						break;
					}
					remaining = retries - 1;
					if (retries <= 0) {
						controller.lastCardNumber = "";
						controller.postToHandler(13, new String(LormeZaController.COMM_ERROR_MESSAGE));
						break;
					}
				} else {
					FileLog.writeLog("taskData:", "taskData == null");
					remaining = retries - 1;
					if (retries <= 0) {
						controller.lastCardNumber = "";
						FileLog.writeLog("taskData:", "\u901a\u4fe1\u8d85\u65f6");
						controller.postToHandler(13, new String(LormeZaController.TIMEOUT_MESSAGE));
						break;
					}
				}
				retries = remaining;
				FileLog.writeLog("m_ksn\uff1a", controller.lastCardNumber);
				// After each failed attempt that will be retried, the headset is checked. An
				// unplugged device ends the loop at once with "" and error 13.
				if (!controller.isHeadsetPlugged()) {
					controller.lastCardNumber = "";
					controller.postToHandler(13, new String(LormeZaController.DEVICE_UNPLUGGED_MESSAGE));
					break;
				}
			}
			// Runs after success and after failure alike, so every exit from the loop stops the
			// recorder and pauses playback.
			RecordThread recordThread = workThread.decodeThread.recorder;
			if (recordThread != null) {
				recordThread.paused = true;
				recordThread.stopRecording();
			}
			workThread.playThread.pause();
			workThread.reset();
			return controller.lastCardNumber;
		}
		// Reached only with a cached non-empty KSN.
		return ksn;
	}

	/**
	 * 获取刷卡器状态。
	 */
	@Override
	public SwiperDefine.SwiperControllerState getLormeZaState() {
		if (controller==null) {return null;}
		// Controller states are mapped by enum name. An unmatched name makes valueOf throw.
		return SwiperDefine.SwiperControllerState.valueOf(controller.state.toString());
	}

	/**
	 * 获取刷卡器的类型
	 */
	@Override
	public ESwiperType getSwiperType() {
		return ESwiperType.Q206;
	}

	/**
	 * 检测刷卡器是否被连接
	 */
	@Override
	public boolean isDevicePresent() {
		if (controller==null) {return false;}
		// Presence here is the headset plug state, not a reply from the reader.
		return controller.isHeadsetPlugged();
	}

	/**
	 * 释放刷卡器：停止工作线程及其解码、播放线程，注销广播接收器并恢复音量。
	 */
	@Override
	public void deleteSwiper() {
		if (controller==null) {return;}
		FileLog.writeLog("deleteLormeZa()", "\u5220\u9664LormeZa.....");
		// Requires controller.thread to be non-null. The decode and play threads may already
		// be null from an earlier call.
		LormeZaController.CommandThread workThread = controller.thread;
		FileLog.writeLog("Stop()", "\u5de5\u4f5c\u7ebf\u7a0b\u5f00\u59cb\u9000\u51fa");
		DecodeThread decodeThread = workThread.decodeThread;
		if (decodeThread != null) {
			RecordThread recordThread = decodeThread.recorder;
			if (recordThread != null) {
				// The recorder is paused and stopped before the decode thread that holds it is
				// interrupted.
				recordThread.paused = true;
				recordThread.stopped = true;
				recordThread.stopRecording();
				recordThread.interrupt();
			}
			decodeThread.stopped = true;
			decodeThread.interrupt();
			// Setting the references to null makes a second deleteSwiper skip these blocks.
			workThread.decodeThread = null;
			FileLog.writeLog("Stop()", "decodeThread.Stop");
		}
		PlaybackThread playThread = workThread.playThread;
		if (playThread != null) {
			playThread.stopped = true;
			playThread.interrupt();
			workThread.playThread = null;
			FileLog.writeLog("Stop()", "playThread.Stop");
		}
		workThread.cancelled = true;
		workThread.pendingCmd = IInstruct.CMD.CMD_MAX;
		workThread.interrupt();
		FileLog.writeLog("Stop()", "\u5de5\u4f5c\u7ebf\u7a0b\u5df2\u7ecf\u9000\u51fa");
		controller.thread.reset();
		// Any exception from unregistering is only logged, such as the IllegalArgumentException
		// Android throws for a receiver that is not registered, so the volume is still restored.
		try {
			controller.context.unregisterReceiver(controller.headsetPlugReceiver);
		} catch (Exception e) {
			FileLog.writeLog("deleteLormeZa()", "\u6ce8\u9500\u5e7f\u64ad\u63a5\u6536\u5668\u5f02\u5e38");
		}
		controller.headsetPlugReceiver = null;
		// The music stream is set back to originalVolume, and flag 0 shows no volume UI.
		controller.am.setStreamVolume(AudioManager.STREAM_MUSIC, controller.originalVolume, 0);
		// System.gc is only a hint to the runtime.
		System.gc();
		FileLog.writeLog("deleteLormeZa()", "\u63d0\u9192\u7cfb\u7edf\u8d44\u6e90\u56de\u6536");
	}

	@Override
	public void setListener(SwiperAdapterListener listener) {
		this.listener = listener;
	}

//////////////////////////////////////////侦听器事件////////////////////////////////////////////////
	public void onDevicePlugged() {
		if (listener==null) {return;}
		listener.onDevicePlugged();
	}

	public void onDeviceUnplugged() {
		if (listener==null) {return;}
		listener.onDeviceUnplugged();
	}

	@Override
	public void onCardSwipeDetected() {
		if (listener==null) {return;}
		listener.onCardSwipeDetected();
	}

	@Override
	public void onWaitingForCardSwipe() {
		if (listener==null) {return;}
		listener.onWaitingForCardSwipe();
	}

	@Override
	public void onDecodingStart() {
		if (listener==null) {return;}
		listener.onDecodingStart();
	}

	@Override
	public void onDecodeCompleted(String formatID, String ksn, String encTracks,
								  int trackBlockLength, int randomBlockLength, int cardType, String cardNO,
								  String maskedCardNO, String phoneNO, String PAN) {
		if (listener==null) {return;}
		listener.onDecodeCompleted(formatID,ksn,encTracks,trackBlockLength,randomBlockLength,cardType,cardNO,maskedCardNO,phoneNO,PAN);
	}

	@Override
	public void onDecodeError(LormeZaController.DecodeResult error) {
		if (listener==null) {return;}
		// Decode results are mapped by enum name. A name missing from SwiperDefine makes valueOf
		// throw.
		listener.onDecodeError(SwiperDefine.SwiperControllerDecodeResult.valueOf(error.toString()));
	}

	@Override
	public void onError(int errorState, String message) {
		if (listener==null) {return;}
		listener.onError(errorState,message);
	}

	@Override
	public void onTimeout() {
		if (listener==null) {return;}
		listener.onTimeout();
	}

	@Override
	public void onWaitingForDevice() {
		if (listener==null) {return;}
		listener.onWaitingForDevice();
	}

	@Override
	public void onInterrupted() {
		if (listener==null) {return;}
		listener.onInterrupted();
	}

	@Override
	public void onNoDeviceDetected() {
		if (listener==null) {return;}
		listener.onNoDeviceDetected();
	}
//////////////////////////////////////////侦听器事件////////////////////////////////////////////////
}
