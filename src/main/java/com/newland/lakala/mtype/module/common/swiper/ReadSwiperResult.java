/*
 * Carries the outcome of one track read: a SwipRespCode plus, through the longer constructors,
 * ksn, random bytes, pan, dates, three track lengths and two track byte arrays. Values are fixed
 * at construction and exposed through getters only.
 */
package com.newland.lakala.mtype.module.common.swiper;

/**
 * 读取刷卡器的返回值
 */
public class ReadSwiperResult {

    private SwipRespCode resultCode;
    private int trackInfoIndex;
    private byte[] ksn;
    private byte[] random;
    private String pan;
    private String validateDate;
    private int fistTrackLen;
    private int secondTrackLen;
    private int thirdTrackLen;
    private byte[] secondThirdTrackData;
    private byte[] firstTrackData;
    private String serviceCode;               // 服务代码
    private String expiryDate;               // 有效期

    /**
     * Result-only form, for example FAIL: every other reference field stays null and every length
     * and index stays 0.
     */
    public ReadSwiperResult(SwipRespCode result) {
        this.resultCode = result;
    }

    /**
     * Null unless the thirteen-argument constructor supplied it; validateDate is a separate field
     * set by both longer constructors.
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    public byte[] getFirstTrackData() {
        return firstTrackData;
    }

    /**
     * Keeps the field's fistTrackLen spelling and returns the length passed to the constructor,
     * not one measured from firstTrackData.
     */
    public int getFistTrackLen() {
        return fistTrackLen;
    }

    public byte[] getKsn() {
        return ksn;
    }

    public String getPan() {
        return pan;
    }

    public byte[] getRandom() {
        return random;
    }

    public SwipRespCode getResultCode() {
        return resultCode;
    }

    public byte[] getSecondThirdTrackData() {
        return secondThirdTrackData;
    }

    public int getSecondTrackLen() {
        return secondTrackLen;
    }

    /**
     * Like expiryDate, null when built by the one- or eleven-argument constructor.
     */
    public String getServiceCode() {
        return serviceCode;
    }

    public int getThirdTrackLen() {
        return thirdTrackLen;
    }

    public int getTrackInfoIndex() {
        return trackInfoIndex;
    }

    public String getValidateDate() {
        return validateDate;
    }

    /**
     * Stores the arrays by reference without copying or checking that the given lengths match
     * them; serviceCode and expiryDate stay null.
     */
    public ReadSwiperResult(SwipRespCode resultCode, int trackInfoIndex, byte[] ksn, byte[] random, String pan, String validateDate, int fistTrackLen,
                            int secondTrackLen, int thirdTrackLen, byte[] secondThirdTrackData, byte[] firstTrackData) {
        this.resultCode = resultCode;
        this.trackInfoIndex = trackInfoIndex;
        this.ksn = ksn;
        this.random = random;
        this.pan = pan;
        this.validateDate = validateDate;
        this.fistTrackLen = fistTrackLen;
        this.secondTrackLen = secondTrackLen;
        this.thirdTrackLen = thirdTrackLen;
        this.secondThirdTrackData = secondThirdTrackData;
        this.firstTrackData = firstTrackData;
    }

    /**
     * Same assignments as the eleven-argument constructor, plus serviceCode and expiryDate.
     */
    public ReadSwiperResult(SwipRespCode resultCode, int trackInfoIndex, byte[] ksn, byte[] random, String pan, String validateDate, int fistTrackLen,
                            int secondTrackLen, int thirdTrackLen, byte[] secondThirdTrackData, byte[] firstTrackData, String serviceCode, String expiryDate) {
        this.resultCode = resultCode;
        this.trackInfoIndex = trackInfoIndex;
        this.ksn = ksn;
        this.random = random;
        this.pan = pan;
        this.validateDate = validateDate;
        this.fistTrackLen = fistTrackLen;
        this.secondTrackLen = secondTrackLen;
        this.thirdTrackLen = thirdTrackLen;
        this.secondThirdTrackData = secondThirdTrackData;
        this.firstTrackData = firstTrackData;
        this.serviceCode = serviceCode;
        this.expiryDate = expiryDate;
    }
}
