/*
 * Timer task fired by the reader's start timeout: a manual session is stopped outright, while
 * otherwise the controller receives an MsrError with code -2.
 */
package com.newland.mobjack_me30e.inner;

import java.util.TimerTask;

public class StartTimeoutTask
		extends TimerTask {
	public final MobileSwiperReader reader;
	private final boolean manual;

	public StartTimeoutTask(MobileSwiperReader reader, boolean manual) {
		this.reader = reader;
		this.manual = manual;
	}

	@Override
	public void run() {
		if (this.manual) {
			this.reader.stopLormeZa();
		} else {
			MobileSwiperReader.getController(this.reader).onCommandResult(new MsrError(-2, "上电响应失败"));
		}
	}
}
