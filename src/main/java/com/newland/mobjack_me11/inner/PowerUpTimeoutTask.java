/*
 * Reports a ReaderError with code -2, the same value as MobileMSR.ERROR_FAIL_TO_START, to the
 * owner's SignalDriver when the power-up timeout scheduled by MsrReaderImpl fires.
 */
package com.newland.mobjack_me11.inner;

import java.util.TimerTask;

public class PowerUpTimeoutTask extends TimerTask {

	private final MsrReaderImpl owner;
	
	public PowerUpTimeoutTask(MsrReaderImpl owner) {
		super();
		this.owner	= owner;
	}

	@Override
	public void run() {
		MsrReaderImpl.getSignalDriver(this.owner).onError(
				new ReaderError(-2, "上电响应失败"));
	}

}
