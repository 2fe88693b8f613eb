/*
 * Holds the data of one EMV transaction as plain fields, each tied to an EMV tag number by its
 * @EmvTagDefined annotation, so the tag-to-field mapping lives in those annotations rather than in
 * code. Byte arrays keep raw tag values, while String, Integer and Byte fields hold values already
 * converted to those types. Every field starts as null. Each getter and setter only returns or
 * stores the reference, with no checks or copies, so a tag that was never set reads back as null.
 */
package com.newland.lakala.mtype.module.common.emv;

/**
 * EMV交易信息
 */
public class EmvTransInfo extends AbstractEmvPackage {


	/** 流程执行结果 */
	@EmvTagDefined(tag = 0xDF75)
	private Integer executeRslt;
	
	/** 错误码 */
	@EmvTagDefined(tag = 0xDF76)
	private byte[] errorcode;
	
	/** 脚本执行结果 */
	@EmvTagDefined(tag = 0xDF31)
	private byte[] scriptExecuteRslt;
	
	/** 交易类型 */
	@EmvTagDefined(tag = 0x9C)
	private Integer transactionType;
	
	/** 交易日期 */
	@EmvTagDefined(tag = 0x9A)
	private String transactionDate;
	
	/** 授权金额 */
	@EmvTagDefined(tag = 0x9F02)
	private String amountAuthorisedNumeric;
	
	/** 其他金额 */
	@EmvTagDefined(tag = 0x9F03)
	private String amountOtherNumeric;
	
	/** 应用序列号 */
	@EmvTagDefined(tag = 0x5F34)
	private String cardSequenceNumber;
	
	
	/** AID */
	@EmvTagDefined(tag = 0x9F06)
	private byte[] aid_terminal;
	
	/** AID 卡片返回 */
	@EmvTagDefined(tag = 0x4F)
	private byte[] aid_card;
	
	
	/** 持卡人验证结果 */
	@EmvTagDefined(tag = 0x9F34)
	private byte[] cvmRslt;
	
	
	/** 联机PIN */
	@EmvTagDefined(tag = 0xDF37)
	private Integer onLinePin;
	
	/** 交易序列计数器 */
	@EmvTagDefined(tag = 0x9F41)
	private byte[] transactionSequenceCounter;

	/** 授权响应码 */
	@EmvTagDefined(tag = 0x8A)
	private String authorisationResponseCode;
	
	/** 应用密文 */
	@EmvTagDefined(tag = 0x9F26)
	private byte[] appCryptogram;
	
	/** 非预知数 */
	@EmvTagDefined(tag = 0x9F37)
	private byte[] unpredictableNumber;
	
	/** PBOC电子现金余额 */
	@EmvTagDefined(tag = 0x9F79)
	private String pbocCardFunds;
	
    /** QPBOC电子现金余额 */
	@EmvTagDefined(tag = 0x9F5D)
	private String qpbocCardFunds;
    
    /** 卡序列号 */
	@EmvTagDefined(tag = 0xDF32)
	private byte[] chipSerialNo;
	
	 /** 无序列号指定卡产品识别 */
	@EmvTagDefined(tag = 0x9F63)
	private byte[] cardProductIdatification;
	
	/** POS 系统信息 */
	@EmvTagDefined(tag = 0x9F33)
	private byte[] terminal_capabilities;
	
	/** 终端类型 */
	@EmvTagDefined(tag = 0x9F35)
	private String terminalType;
	
	/** 终端国家代码 */
	@EmvTagDefined(tag = 0x9F1A)
	private String terminalCountryCode;
	
	/** 附加终端性能 */
	@EmvTagDefined(tag = 0x9F40)
	private byte[] additionalTerminalCapabilities;
	
	/** 交易参考货币代码 */
	@EmvTagDefined(tag = 0xDF71)
	private String secondCurrencyCode;
	
	/** 交易货币 */
	@EmvTagDefined(tag = 0x5F2A)
	private String transactionCurrencyCode;
	
	/** 应用货币代码 */
	@EmvTagDefined(tag = 0x9F51)
	private String appCurrencyCode;
	
	/**
	 * Tag 0xDF7C, kept as raw bytes with no conversion, so callers must interpret the value
	 * themselves.
	 */
	@EmvTagDefined(tag = 0xDF7C)
	private byte[] inner_transaction_type;
	
	/** 受理点服务点输入方式码 */
	@EmvTagDefined(tag = 0x9F39)
	private String point_of_service_entry_mode;
	
	/** 真实设备序列号 */
	@EmvTagDefined(tag = 0x9F1E)
	private String interface_device_serial_number;
	
	/** 交易时间 */
	@EmvTagDefined(tag = 0x9F21)
	private String transaction_time;
	
	/** 密文信息数据 */
	@EmvTagDefined(tag = 0x9F27)
	private Byte cryptogramInformationData;
	
	/** 追踪数据 */
	@EmvTagDefined(tag = 0x57)
	private byte[] track_2_eqv_data;
	
	/** 卡号 */
	@EmvTagDefined(tag = 0x5A)
	private String cardNo;
	
	/** 终端验证结果 */
	@EmvTagDefined(tag = 0x95)
	private byte[] terminalVerificationResults;
	
	/** 应用交易计数器 */
	@EmvTagDefined(tag = 0x9F36)
	private byte[] appTransactionCounter;
	
	/** 专用文件名称 */
	@EmvTagDefined(tag = 0x84)
	private byte[] dedicatedFileName;
	
	/** 应用版本号 */
	@EmvTagDefined(tag = 0x9F09)
	private String appVersionNumberTerminal;
	
	/**
	 * Issuer application data, EMV tag 9F10, kept as raw bytes because its internal layout is
	 * issuer-specific and is not parsed here.
	 */
	@EmvTagDefined(tag = 0x9F10)
	private byte[] issuerApplicationData;
	
	/**
	 * Application expiration date, EMV tag 5F24, stored as a String; no format check is made on it
	 * here.
	 */
	@EmvTagDefined(tag = 0x5F24)
	private String cardExpirationDate;
	
	/**
	 * Application interchange profile, EMV tag 82, kept as raw bytes; its capability bits are not
	 * decoded by this class.
	 */
	@EmvTagDefined(tag = 0x82)
	private byte[] applicationInterchangeProfile;
	
	/** 最大值 */
	@EmvTagDefined(tag = 0xDF77)
	private byte[] biggest;
	
	/** 电子现金发卡行授权码 */
	@EmvTagDefined(tag = 0x9F74)
	private byte[] ecIssuerAuthorizationCode;
	
	/** 发卡行认证数据 */
	@EmvTagDefined(tag = 0x91)
	private byte[] issuerAuthenticationData;
	
	/** issuerScriptTemplate1 */
	@EmvTagDefined(tag = 0x71)
	private byte[] issuerScriptTemplate1;
	
	/** issuerScriptTemplate2 */
	@EmvTagDefined(tag = 0x72)
	private byte[] issuerScriptTemplate2;
	
	/** PIN*/
	@EmvTagDefined(tag = 0xDF36)
	private byte[] pin;
	
	/** 会话密钥数据 */
	@EmvTagDefined(tag = 0xDF33)
	private byte[] sessionKeyData;
	
	/** 终端读卡时间 */
	@EmvTagDefined(tag = 0xDF34)
	private String terminalReadingTime;
	
	/* --------getter/setter-------------- */

	public byte[] getPin() {
		// Returns the stored array itself rather than a copy, so writing into it changes this
		// object's PIN data; null means no PIN was set.
		return pin;
	}

	/**
	 * Keeps a reference to the caller's array, so later changes the caller makes to that array
	 * show up here.
	 */
	public void setPin(byte[] pin) {
		this.pin = pin;
	}

	/**
	 * Boxed Integer that is null when the tag was never set; auto-unboxing that null into an int
	 * throws NullPointerException.
	 */
	public Integer getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	 * The authorised amount is a String, and this class does no numeric parsing, so formatting and
	 * arithmetic are left to callers.
	 */
	public String getAmountAuthorisedNumeric() {
		return amountAuthorisedNumeric;
	}

	public void setAmountAuthorisedNumeric(String amountAuthorisedNumeric) {
		this.amountAuthorisedNumeric = amountAuthorisedNumeric;
	}

	public String getAmountOtherNumeric() {
		return amountOtherNumeric;
	}

	public void setAmountOtherNumeric(String amountOtherNumeric) {
		this.amountOtherNumeric = amountOtherNumeric;
	}

	public String getCardSequenceNumber() {
		return cardSequenceNumber;
	}

	public void setCardSequenceNumber(String cardSequenceNumber) {
		this.cardSequenceNumber = cardSequenceNumber;
	}

	/**
	 * AID from tag 9F06, kept apart from the card-returned AID in tag 4F so the two can be read
	 * separately.
	 */
	public byte[] getAid_terminal() {
		return aid_terminal;
	}

	public void setAid_terminal(byte[] aid_terminal) {
		this.aid_terminal = aid_terminal;
	}

	/**
	 * AID from tag 4F as returned by the card; it is stored independently of the tag 9F06 value,
	 * so either one can be null while the other is set.
	 */
	public byte[] getAid_card() {
		return aid_card;
	}

	public void setAid_card(byte[] aid_card) {
		this.aid_card = aid_card;
	}

	public String getAuthorisationResponseCode() {
		return authorisationResponseCode;
	}

	public void setAuthorisationResponseCode(String authorisationResponseCode) {
		this.authorisationResponseCode = authorisationResponseCode;
	}

	public byte[] getAppCryptogram() {
		return appCryptogram;
	}

	public void setAppCryptogram(byte[] appCryptogram) {
		this.appCryptogram = appCryptogram;
	}

	/**
	 * Unpredictable number bytes from tag 9F37, returned as the same array instance that was
	 * stored.
	 */
	public byte[] getUnpredictableNumber() {
		return unpredictableNumber;
	}

	public void setUnpredictableNumber(byte[] unpredictableNumber) {
		this.unpredictableNumber = unpredictableNumber;
	}

	public byte[] getChipSerialNo() {
		return chipSerialNo;
	}

	public void setChipSerialNo(byte[] chipSerialNo) {
		this.chipSerialNo = chipSerialNo;
	}

	public byte[] getCardProductIdatification() {
		return cardProductIdatification;
	}

	public void setCardProductIdatification(byte[] cardProductIdatification) {
		this.cardProductIdatification = cardProductIdatification;
	}

	public byte[] getTerminal_capabilities() {
		return terminal_capabilities;
	}

	public void setTerminal_capabilities(byte[] terminal_capabilities) {
		this.terminal_capabilities = terminal_capabilities;
	}


	public byte[] getAdditionalTerminalCapabilities() {
		return additionalTerminalCapabilities;
	}

	/**
	 * Stores the caller's array for tag 9F40 by reference; passing null clears the value.
	 */
	public void setAdditionalTerminalCapabilities(
			byte[] additionalTerminalCapabilities) {
		this.additionalTerminalCapabilities = additionalTerminalCapabilities;
	}

	

	public byte[] getCvmRslt() {
		return cvmRslt;
	}

	public void setCvmRslt(byte[] cvmRslt) {
		this.cvmRslt = cvmRslt;
	}

	/**
	 * Integer from tag DF37; null when unset, so check before unboxing.
	 */
	public Integer getOnLinePin() {
		return onLinePin;
	}

	public void setOnLinePin(Integer onLinePin) {
		this.onLinePin = onLinePin;
	}

	public byte[] getTransactionSequenceCounter() {
		return transactionSequenceCounter;
	}

	/**
	 * Stores the tag 9F41 sequence counter bytes by reference; no increment or range check happens
	 * here.
	 */
	public void setTransactionSequenceCounter(byte[] transactionSequenceCounter) {
		this.transactionSequenceCounter = transactionSequenceCounter;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	/**
	 * Currency code from tag 5F2A as a String; tags DF71 and 9F51 hold other currency codes in
	 * their own fields.
	 */
	public String getTransactionCurrencyCode() {
		return transactionCurrencyCode;
	}

	public void setTransactionCurrencyCode(String transactionCurrencyCode) {
		this.transactionCurrencyCode = transactionCurrencyCode;
	}

	public byte[] getIssuerAuthenticationData() {
		return issuerAuthenticationData;
	}

	public void setIssuerAuthenticationData(byte[] issuerAuthenticationData) {
		this.issuerAuthenticationData = issuerAuthenticationData;
	}

	/**
	 * Script template from tag 71; the template from tag 72 is stored in a separate field, and the
	 * two are never merged here.
	 */
	public byte[] getIssuerScriptTemplate1() {
		return issuerScriptTemplate1;
	}

	public void setIssuerScriptTemplate1(byte[] issuerScriptTemplate1) {
		this.issuerScriptTemplate1 = issuerScriptTemplate1;
	}

	public byte[] getIssuerScriptTemplate2() {
		return issuerScriptTemplate2;
	}

	public void setIssuerScriptTemplate2(byte[] issuerScriptTemplate2) {
		this.issuerScriptTemplate2 = issuerScriptTemplate2;
	}

	public byte[] getDedicatedFileName() {
		return dedicatedFileName;
	}

	public void setDedicatedFileName(byte[] dedicatedFileName) {
		this.dedicatedFileName = dedicatedFileName;
	}

	public byte[] getApplicationInterchangeProfile() {
		return applicationInterchangeProfile;
	}

	public void setApplicationInterchangeProfile(
			byte[] applicationInterchangeProfile) {
		this.applicationInterchangeProfile = applicationInterchangeProfile;
	}

	/**
	 * Entry mode from tag 9F39 held as a String, with no check on its length or content.
	 */
	public String getPoint_of_service_entry_mode() {
		return point_of_service_entry_mode;
	}

	public void setPoint_of_service_entry_mode(String point_of_service_entry_mode) {
		this.point_of_service_entry_mode = point_of_service_entry_mode;
	}

	

	public String getInterface_device_serial_number() {
		return interface_device_serial_number;
	}

	public void setInterface_device_serial_number(
			String interface_device_serial_number) {
		this.interface_device_serial_number = interface_device_serial_number;
	}

	

	public String getSecondCurrencyCode() {
		return secondCurrencyCode;
	}

	public void setSecondCurrencyCode(String secondCurrencyCode) {
		this.secondCurrencyCode = secondCurrencyCode;
	}

	public byte[] getInner_transaction_type() {
		return inner_transaction_type;
	}

	public void setInner_transaction_type(byte[] inner_transaction_type) {
		this.inner_transaction_type = inner_transaction_type;
	}

	/**
	 * Card balance from tag 9F79 as a String; the PBOC and QPBOC balances (9F79 and 9F5D) are
	 * separate fields, so reading one says nothing about the other.
	 */
	public String getPbocCardFunds() {
		return pbocCardFunds;
	}

	public void setPbocCardFunds(String pbocCardFunds) {
		this.pbocCardFunds = pbocCardFunds;
	}

	public String getQpbocCardFunds() {
		return qpbocCardFunds;
	}

	public void setQpbocCardFunds(String qpbocCardFunds) {
		this.qpbocCardFunds = qpbocCardFunds;
	}

	
	/**
	 * Execution result from tag DF75 as a boxed Integer that stays null until set; compare with
	 * equals, or unbox only after a null check.
	 */
	public Integer getExecuteRslt() {
		return executeRslt;
	}

	public void setExecuteRslt(Integer executeRslt) {
		this.executeRslt = executeRslt;
	}

	public String getCardExpirationDate() {
		return cardExpirationDate;
	}

	public void setCardExpirationDate(String cardExpirationDate) {
		this.cardExpirationDate = cardExpirationDate;
	}

	/**
	 * Script execution result bytes from tag DF31, kept separate from the overall result in tag
	 * DF75.
	 */
	public byte[] getScriptExecuteRslt() {
		return scriptExecuteRslt;
	}

	public void setScriptExecuteRslt(byte[] scriptExecuteRslt) {
		this.scriptExecuteRslt = scriptExecuteRslt;
	}

	/**
	 * Session key data from tag DF33, returned as the stored array, not a copy.
	 */
	public byte[] getSessionKeyData() {
		return sessionKeyData;
	}

	public void setSessionKeyData(byte[] sessionKeyData) {
		this.sessionKeyData = sessionKeyData;
	}

	/**
	 * Error code bytes from tag DF76; null means no code was stored, which differs from an empty
	 * array.
	 */
	public byte[] getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(byte[] errorcode) {
		this.errorcode = errorcode;
	}

	public String getTransaction_time() {
		return transaction_time;
	}

	public void setTransaction_time(String transaction_time) {
		this.transaction_time = transaction_time;
	}

	/**
	 * Boxed Byte for tag 9F27 holding a single byte; null when unset.
	 */
	public Byte getCryptogramInformationData() {
		return cryptogramInformationData;
	}

	public void setCryptogramInformationData(Byte cryptogramInformationData) {
		this.cryptogramInformationData = cryptogramInformationData;
	}

	/**
	 * Track 2 equivalent data from tag 57, returned as the stored array without masking or
	 * copying.
	 */
	public byte[] getTrack_2_eqv_data() {
		return track_2_eqv_data;
	}

	public void setTrack_2_eqv_data(byte[] track_2_eqv_data) {
		this.track_2_eqv_data = track_2_eqv_data;
	}

	/**
	 * Card number from tag 5A held as a String; this getter returns it unmasked, exactly as
	 * stored.
	 */
	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getTerminalCountryCode() {
		return terminalCountryCode;
	}

	public void setTerminalCountryCode(String terminalCountryCode) {
		this.terminalCountryCode = terminalCountryCode;
	}

	/**
	 * Reading time from tag DF34 held as a String; no time format is enforced.
	 */
	public String getTerminalReadingTime() {
		return terminalReadingTime;
	}

	public void setTerminalReadingTime(String terminalReadingTime) {
		this.terminalReadingTime = terminalReadingTime;
	}

	public byte[] getTerminalVerificationResults() {
		return terminalVerificationResults;
	}

	public void setTerminalVerificationResults(byte[] terminalVerificationResults) {
		this.terminalVerificationResults = terminalVerificationResults;
	}

	/**
	 * Counter bytes from tag 9F36, kept raw, so byte order and width are left to callers.
	 */
	public byte[] getAppTransactionCounter() {
		return appTransactionCounter;
	}

	public void setAppTransactionCounter(byte[] appTransactionCounter) {
		this.appTransactionCounter = appTransactionCounter;
	}

	public String getAppVersionNumberTerminal() {
		return appVersionNumberTerminal;
	}

	/**
	 * Stores the tag 9F09 version number as a String without validation.
	 */
	public void setAppVersionNumberTerminal(String appVersionNumberTerminal) {
		this.appVersionNumberTerminal = appVersionNumberTerminal;
	}

	public byte[] getIssuerApplicationData() {
		return issuerApplicationData;
	}

	public void setIssuerApplicationData(byte[] issuerApplicationData) {
		this.issuerApplicationData = issuerApplicationData;
	}

	public String getAppCurrencyCode() {
		return appCurrencyCode;
	}

	public void setAppCurrencyCode(String appCurrencyCode) {
		this.appCurrencyCode = appCurrencyCode;
	}

	/**
	 * Bytes stored under tag DF77, returned as the same array reference.
	 */
	public byte[] getBiggest() {
		return biggest;
	}

	public void setBiggest(byte[] biggest) {
		this.biggest = biggest;
	}

	/**
	 * Bytes from tag 9F74, returned as stored; null until the setter is called.
	 */
	public byte[] getEcIssuerAuthorizationCode() {
		return ecIssuerAuthorizationCode;
	}

	public void setEcIssuerAuthorizationCode(byte[] ecIssuerAuthorizationCode) {
		this.ecIssuerAuthorizationCode = ecIssuerAuthorizationCode;
	}
}
