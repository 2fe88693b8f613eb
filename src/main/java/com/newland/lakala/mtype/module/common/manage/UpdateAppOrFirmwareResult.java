/*
 * Holds, without setters, the outcome of one app or firmware update call: the update state it
 * answers, a response code and a hash.
 */
package com.newland.lakala.mtype.module.common.manage;

/**
 * 更新App或Firmware结果
 *
 */
public class UpdateAppOrFirmwareResult {

	private UpdateAppState state;
	private UpdateAppRespCode code;
	private byte[] hash;
	
	public UpdateAppOrFirmwareResult(UpdateAppState state,UpdateAppRespCode code,byte[] hash){
		this.state = state;
		this.code = code;
		this.hash = hash;
	}

	/**
	 * @return the code
	 */
	public UpdateAppRespCode getCode() {
		return code;
	}

	/**
	 * @return the hash
	 */
	public byte[] getHash() {
		// Returns the stored array itself, so changes made by the caller show up in this result.
		return hash;
	}

	/**
	 * @return the state
	 */
	public UpdateAppState getState() {
		return state;
	}
	
}
