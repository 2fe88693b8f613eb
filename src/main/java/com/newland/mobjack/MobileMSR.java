/*
 * Keeps one shared card reader for the process. The first newInstance call builds a
 * MobileCardReader inside a class-level lock. Later calls ignore the context; if the listener
 * differs from the stored one, they stop the reader and pass in the new listener. deleteLormeZa
 * stops the reader and clears the shared reference, so the next newInstance builds a fresh reader.
 */
package com.newland.mobjack;

import android.content.Context;

import java.util.Objects;

import com.fenvetix.lormeza3.LormeZaController;
import com.newland.mobjack.inner.MobileCardReader;

public abstract class MobileMSR {
	public final static String NLMSR_SDK_VERSION = "3.2.0";

	public final static int ERROR = -1;
	public final static int ERROR_FAIL_TO_START = -2;
	public final static int ERROR_FAIL_TO_GET_KSN = -3;


	private static MobileMSR instance = null;
	public static MobileMSR newInstance(Context context, final LormeZaController.LormeZaListener delegate) {
		if (instance == null)
		{
			synchronized (MobileMSR.class) {
				if (instance == null)
				{
					instance = new MobileCardReader(context, delegate);
				}
			}
		}
		else
		{
			// Objects.equals treats two nulls as equal, so passing the same listener, or null
			// twice, leaves a running reader untouched.
			if (!Objects.equals(instance.getDelegate(), delegate))
			{
				instance.stopLormeZa();
				instance.setDelegate(delegate);
			}
		}
		return instance;
	}

	public LormeZaController.LormeZaListener getDelegate() {
		return null;
	}

	public abstract boolean isDevicePresent();

	public abstract void stopLormeZa();

	public abstract void startLormeZa();

	public abstract void setDetectDeviceChange(boolean z);

	public abstract boolean detectDeviceChange();

	public abstract String getLormeZaKsn();

	public abstract LormeZaController.LormeZaControllerState getLormeZaState();

	/**
	 * The base class stores nothing here, and getDelegate above returns null.
	 */
	public void setDelegate(final LormeZaController.LormeZaListener csr) { }

	public void deleteLormeZa() { 
		stopLormeZa();
		instance = null; 
	}
}
