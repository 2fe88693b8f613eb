package com.newland.mobjack_me11;

import android.content.Context;

import java.util.Objects;

import com.lormeza.driver.LormeZaController;
import com.newland.mobjack_me11.inner.MsrReaderImpl;

public  abstract class MobileMSR {
	/** 错误代码 */
	public static final int ERROR                    = -1;
	
	/** 错误代码 */
	public static final int ERROR_FAIL_TO_START      = -2;
	
	/** 错误代码 */
	public static final int ERROR_FAIL_TO_GET_KSN    = -3;
	
	private static MobileMSR instance = null;
	
	public static final String NLMSR_SDK_VERSION = "3.2.2_ME11";
	
	/**
     * <p>Returns the shared reader instance and creates it on first use.
     * If the instance exists with another delegate, it is stopped and
     * given the new delegate.</p>
     *
     * @param context
     * @param delegate the callback object that is used by the SDK to report events
     * @return the shared instance
     */
	public static MobileMSR newInstance(Context context, LormeZaController.a_2 delegate) {
		// Only the first call builds the reader; later calls ignore the context and keep the one
		// given first.
		if(instance == null){
			synchronized (MobileMSR.class) {
				if(instance == null){
					instance = new MsrReaderImpl(context, delegate);
				}
			}
		}else{
			// A null delegate differs from any non-null one. A different delegate stops the reader
			// before it is swapped in.
			if(!Objects.equals(instance.getDelegate(), delegate)){
				instance.stopLormeZa();
				instance.setDelegate(delegate);
			}
		}
		return instance;
	}
	
	/**
     * <p>This method stops the reader and releases the shared instance.</p>
     *
     */
	public void deleteLormeZa() {
		stopLormeZa();
		// Clearing the field lets the next newInstance build a fresh reader.
		instance = null;
	}

	/**
	 * The base versions of getDelegate and setDelegate do nothing; MsrReaderImpl overrides both.
	 */
	public LormeZaController.a_2 getDelegate(){
		return null;
	}
	
	public void setDelegate(LormeZaController.a_2 delegate){
		
	}
	
	/**
     * <p>This method starts reading from the device on the headphone jack.</p>
     *
     */
	public abstract void startLormeZa();

	/**
     * <p>This method stops reading from the device and stops internal threads.
     * This instance can be started again.</p>
     *
     */
	public abstract void stopLormeZa();
	
	/**
     * <p>This method returns the connection status of the device to the
     * smart phone.</p>
     *
     */
	public abstract boolean isDevicePresent();

	/**
     * <p>Returns whether device change detection is enabled.</p>
     */
	public abstract boolean detectDeviceChange();
	
	/**
     * <p>Will return the current state of the LormeZaController.</p>
     */
	public abstract LormeZaController.LormeZaControllerState getLormeZaState();
	
	/**
     * <p>Sends a command to the device.</p>
     *
     * @param commands data in form of bytes to be transmitted
     * @return true if the command was sent
     */
	public abstract boolean sendCommand(byte[] commands);

	/**
     * <p>Set packet size, used to break down large data.</p>
     *
     * @param packageLength after which it should break the packet
     */
	public abstract void setPackageLenth(int packageLength);
	
	/**
     * <p>Enables or disables device change detection.</p>
     *
     * @param enable true to enable detection
     */
	public abstract void setDetectDeviceChange(boolean enable);
}
