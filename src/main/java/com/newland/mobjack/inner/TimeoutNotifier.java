/*
 * Runnable that tells the reader's listener a timeout occurred, if one is set.
 */
package com.newland.mobjack.inner;

public class TimeoutNotifier implements Runnable {
	public final MobileCardReader reader;
	
	public TimeoutNotifier(MobileCardReader reader) {
		this.reader = reader;
	}
	
	@Override
	public void run() {
		if (reader.delegate != null)
			reader.delegate.onTimeout();
	}
}
