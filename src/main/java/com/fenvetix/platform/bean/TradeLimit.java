/*
 * Turns a JSON object of trading limits into a flat bean of string fields through the static
 * factory newInstance. It reads up to four nested groups (large-amount, scan-code, D1 and D0) plus
 * four top-level settings, and copies each value as text without parsing it. When a group is
 * absent its fields stay null, while the top-level settings always receive a value and fall back
 * to fixed defaults. The getters and setters only store and return fields, with no checks.
 */
package com.fenvetix.platform.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeLimit {
	/**
	 * The L, S and unsuffixed credit/transaction fields are filled from the mposLargeAmt,
	 * mposScanCode and mposTrans groups respectively, and each set stays null when its group is
	 * missing or unreadable.
	 */
	private String creditPerLimitL;//信用卡单笔限额
	private String monthTransLimtL;//储蓄卡月交易限额
	private String perTransLimtL;//储蓄卡单笔限额
	private String dayTransLimtL;//储蓄卡日交易限额
	private String creditDayLimitL;//信用卡日限额
	private String creditMonthLimitL;//信用卡月限额
	
	private String creditPerLimitS;//信用卡单笔限额
	private String creditDayLimitS;//信用卡日交易限额
	private String creditMonthLimitS;//信用卡月交易限额
	private String creditPerLimit; //信用卡单笔限额
	private String monthTransLimit; //月交易限额
	private String creditDayLimit;
	private String creditMonthLimit;
	/**
	 * perMinLimit, perMaxLimit and dayMaxLimit are filled only from the mposD0 group.
	 */
	private String perMinLimit;//D0单笔最低
	private String perMaxLimit;//D0单笔最高
	private String dayMaxLimit;//D0单日最高
	private String perTransLimt;//d1单笔限额
	private String dayTransLimt;//d1日限额
	/**
	 * These two, together with settleType and settleTypeNme, are read from the top level of the
	 * JSON and are therefore never null after newInstance.
	 */
	private String addD0DayLimit;
	private String addTransDayLimit;

	private String settleType;
	public String getCreditPerLimitL() {
		return creditPerLimitL;
	}

	public void setCreditPerLimitL(String creditPerLimitL) {
		this.creditPerLimitL = creditPerLimitL;
	}

	public String getMonthTransLimtL() {
		return monthTransLimtL;
	}

	public void setMonthTransLimtL(String monthTransLimtL) {
		this.monthTransLimtL = monthTransLimtL;
	}

	public String getPerTransLimtL() {
		return perTransLimtL;
	}

	public void setPerTransLimtL(String perTransLimtL) {
		this.perTransLimtL = perTransLimtL;
	}

	public String getDayTransLimtL() {
		return dayTransLimtL;
	}

	public void setDayTransLimtL(String dayTransLimtL) {
		this.dayTransLimtL = dayTransLimtL;
	}

	public String getCreditDayLimitL() {
		return creditDayLimitL;
	}

	public void setCreditDayLimitL(String creditDayLimitL) {
		this.creditDayLimitL = creditDayLimitL;
	}

	public String getCreditMonthLimitL() {
		return creditMonthLimitL;
	}

	public void setCreditMonthLimitL(String creditMonthLimitL) {
		this.creditMonthLimitL = creditMonthLimitL;
	}

	public String getCreditPerLimitS() {
		return creditPerLimitS;
	}

	public void setCreditPerLimitS(String creditPerLimitS) {
		this.creditPerLimitS = creditPerLimitS;
	}

	public String getCreditDayLimitS() {
		return creditDayLimitS;
	}

	public void setCreditDayLimitS(String creditDayLimitS) {
		this.creditDayLimitS = creditDayLimitS;
	}

	public String getCreditMonthLimitS() {
		return creditMonthLimitS;
	}

	public void setCreditMonthLimitS(String creditMonthLimitS) {
		this.creditMonthLimitS = creditMonthLimitS;
	}

	public String getCreditPerLimit() {
		return creditPerLimit;
	}

	public void setCreditPerLimit(String creditPerLimit) {
		this.creditPerLimit = creditPerLimit;
	}

	public String getMonthTransLimit() {
		return monthTransLimit;
	}

	public void setMonthTransLimit(String monthTransLimit) {
		this.monthTransLimit = monthTransLimit;
	}

	public String getCreditDayLimit() {
		return creditDayLimit;
	}

	public void setCreditDayLimit(String creditDayLimit) {
		this.creditDayLimit = creditDayLimit;
	}

	public String getCreditMonthLimit() {
		return creditMonthLimit;
	}

	public void setCreditMonthLimit(String creditMonthLimit) {
		this.creditMonthLimit = creditMonthLimit;
	}

	public String getPerMinLimit() {
		return perMinLimit;
	}

	public void setPerMinLimit(String perMinLimit) {
		this.perMinLimit = perMinLimit;
	}

	public String getPerMaxLimit() {
		return perMaxLimit;
	}

	public void setPerMaxLimit(String perMaxLimit) {
		this.perMaxLimit = perMaxLimit;
	}

	public String getDayMaxLimit() {
		return dayMaxLimit;
	}

	public void setDayMaxLimit(String dayMaxLimit) {
		this.dayMaxLimit = dayMaxLimit;
	}

	public String getSettleType() {
		return settleType;
	}

	public void setSettleType(String settleType) {
		this.settleType = settleType;
	}

	public String getSettleTypeNme() {
		return settleTypeNme;
	}

	public void setSettleTypeNme(String settleTypeNme) {
		this.settleTypeNme = settleTypeNme;
	}

	/**
	 * Set from the JSON key settleTypeName, not settleTypeNme, with a default of "0".
	 */
	private String settleTypeNme;

	public String getPerTransLimt() {
		return perTransLimt;
	}

	public void setPerTransLimt(String perTransLimt) {
		this.perTransLimt = perTransLimt;
	}

	public String getDayTransLimt() {
		return dayTransLimt;
	}

	public void setDayTransLimt(String dayTransLimt) {
		this.dayTransLimt = dayTransLimt;
	}

	public String getAddD0DayLimit() {
		return addD0DayLimit;
	}

	public void setAddD0DayLimit(String addD0DayLimit) {
		this.addD0DayLimit = addD0DayLimit;
	}

	public String getAddTransDayLimit() {
		return addTransDayLimit;
	}

	public void setAddTransDayLimit(String addTransDayLimit) {
		this.addTransDayLimit = addTransDayLimit;
	}


	/** mposLargeAmt(大额) mposScanCode mposTrans(D1交易)  mposD0(D0交易)
	 * plus settleType, settleTypeName, addTransDayLimit, addD0DayLimit at the top level
	 **/
	public static TradeLimit newInstance(JSONObject json){
		// Accepts null: no group is read, and the top-level settings take their defaults, for
		// example settleType "0", addTransDayLimit "40000" and addD0DayLimit "20000", while every
		// group field stays null.
		TradeLimit limit = new TradeLimit();
		JSONObject mobileD0 = null;
		JSONObject mobileTrans = null;
		JSONObject mobileScanCode = null;
		JSONObject mobileLargeAmt = null;
		if(json != null){
			// All four lookups share one try block. isNull guards against missing or JSON-null
			// keys, but getJSONObject still throws when a present value is not an object. The
			// exception is printed and the lookups after it are skipped, so a bad mposLargeAmt
			// leaves the other three groups unread. mposScanCode uses optJSONObject, which gives
			// null instead of throwing.
			try {
				if (! json.isNull("mposLargeAmt"))mobileLargeAmt = json.getJSONObject("mposLargeAmt");
				if (! json.isNull("mposScanCode"))mobileScanCode = json.optJSONObject("mposScanCode");
				if (! json.isNull("mposTrans"))mobileTrans = json.getJSONObject("mposTrans");
				if (! json.isNull("mposD0"))mobileD0 = json.getJSONObject("mposD0");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (mobileLargeAmt != null){
			// optString returns the fallback only when the key is absent. A present value, even a
			// number, is copied as its string form, so callers must parse these strings
			// themselves.
			limit.setCreditPerLimitL(mobileLargeAmt.optString("creditPerLimit", "20000"));
			limit.setMonthTransLimtL(mobileLargeAmt.optString("monthTransLimt", "1000000"));
			limit.setPerTransLimtL(mobileLargeAmt.optString("perTransLimt", "20000"));
			limit.setDayTransLimtL(mobileLargeAmt.optString("dayTransLimt", "100000"));
			limit.setCreditDayLimitL(mobileLargeAmt.optString("creditDayLimit", "100000"));
			limit.setCreditMonthLimitL(mobileLargeAmt.optString("creditMonthLimit", "100000"));
		}


		if (mobileScanCode != null){
			limit.setCreditPerLimitS(mobileScanCode.optString("creditPerLimit", "500"));
			limit.setCreditDayLimitS(mobileScanCode.optString("creditDayLimit", "5000"));
			limit.setCreditMonthLimitS(mobileScanCode.optString("creditMonthLimit", "50000"));
		}

		if (mobileTrans != null){
			// The debit fields use the JSON keys perTransLimt, dayTransLimt and monthTransLimt.
			// monthTransLimt is stored through setMonthTransLimit, whose field is spelled
			// differently from the key.
			limit.setPerTransLimt(mobileTrans.optString("perTransLimt", "50000"));//单笔
			limit.setDayTransLimt(mobileTrans.optString("dayTransLimt", "380000"));//日限额
			limit.setMonthTransLimit(mobileTrans.optString("monthTransLimt", "1000000"));//月限额

			limit.setCreditPerLimit(mobileTrans.optString("creditPerLimit", "50000")); //信用卡单笔限额
			limit.setCreditDayLimit(mobileTrans.optString("creditDayLimit", "380000"));
			limit.setCreditMonthLimit(mobileTrans.optString("creditMonthLimit", "1000000")); //信用卡月交易限额
		}

		if (mobileD0 != null){
			limit.setPerMinLimit(mobileD0.optString("perMinLimit", "10"));//D0单笔最低限额
			limit.setPerMaxLimit(mobileD0.optString("perMaxLimit", "50000"));//D0单笔最高限额
			limit.setDayMaxLimit(mobileD0.optString("dayMaxLimit", "100000"));//D0单日最高限额
		}

		// Swapping in an empty object lets the optString calls below run on null input and return
		// their defaults instead of throwing NullPointerException.
		if (json == null) json = new JSONObject();
		limit.setSettleType(json.optString("settleType", "0"));
		limit.setSettleTypeNme(json.optString("settleTypeName", "0"));
		limit.setAddTransDayLimit(json.optString("addTransDayLimit", "40000"));
		limit.setAddD0DayLimit(json.optString("addD0DayLimit", "20000"));


		return limit;
	}
}
