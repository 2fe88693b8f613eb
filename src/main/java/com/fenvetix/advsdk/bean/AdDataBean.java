/*
 * Carries one resolved ad entry as a Parcelable: the queue key, refresh interval, file base URL,
 * link, instance, material, plan and file ids, content link, memo and a composed image address.
 * Its fields mirror those of AdBaseBean.BaseBean and of AdDetailBean's DetailBean and ContentBean,
 * flattened into one object. The field constructor builds imageUrl from the base URL and the
 * material path. The Parcel constructor restores every field through readFromParcel, so the write
 * and read sequences must stay in step.
 */
package com.fenvetix.advsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/****
 * 处理后得到的广告数据序列化
 */
public class AdDataBean implements Parcelable {
    private String key;
    private int refreshInterval;
    private String fileBaseUrl;
    private String href;
    private String instantId;
    private String materialUrl;
    private String planId;
    private String contentHref;
    private String memo;
    private String fileId;
    /**
     * Set by the field constructor, by setImageUrl or by a parcel read; the no-arg constructor
     * leaves it null.
     */
    private String imageUrl;//组装后的图片地址

    public String getContentHref() {
        return contentHref;
    }

    public String getFileBaseUrl() {
        return fileBaseUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getHref() {
        return href;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInstantId() {
        return instantId;
    }

    public String getKey() {
        return key;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getMemo() {
        return memo;
    }

    public String getPlanId() {
        return planId;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setContentHref(String contentHref) {
        this.contentHref = contentHref;
    }

    public void setFileBaseUrl(String fileBaseUrl) {
        this.fileBaseUrl = fileBaseUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInstantId(String instantId) {
        this.instantId = instantId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }
    @Override
    public String toString() {
        // Prints the ten source fields; imageUrl is not part of this text.
        return "AdDataBean{" +
                "key='" + key + '\'' +
                ", refreshInterval=" + refreshInterval +
                ", fileBaseUrl='" + fileBaseUrl + '\'' +
                ", href='" + href + '\'' +
                ", instantId='" + instantId + '\'' +
                ", materialUrl='" + materialUrl + '\'' +
                ", planId='" + planId + '\'' +
                ", contentHref='" + contentHref + '\'' +
                ", memo='" + memo + '\'' +
                ", fileId='" + fileId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eleven values in a fixed order, with the interval second and written as an int;
        // readFromParcel reads exactly this sequence back.
        dest.writeString(key);
        dest.writeInt(refreshInterval);
        dest.writeString(fileBaseUrl);
        dest.writeString(href);
        dest.writeString(instantId);
        dest.writeString(materialUrl);
        dest.writeString(planId);
        dest.writeString(contentHref);
        dest.writeString(memo);
        dest.writeString(fileId);
        dest.writeString(imageUrl);
    }

    public static final Creator<AdDataBean> CREATOR = new Creator<AdDataBean>() {
        @Override
        public AdDataBean createFromParcel(Parcel source) {
            return new AdDataBean(source);
        }

        @Override
        public AdDataBean[] newArray(int size) {
            return new AdDataBean[size];
        }
    };

    public AdDataBean(Parcel in) {
        // Delegates to readFromParcel, so the parcel layout is read in only one place.
        readFromParcel(in);
    }

    public AdDataBean(String key, int refreshInterval, String fileBaseUrl, String href, String instantId, String
            materialUrl, String planId, String contentHref, String memo, String fileId) {
        this.key = key;
        this.refreshInterval = refreshInterval;
        this.fileBaseUrl = fileBaseUrl;
        this.href = href;
        this.instantId = instantId;
        this.materialUrl = materialUrl;
        this.planId = planId;
        this.contentHref = contentHref;
        this.memo = memo;
        this.fileId = fileId;
        // Joins the two parts with a slash: base files and material a.png give files/a.png.
        // Setters called later do not recompute it, and a null part appears as the text null.
        this.imageUrl = fileBaseUrl + "/" + materialUrl;
    }

    /**
     * Leaves every String null and the interval 0, for callers that fill the entry through setters
     * or readFromParcel.
     */
    public AdDataBean() {
    }

    public void readFromParcel(Parcel in) {
        key = in.readString();
        refreshInterval = in.readInt();
        fileBaseUrl = in.readString();
        href = in.readString();
        instantId = in.readString();
        materialUrl = in.readString();
        planId = in.readString();
        contentHref = in.readString();
        memo = in.readString();
        fileId = in.readString();
        // imageUrl is restored as it was sent and is not rebuilt from fileBaseUrl and materialUrl.
        imageUrl = in.readString();
    }

}
