/*
 * Holds one points message and fills it from a server JSON object in the static parse method.
 * Top-level id, read flag, time, message type and content type are read with defaults. extInfo,
 * its metaData, titleRegionData and mainContentRegionData must all be objects, or JSONException
 * leaves parse. The main content region supplies the description, points value and transaction
 * type. An optional functionRegionData supplies sid.
 */
package com.fenvetix.dorledex.activity.messagecenter.messageBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分消息
 */
public class Integral2Message implements Serializable {
    String id;
    private boolean readed;
    private String msgTime;
    private String msgType;
    private String contentType;
    private String typeName;
    private String status;
    private String desc;

    private String titleText;

    /**
     * Filled from mainContentRegionData.desc and kept apart from desc, which comes from
     * metaData.desc.
     */
    private String contentDesc;
    /**
     * Kept as the raw string from optString, so a numeric JSON value such as 50 is stored as "50".
     */
    private String integral;
    private String txnType;
    private String sid;

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * A missing required region is not caught here, so the caller gets the JSONException and no
     * message object.
     */
    public static Integral2Message parse(JSONObject json) throws JSONException {
        Integral2Message message = new Integral2Message();
        message.setId(json.optString("id", ""));
        message.setReaded(json.optBoolean("readed", false));
        message.setMsgTime(json.optString("msgTime", ""));
        message.setMsgType(json.optString("msgType"));
        message.setContentType(json.optString("contentType"));
        JSONObject extInfo = json.getJSONObject("extInfo");
        if (extInfo != null) {
            JSONObject metaData = extInfo.getJSONObject("metaData");
            message.setTypeName(metaData.optString("typeName"));
            message.setStatus(metaData.optString("status"));
            message.setDesc(metaData.optString("desc"));
            JSONObject titleRegionData = extInfo.getJSONObject("titleRegionData");
            message.setTitleText(titleRegionData.optString("titleText"));
            JSONObject mainContentRegionData = extInfo.getJSONObject("mainContentRegionData");
            message.setContentDesc(mainContentRegionData.optString("desc"));
            message.setIntegral(mainContentRegionData.optString("integral"));
            message.setTxnType(mainContentRegionData.optString("txnType"));
            // functionRegionData is optional. If it is missing, getJSONObject throws and the
            // exception is printed and swallowed, so sid stays null while every other parsed value
            // is kept.
            try {
                JSONObject functionRegionData = extInfo.getJSONObject("functionRegionData");
                if (functionRegionData != null) {
                    message.setSid(functionRegionData.optString("sid"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return message;
    }
}
