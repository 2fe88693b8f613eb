/*
 * Runnable that drops the session's raw sample data by setting it to null.
 */
package com.newland.mobjack.inner;

public class ClearDecodeTask implements Runnable {
	public final MobileCardReader reader;
	
	public ClearDecodeTask(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public void run() {
		reader.session.rawData = null;
	}
}
