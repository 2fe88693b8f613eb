/*
 * Card account data kept as strings, each field bound to an EMV tag through EmvTagDefined so
 * getRelativeTags can list them. Values are read through getters only. The constructor fills the
 * card number, sequence number, expiry date and interface device serial number.
 */
package com.newland.lakala.mtype.module.common.emv;

/**
 * 卡账户信息对象，包含卡号、卡有效期等信息，
 * 可通过{@link EmvTransController#getCardInfo(java.util.Set) EmvTransController.getCardInfo}获取
 */
public class EmvCardInfo extends AbstractEmvPackage {

	/**
	 * Arguments are stored unchanged in this order: card number, interface device serial number,
	 * card sequence number, expiry date. All four are String, so swapping the two middle ones
	 * compiles without error.
	 */
	public EmvCardInfo(String cardNo, String interface_device_serial_number,
			String card_sequence_number, String cardExpirationDate) {
		super();
		this.cardNo = cardNo;
		this.interface_device_serial_number = interface_device_serial_number;
		this.card_sequence_number = card_sequence_number;
		this.cardExpirationDate = cardExpirationDate;
	}

	

	/** 消费后卡里余额 */
	@EmvTagDefined(tag = 0x9F79)
	private String cardBalance;
	/**
	 * Card sequence number, set only through the constructor.
	 */
	@EmvTagDefined(tag = 0x5F34)
	private String card_sequence_number;

	/** 卡的有效期 */
	@EmvTagDefined(tag = 0x5F24)
	private String cardExpirationDate;

	/** 卡号 */
	@EmvTagDefined(tag = 0x5A)
	private String cardNo;

	/** 接口设备序列号 */
	@EmvTagDefined(tag = 0x9F1E)
	private String interface_device_serial_number;

	/**
	 * 获取消费后卡内余额
	 * 
	 * @return String
	 */
	public String getCardBalance() {
		return cardBalance;
	}

	/**
	 * 获取卡片有效期
	 * 
	 * @return String
	 */
	public String getCardExpirationDate() {
		return cardExpirationDate;
	}

	/**
	 * 获取卡号
	 * 
	 * @return String
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * 获取卡片序列号
	 * 
	 * @return String
	 */
	public String getCard_sequence_number() {
		return card_sequence_number;
	}

	/**
	 * 获取接口设备序列号
	 * 
	 * @return String
	 */
	public String getInterface_device_serial_number() {
		return interface_device_serial_number;
	}

}
