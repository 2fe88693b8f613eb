/*
 * Gson model for the product-list response, with a result code, a message and a retData body
 * holding two lists. Default entries come from the JSON key "defaults" and custom entries from
 * "customs". The two entry types are Parcelable, so the activity can pass a chosen entry through
 * Intent extras as "select1", "select2" or "delete". Each entry also carries a select flag that
 * the activity sets to mark the caller's earlier choice. That flag travels in the parcel along
 * with the data fields.
 */
package com.fenvetix.dorledex.activity.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MccProductBean {

    private String retCode;
    private String retMsg;
    private RetDataBean retData;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public RetDataBean getRetData() {
        return retData;
    }

    public void setRetData(RetDataBean retData) {
        this.retData = retData;
    }

    public static class RetDataBean {


        /**
         * Gson maps the JSON key "defaults" onto this field, so the Java name can differ from the
         * key.
         */
        @SerializedName("defaults")
        private List<DefaultBean> defaultX;
        /**
         * This field has no annotation, so its name must stay "customs" to match the JSON key; its
         * accessors are named getCustom and setCustom.
         */
        private List<CustomBean> customs;

        public List<DefaultBean> getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(List<DefaultBean> defaultX) {
            this.defaultX = defaultX;
        }

        public List<CustomBean> getCustom() {
            return customs;
        }

        public void setCustom(List<CustomBean> custom) {
            this.customs = custom;
        }

        /**
         * Entry of the fixed list. The activity also builds one by hand with only a name for its
         * synthetic first row.
         */
        public static class DefaultBean implements Parcelable {


            /**
             * Set by the activity to mark the caller's earlier choice; it is written to the parcel
             * as well.
             */
            private boolean select;

            private String industryId;
            private String industryName;
            private String mccCode;

            public String getIndustryId() {
                return industryId;
            }

            public void setIndustryId(String industryId) {
                this.industryId = industryId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getIndustryName() {
                return industryName;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public String getMccCode() {
                return mccCode;
            }

            public void setMccCode(String mccCode) {
                this.mccCode = mccCode;
            }

            /**
             * Used by the activity for its synthetic "默认" entry, which leaves industryId and
             * mccCode null.
             */
            public DefaultBean() {
            }

            @Override
            public String toString() {
                return "DefaultBean{" +
                        "industryId='" + industryId + '\'' +
                        ", industryName='" + industryName + '\'' +
                        ", mccCode='" + mccCode + '\'' +
                        ", select=" + select +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write order (industryId, industryName, mccCode, then select) must match the read
             * order in the Parcel constructor below, or the fields are read into the wrong
             * members.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.industryId);
                dest.writeString(this.industryName);
                dest.writeString(this.mccCode);
                // The boolean is stored as the byte 1 or 0 and read back as true for any nonzero
                // byte.
                dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            }

            protected DefaultBean(Parcel in) {
                this.industryId = in.readString();
                this.industryName = in.readString();
                this.mccCode = in.readString();
                this.select = in.readByte() != 0;
            }

            /**
             * Parcelable needs this CREATOR, and getParcelableExtra uses it to rebuild the
             * "select1" bean.
             */
            public static final Creator<DefaultBean> CREATOR = new Creator<DefaultBean>() {
                @Override
                public DefaultBean createFromParcel(Parcel source) {
                    return new DefaultBean(source);
                }

                @Override
                public DefaultBean[] newArray(int size) {
                    return new DefaultBean[size];
                }
            };
        }

        /**
         * Entry of the user-defined list. Besides id and name it carries createDate, createTime
         * and merId, which the activity passes through unchanged.
         */
        public static class CustomBean implements Parcelable {

            private boolean select;

            private String industryId;
            private String createDate;
            private String createTime;
            private String industryName;
            private String merId;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getIndustryId() {
                return industryId;
            }

            public void setIndustryId(String industryId) {
                this.industryId = industryId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIndustryName() {
                return industryName;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public String getMerId() {
                return merId;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            /**
             * The activity uses this for its blank trailing row, so every string field stays null;
             * the null industryId is what its click handler checks.
             */
            public CustomBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order: industryId, createDate, createTime, industryName, merId, then select. The
                // Parcel constructor reads them in this same order.
                dest.writeString(this.industryId);
                dest.writeString(this.createDate);
                dest.writeString(this.createTime);
                dest.writeString(this.industryName);
                dest.writeString(this.merId);
                dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            }

            protected CustomBean(Parcel in) {
                this.industryId = in.readString();
                this.createDate = in.readString();
                this.createTime = in.readString();
                this.industryName = in.readString();
                this.merId = in.readString();
                this.select = in.readByte() != 0;
            }

            /**
             * Used to rebuild the "select2" and "delete" extras on the receiving side.
             */
            public static final Creator<CustomBean> CREATOR = new Creator<CustomBean>() {
                @Override
                public CustomBean createFromParcel(Parcel source) {
                    return new CustomBean(source);
                }

                @Override
                public CustomBean[] newArray(int size) {
                    return new CustomBean[size];
                }
            };
        }
    }
}
