/*
 * Holds one activity-center message and builds it from a server JSON object in the static parse
 * method, which fills the fields through the setters. parse reads id, read flag, time, message
 * type and content type from the top level. It then needs an extInfo object whose
 * metaData.typeName picks one of two field sets. BusinessPublish messages get title, image,
 * content and function-region values. Any other type gets only status, description, title text and
 * content text. Fields outside the chosen set keep Java defaults (null strings, zero sizes), so
 * which getters return data depends on typeName.
 */
package com.fenvetix.dorledex.activity.messagecenter.messageBean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 商务服务消息
 */
public class ActivityMessage implements Serializable {
    private String id;
    private String msgTime;
    private String msgType;
    private String contentType;
    private String typeName;
    private String status;
    private String desc;
    private String titleText;
    private String contentText;
    /**
     * Set from optBoolean with a false default, so a message whose JSON has no readed key counts
     * as unread.
     */
    private boolean readed;
    private String version;
    private String titleImageUrl;
    private String contentImageUrl;
    private String contentImageTitle;
    private String contentClickUrl;
    private String functionText;
    private String versionUpdateFlag;
    private String serviceActionUrl;
    private String detailsClickUrl;
    private String detailsLabVal;
    /**
     * Read with optInt, so a missing or non-numeric width or height becomes 0. Only
     * BusinessPublish messages set these two sizes.
     */
    private int contentImageWidth;
    private int contentImageHeight;

    public int getContentImageWidth() {
        return contentImageWidth;
    }

    public void setContentImageWidth(int contentImageWidth) {
        this.contentImageWidth = contentImageWidth;
    }

    public int getContentImageHeight() {
        return contentImageHeight;
    }

    public void setContentImageHeight(int contentImageHeight) {
        this.contentImageHeight = contentImageHeight;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public void setTitleImageUrl(String titleImageUrl) {
        this.titleImageUrl = titleImageUrl;
    }

    public String getContentImageUrl() {
        return contentImageUrl;
    }

    public void setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
    }

    public String getContentImageTitle() {
        return contentImageTitle;
    }

    public void setContentImageTitle(String contentImageTitle) {
        this.contentImageTitle = contentImageTitle;
    }

    public String getContentClickUrl() {
        return contentClickUrl;
    }

    public void setContentClickUrl(String contentClickUrl) {
        this.contentClickUrl = contentClickUrl;
    }

    public void setFunctionText(String functionText) {
        this.functionText = functionText;
    }

    public String getVersionUpdateFlag() {
        return versionUpdateFlag;
    }

    public void setVersionUpdateFlag(String versionUpdateFlag) {
        this.versionUpdateFlag = versionUpdateFlag;
    }

    public String getServiceActionUrl() {
        return serviceActionUrl;
    }

    public void setServiceActionUrl(String serviceActionUrl) {
        this.serviceActionUrl = serviceActionUrl;
    }

    public String getDetailsClickUrl() {
        return detailsClickUrl;
    }

    public void setDetailsClickUrl(String detailsClickUrl) {
        this.detailsClickUrl = detailsClickUrl;
    }

    public String getDetailsLabVal() {
        return detailsLabVal;
    }

    public void setDetailsLabVal(String detailsLabVal) {
        this.detailsLabVal = detailsLabVal;
    }

    public String getId() {
        return id;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * Throws JSONException when extInfo, metaData, titleRegionData or mainContentRegionData is
     * absent or not an object; BusinessPublish messages also need functionRegionData. Scalar
     * values use opt* reads, so a missing string becomes empty and never stops parsing.
     */
    public static ActivityMessage parse(JSONObject json) throws JSONException {
        ActivityMessage message = new ActivityMessage();
        message.setId(json.optString("id", ""));
        message.setReaded(json.optBoolean("readed", false));
        message.setMsgTime(json.optString("msgTime", ""));
        message.setMsgType(json.optString("msgType"));
        message.setContentType(json.optString("contentType"));
        // getJSONObject throws JSONException if extInfo is missing or not an object, and that
        // exception leaves parse with no message returned.
        JSONObject extInfo = json.getJSONObject("extInfo");
        if (extInfo != null) {
            JSONObject metaData = extInfo.getJSONObject("metaData");
            String typeName = metaData.optString("typeName");
            // TextUtils.equals is null-safe and the match is exact and case-sensitive, so a
            // typeName of businessPublish goes to the else branch.
            if (TextUtils.equals(typeName, "BusinessPublish")) {
                // 业务推广
                JSONObject titleRegionData = extInfo.getJSONObject("titleRegionData");
                message.setTitleText(titleRegionData.optString("titleText"));
                message.setTitleImageUrl(titleRegionData.optString("titleImagURL"));
                // typeName is stored in both branches, so getTypeName reports which of the two
                // field sets parse filled.
                message.setTypeName(typeName);
                JSONObject mainContentRegionData = extInfo.getJSONObject("mainContentRegionData");
                message.setContentText(mainContentRegionData.optString("contentText"));
                // A missing size reads as 0; for example, JSON with contentImageWidth 640 and no
                // contentImageHeight gives width 640 and height 0.
                message.setContentImageWidth(mainContentRegionData.optInt("contentImageWidth"));
                message.setContentImageHeight(mainContentRegionData.optInt("contentImageHeight"));
                message.setContentImageUrl(mainContentRegionData.optString("contentImageURL"));
                message.setContentImageTitle(mainContentRegionData.optString("contentImageTitle"));
                message.setContentClickUrl(mainContentRegionData.optString("contentClickURL"));
                // Unlike in Integral2Message, functionRegionData is required here, and its absence
                // throws out of parse.
                JSONObject functionRegionData = extInfo.getJSONObject("functionRegionData");
                message.setVersion(functionRegionData.optString("version"));
                message.setFunctionText(functionRegionData.optString("functionText"));
                message.setVersionUpdateFlag(functionRegionData.optString("versionUpdateFlag"));
                message.setServiceActionUrl(functionRegionData.optString("serviceActionURL"));
                message.setDetailsClickUrl(functionRegionData.optString("detailsClickURL"));
                message.setDetailsLabVal(functionRegionData.optString("detailsLabVal"));
            } else {
                // 其他类型
                message.setTypeName(typeName);
                // Status and desc come from metaData only in this branch; BusinessPublish messages
                // leave both null.
                message.setStatus(metaData.optString("status"));
                message.setDesc(metaData.optString("desc"));
                // Only titleText and contentText are read from the regions here, so image, click
                // and function fields stay null and image sizes stay 0.
                JSONObject titleRegionData = extInfo.getJSONObject("titleRegionData");
                message.setTitleText(titleRegionData.optString("titleText"));
                JSONObject mainContentRegionData = extInfo.getJSONObject("mainContentRegionData");
                message.setContentText(mainContentRegionData.optString("contentText"));
            }
        }
        return message;
    }
}
