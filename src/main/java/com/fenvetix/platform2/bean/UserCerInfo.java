/*
 * Serializable holder for a user's certification record: user level, face-check and
 * business-licence flags, authenticated credit-card count and identifiers. The data arrives
 * through initCerInfo, which reads level and levelName from the top of a JSON object and the
 * remaining fields from its nested "certificateInfo" object. The parsed result goes into a new
 * instance rather than the receiver. The predicates then read the stored codes: a flag counts as
 * passed only when it equals "00".
 */
package com.fenvetix.platform2.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCerInfo implements Serializable {
    private String level;//用户等级
    private String levelName;//用户等级名称
    private String isBiopsy;//是否人脸识别（00=是）
    private int authCreditCardCount;//已认证信用卡数量
    private String isAuthBusLicno;//是否营业执照认证（00=是）
    private String userId;//用户ID
    private String merId;//商户ID
    private String createData;//创建日期
    private String createTime;//创建时间
    private String updateDate;//修改日期
    private String updateTime;//修改时间

    private String loginName;
    //营业执照号码
    private String busLicno;

    /**
     * Face-check scenarios, one constant per case as labelled in each line's comment.
     */
    public enum FaceDetection {
        LOAN,//贷前
        D0,    //d0
        OneDayLoan, //一日贷
        V_Upgrade,//V3 升级
        MV_Upgrade,//MV3 升级
        businessLicense_checkFace,// 营业执照认证人脸识别
        creditCardAuthentication_checkFace,// 信用卡认证未通过转人脸识别
        userInfo_checkFace,// 用户信息管理人脸识别
        receiveMoney_FaceCheck,// 收款人脸校验
        SwiperCard, //刷卡人脸
        Register,//注册
    }


    public boolean isFacePass() {
        // TextUtils.equals accepts null, so an unset or null isBiopsy gives false rather than
        // throwing; "00" passes, but "0" or "01" do not.
        return TextUtils.equals(getIsBiopsy() ,"00");
    }

    /**
     * Clamps negative counts to zero, so -1 becomes 0 and 3 stays 3.
     */
    public int creditPassCount(){
        if(getAuthCreditCardCount() >0){
            return getAuthCreditCardCount();
        }
        return 0;
    }

    //是否营业执照认证
    public boolean isBusLicensePass() {
        return TextUtils.equals(getIsAuthBusLicno(),"00");
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setIsBiopsy(String isBiopsy) {
        this.isBiopsy = isBiopsy;
    }

    public void setAuthCreditCardCount(int authCreditCardCount) {
        this.authCreditCardCount = authCreditCardCount;
    }

    public void setIsAuthBusLicno(String isAuthBusLicno) {
        this.isAuthBusLicno = isAuthBusLicno;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setBusLicno(String busLicno) {
        this.busLicno = busLicno;
    }

    public String getMerId() {
        return merId;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getIsBiopsy() {
        return isBiopsy;
    }

    public int getAuthCreditCardCount() {
        return authCreditCardCount;
    }

    public String getIsAuthBusLicno() {
        return isAuthBusLicno;
    }

    public String getUserId() {
        return userId;
    }

    public String getBusLicno() {
        return busLicno;
    }

    /**
     * The result is a new object and the receiver is left untouched, so callers must use the
     * return value.
     */
    public UserCerInfo initCerInfo(JSONObject jsonObject) {
        JSONObject certificateInfo = null;
        UserCerInfo userCerInfo = new UserCerInfo();

        // Android's optString without a fallback returns an empty string for a missing key.
        userCerInfo.setLevel(jsonObject.optString("level"));
        userCerInfo.setLevelName(jsonObject.optString("levelName"));

        try {
            // Throws when the key is missing or its value is not an object; the catch only prints
            // the trace, so parsing carries on with certificateInfo null.
            certificateInfo = jsonObject.getJSONObject("certificateInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty object stands in for a missing one, so each opt call below falls back to its
        // default ("" or 0) instead of failing on null.
        JSONObject finalIsCertificateInfo = certificateInfo != null ? certificateInfo : new JSONObject();

        userCerInfo.setMerId(finalIsCertificateInfo.optString("merId",""));
        // optInt also converts numeric strings, e.g. "2" becomes 2, while non-numeric text yields
        // the default 0.
        userCerInfo.setAuthCreditCardCount(finalIsCertificateInfo.optInt("authCreditCardCount",0));
        userCerInfo.setIsAuthBusLicno(finalIsCertificateInfo.optString("isAuthBusLicno",""));
        userCerInfo.setUserId(finalIsCertificateInfo.optString("userId",""));
        userCerInfo.setIsBiopsy(finalIsCertificateInfo.optString("isBiopsy",""));
        userCerInfo.setBusLicno(finalIsCertificateInfo.optString("busLicno",""));
        return userCerInfo;

    }


    @Override
    public String toString() {
        // Leaves out loginName and busLicno, and quotes the integer authCreditCardCount like the
        // string fields.
        return "UserCerInfo{" +
                "level='" + level + '\'' +
                ", levelName='" + levelName + '\'' +
                ", isBiopsy='" + isBiopsy + '\'' +
                ", authCreditCardCount='" + authCreditCardCount + '\'' +
                ", isAuthBusLicno='" + isAuthBusLicno + '\'' +
                ", userId='" + userId + '\'' +
                ", merId='" + merId + '\'' +
                ", createData='" + createData + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
