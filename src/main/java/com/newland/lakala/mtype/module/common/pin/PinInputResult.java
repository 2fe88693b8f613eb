/*
 * Result of a blocking PIN entry, created only through two factories: getSuccessRslt carries the
 * random number, entered length, PIN block, MAC random and MAC, and getUserCanceledRslt marks a
 * cancellation. Check isUserCanceled first, because a canceled result has null arrays and an
 * encrypt length of zero.
 */
package com.newland.lakala.mtype.module.common.pin;

/**
 * 密码输入结果类
 */
public class PinInputResult {

	private boolean isUserCanceled;

	private byte[] randomNum;
	private int encryptLen;
	private byte[] pinBlock;
	private byte[] macRandom;
	private byte[] mac;

	private PinInputResult(byte[] randomNum, int encryptLen, byte[] pinBlock,
			byte[] macRandom, byte[] mac) {
		this.randomNum = randomNum;
		this.encryptLen = encryptLen;
		this.pinBlock = pinBlock;
		this.macRandom = macRandom;
		this.mac = mac;
		this.isUserCanceled = false;
	}

	/**
	 * Sets only the cancel flag and leaves every data field at its default.
	 */
	private PinInputResult() {
		this.isUserCanceled = true;
	}

	/**
	 * 得到Pin输入结果。
	 * 
	 * @param randomNum
	 *            随机数
	 * @param encryptLen
	 *            输入密码长度
	 * @param pinBlock
	 *            加密密码
	 * @param macRandom
	 *            Mac随机数
	 * @param mac
	 *            Mac
	 * @return
	 */
	public static PinInputResult getSuccessRslt(byte[] randomNum,
			int encryptLen, byte[] pinBlock, byte[] macRandom, byte[] mac) {
		return new PinInputResult(randomNum, encryptLen,
				pinBlock, macRandom, mac);
	}

	/**
	 * 得到取消Pin输入结果
	 * 
	 * @return
	 */
	public static PinInputResult getUserCanceledRslt() {
		return new PinInputResult();
	}

	public int getEncryptLen() {
		return encryptLen;
	}

	public byte[] getMac() {
		return mac;
	}

	public byte[] getMacRandom() {
		return macRandom;
	}

	public byte[] getPinBlock() {
		return pinBlock;
	}

	public byte[] getRandomNum() {
		return randomNum;
	}

	public boolean isUserCanceled() {
		return isUserCanceled;
	}
}
