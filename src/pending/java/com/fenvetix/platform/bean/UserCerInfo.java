/*
 * Holds a user's certification state (level, face check, business licence, credit-card count) read
 * from JSON, with small checks that turn the raw codes into booleans and counts. initCerInfo
 * builds a fresh instance from the top-level level fields and the nested certificateInfo object.
 * The pass checks then treat the code "00" as passed. Each instance also captures a login name
 * through ApplicationEx when it is created.
 */
package com.fenvetix.platform.bean;

import android.text.TextUtils;

import com.fenvetix.platform.common.ApplicationEx;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCerInfo implements Serializable{

    private String level;//用户认证级别
    private String levelName;//用户认证级别名称
    private String isBiopsy;//是否已通过人脸识别 00（通过）



    private int authCreditCardCount;//信用卡认证通过数
    private String isAuthBusLicno;//是否已营业执照认证
    private String userId;//系统用户号
    private String merId;//商户编号
    private String createData;//创建日期
    private String createTime;//创建时间
    private String updateDate;//修改日期
    private String updateTime;//修改时间
    private String busLicno;// 营业执照号
    /**
     * Evaluated on every construction, including the one inside initCerInfo, so any exception from
     * this call chain aborts creating the instance. No other code in the class writes this field.
     */
    private String loginName = ApplicationEx.AA().getUser_2().getLoginName();


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getIsBiopsy() {
        return isBiopsy;
    }

    public void setIsBiopsy(String isBiopsy) {
        this.isBiopsy = isBiopsy;
    }

    public int getAuthCreditCardCount() {
        return authCreditCardCount;
    }

    public void setAuthCreditCardCount(int authCreditCardCount) {
        this.authCreditCardCount = authCreditCardCount;
    }

    public String getIsAuthBusLicno() {
        return isAuthBusLicno;
    }

    public void setIsAuthBusLicno(String isAuthBusLicno) {
        this.isAuthBusLicno = isAuthBusLicno;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getBusLicno() {
        return busLicno;
    }

    public void setBusLicno(String busLicno) {
        this.busLicno = busLicno;
    }

    public boolean isFacePass(){
        // TextUtils.equals accepts null, so a null code, or any code other than the exact string
        // "00", gives false.
        if(TextUtils.equals(getIsBiopsy(),"00")){
            return true;
        }
        return false;
    }

    public boolean isBusLicensePass(){
        // Same rule for the business licence code: true only for "00".
        if(TextUtils.equals(getIsAuthBusLicno(),"00")){
            return true;
        }
        return false;
    }

    public int creditPassCount(){
        // Clamps negative counts to zero: a stored -2 returns 0, and a stored 3 returns 3.
        if(getAuthCreditCardCount()>0){
            return getAuthCreditCardCount();
        }
        return 0;
    }

    @Override
    public String toString() {
        // busLicno and loginName are left out, and the int count is wrapped in quotes like the
        // strings.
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

    /**
     * Ignores this instance's fields and returns a new one. responseData must not be null. level
     * and levelName come back as empty strings when absent, because optString is used without a
     * fallback.
     */
    public UserCerInfo initCerInfo(JSONObject responseData){
        UserCerInfo userCerInfo = new UserCerInfo();

        userCerInfo.setLevel(responseData.optString("level"));
        userCerInfo.setLevelName(responseData.optString("levelName"));
        //  认证中心
        JSONObject certificateInfo = null;
        // getJSONObject throws when certificateInfo is missing or not an object. The exception is
        // printed, and the instance is still returned with only level and levelName set, the other
        // strings null and the count 0.
        try {
            certificateInfo = responseData.getJSONObject("certificateInfo");
        } catch (JSONException e) {
            certificateInfo = null;
            e.printStackTrace();
        }

        if (certificateInfo != null) {
            // Inside certificateInfo each missing string key becomes empty, and a missing or
            // non-numeric authCreditCardCount becomes 0, so both pass checks return false.
            // createData, createTime, updateDate and updateTime are never filled here and stay
            // null.
            userCerInfo.setMerId(certificateInfo.optString("merId", ""));//merId
            userCerInfo.setAuthCreditCardCount(certificateInfo.optInt("authCreditCardCount", 0));// authCreditCardCount
            userCerInfo.setIsAuthBusLicno(certificateInfo.optString("isAuthBusLicno", ""));// 营业执照认证
            userCerInfo.setUserId(certificateInfo.optString("userId", ""));// userId
            userCerInfo.setIsBiopsy(certificateInfo.optString("isBiopsy", ""));// 是否人脸认证
            userCerInfo.setBusLicno(certificateInfo.optString("busLicno", ""));// busLicno
        }
        return userCerInfo;
    }

    /**
     * Constants naming the flows that ask for a face check. They carry no data, so ordinal()
     * follows declaration order, and inserting a constant shifts the ordinals of those after it.
     */
    public enum FaceDetection{
        LOAN,               //贷款
        D0,                 //D0
        OneDayLoan,         //一日贷
        V_Upgrade,          //V1资质升级
        MV_Upgrade,         //V2~V4资质升级
        businessLicense_checkFace,  //营业执照
        creditCardAuthentication_checkFace,     //信用卡认证
        userInfo_checkFace,         //用户资料中心
        receiveMoney_FaceCheck,     //收款人验证
        SwiperCard,         //手机刷卡中的人脸
        Register,           //注册授信
        Destroy,            //申请注销
    }
}
