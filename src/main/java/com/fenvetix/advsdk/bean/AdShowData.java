/*
 * Records the image address, memo and queue key of a shown ad and passes them between components
 * as a Parcelable. The parcel order is imageUrl, memo, key, which differs from AdClickBean's
 * order, so each class must be read back with its own CREATOR.
 */
package com.fenvetix.advsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/****
 * 记录展示的信息类
 */
public class AdShowData implements Parcelable {
    private String imageUrl;//广告地址
    private String memo; //系统字段
    private String key;//广告队列Id

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getMemo() {
        return memo;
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
        // readFromParcel reads in this same order, and reordering one without the other would swap
        // memo and key.
        dest.writeString(imageUrl);
        dest.writeString(memo);
        dest.writeString(key);
    }

    public static final Creator<AdShowData> CREATOR = new Creator<AdShowData>() {
        @Override
        public AdShowData createFromParcel(Parcel source) {
            return new AdShowData(source);
        }

        @Override
        public AdShowData[] newArray(int size) {
            return new AdShowData[size];
        }
    };

    public AdShowData(Parcel in) {
        // Delegates to readFromParcel so that the read order is kept in one place.
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        imageUrl = in.readString();
        memo = in.readString();
        key = in.readString();
    }

    public AdShowData(String imageUrl, String memo, String key) {
        this.imageUrl = imageUrl;
        this.memo = memo;
        this.key = key;
    }

    /**
     * Sets only the image address; memo and key stay null until their setters are called.
     */
    public AdShowData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public AdShowData() {
    }
}
