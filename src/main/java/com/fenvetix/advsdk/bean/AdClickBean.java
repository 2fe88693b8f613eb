/*
 * Holds the link, queue key, image address and system memo of a clicked ad, and can be passed
 * between components as a Parcelable. writeToParcel and both readers use one fixed order: href,
 * key, imageUrl, memo.
 */
package com.fenvetix.advsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/****
 * 记录展示的点击跳转信息类
 */
public class AdClickBean implements Parcelable{
    private String href;//跳转链接
    private String key;//广告队列id
    private String imageUrl;//广告地址
    private String memo;//系统字段

    public String getHref() {
        return href;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getMemo() {
        return memo;
    }

    public AdClickBean(String href, String key, String imageUrl, String memo) {
        this.href = href;
        this.key = key;
        this.imageUrl = imageUrl;
        this.memo = memo;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be copied into the Parcel constructor and readFromParcel.
        // Otherwise values land in the wrong fields; for example, key would be read as href.
        dest.writeString(href);
        dest.writeString(key);
        dest.writeString(imageUrl);
        dest.writeString(memo);
    }
    public static final Creator<AdClickBean> CREATOR = new Creator<AdClickBean>() {
        @Override
        public AdClickBean createFromParcel(Parcel source) {
            // Rebuilds the object through the Parcel constructor, which reads the four strings
            // back in the written order.
            return new AdClickBean(source);
        }

        @Override
        public AdClickBean[] newArray(int size) {
            return new AdClickBean[size];
        }
    };

    public AdClickBean(Parcel in) {
        href = in.readString();
        key = in.readString();
        imageUrl = in.readString();
        memo = in.readString();
    }

    /**
     * Refills an existing instance in place, using the same read order as the Parcel constructor
     * and overwriting all four fields.
     */
    public void readFromParcel(Parcel in){
        href = in.readString();
        key = in.readString();
        imageUrl = in.readString();
        memo = in.readString();
    }
}
