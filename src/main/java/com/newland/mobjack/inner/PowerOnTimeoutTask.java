/*
 * TimerTask that fires after the reader's timeout: in manual mode it stops the reader, otherwise
 * it reports error code -2 if no track data has arrived.
 */
package com.newland.mobjack.inner;

import java.util.TimerTask;

public class PowerOnTimeoutTask extends TimerTask {
	public final MobileCardReader reader;
	
	private final boolean stopMode;
	
	public PowerOnTimeoutTask(MobileCardReader reader, boolean stopMode) {
		this.reader = reader;
		this.stopMode = stopMode;
	}
	
	@Override
	public void run() {
		if (stopMode) {
			reader.stopLormeZa();
		} else if ("".equals(reader.session.trackData)) {
			reader.session.onError(new ErrorCode(-2, "\u4E0A\u7535\u54CD\u5E94\u5931\u8D25"));
		} 
	}
}
