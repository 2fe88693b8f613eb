/*
 * Holds a timing section and a list of FLOATBean items. Each field has a plain getter and setter
 * that store whatever they are given, null included. FLOATBean items order themselves by their idx
 * text, and each can carry an ExtInfoBean with further fields plus a DownOver flag that starts
 * false.
 */
package com.fenvetix.dorledex.datadefine;

import android.text.TextUtils;

import java.util.List;

public class AdvertFloatBean {
    /**
     * Both fields stay null until their setters run. getFLOAT() returns the stored list itself, so
     * changes to it show through this bean.
     */
    private ADVERTIMEPROBean ADVER_TIME_PRO;
    private List<FLOATBean> FLOAT;

    public List<FLOATBean> getFLOAT() {
        return FLOAT;
    }

    public void setFLOAT(List<FLOATBean> FLOAT) {
        this.FLOAT = FLOAT;
    }

    public ADVERTIMEPROBean getADVER_TIME_PRO() {
        return ADVER_TIME_PRO;
    }

    public void setADVER_TIME_PRO(ADVERTIMEPROBean ADVER_TIME_PRO) {
        this.ADVER_TIME_PRO = ADVER_TIME_PRO;
    }

    public static class ADVERTIMEPROBean {
        /**
         * Both times are kept as text and nothing here parses them, so callers must convert them
         * and handle empty or malformed values.
         */
        private String banner_time;
        private String float_time;

        public String getBanner_time() {
            return banner_time;
        }

        public void setBanner_time(String banner_time) {
            this.banner_time = banner_time;
        }

        public String getFloat_time() {
            return float_time;
        }

        public void setFloat_time(String float_time) {
            this.float_time = float_time;
        }
    }

    public static class FLOATBean implements Comparable<FLOATBean> {
        private String msgTime;
        private String msgType;
        private String idx;
        private String contentType;
        /**
         * Typed as Object, so callers must check its runtime type before use.
         */
        private Object content;
        private ExtInfoBean extInfo;
        private String directBusNo;
        private String title;

        /**
         * Starts false and does not depend on any other field; setDownOver() is the only way it
         * changes.
         */
        private boolean DownOver = false;

        public boolean isDownOver() {
            return DownOver;
        }

        public void setDownOver(boolean downOver) {
            DownOver = downOver;
        }

        public String getDirectBusNo() {
            return directBusNo;
        }

        public void setDirectBusNo(String directBusNo) {
            this.directBusNo = directBusNo;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(ExtInfoBean extInfo) {
            this.extInfo = extInfo;
        }

        public String getIdx() {
            return idx;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int compareTo(FLOATBean o) {
            // A null or empty idx counts as "0", then the strings compare character by character,
            // not as numbers. For "10" vs "9", '1' is compared with '9' and a negative value comes
            // back, so "10" sorts first. For "0" vs "", the empty side becomes "0" and the pair
            // compares equal. A null o throws NullPointerException at o.getIdx().
            String v1 = this.getIdx();
            String v2 = o.getIdx();
            if (TextUtils.isEmpty(v1)) {
                v1 = "0";
            }
            if (TextUtils.isEmpty(v2)) {
                v2 = "0";
            }
            return v1.compareTo(v2);
        }

        public static class ExtInfoBean {
            private String clickUrl;
            /**
             * A long that defaults to 0 when never set, while the String fields default to null.
             */
            private long overtime;
            /**
             * Held as text, like the ADVER_TIME_PRO times, while overtime is numeric.
             */
            private String countDown;
            private String content_image;
            private String content_url_title;

            public String getClickUrl() {
                return clickUrl;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public long getOvertime() {
                return overtime;
            }

            public void setOvertime(long overtime) {
                this.overtime = overtime;
            }

            public String getCountDown() {
                return countDown;
            }

            public void setCountDown(String countDown) {
                this.countDown = countDown;
            }

            public String getContent_image() {
                return content_image;
            }

            public void setContent_image(String content_image) {
                this.content_image = content_image;
            }

            public String getContent_url_title() {
                return content_url_title;
            }

            public void setContent_url_title(String content_url_title) {
                this.content_url_title = content_url_title;
            }
        }
    }
}
