/*
 * Data holder for a result whose data is a list of SlidBean entries, each pairing an app id with a
 * slice id and its name. The other fields match those of AdBaseBean and AdDetailBean: a success
 * flag, code, message, number, and loosely typed total, page and size.
 */
package com.fenvetix.advsdk.bean;

import java.util.List;

public class AdSlIdsBean {
    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setData is called; an empty list means there are no entries.
     */
    private List<SlidBean> data;
    /**
     * Declared as Object, so callers must check the runtime type before using these values as
     * numbers.
     */
    private Object total;
    private Object page;
    private Object size;
    private int number;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getTotal() {
        return total;
    }

    public Object getPage() {
        return page;
    }

    public Object getSize() {
        return size;
    }

    public int getNumber() {
        return number;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<SlidBean> getData() {
        return data;
    }

    public void setData(List<SlidBean> data) {
        this.data = data;
    }

    /**
     * Declared as an inner class rather than a static one, so every SlidBean instance is bound to
     * an enclosing AdSlIdsBean and cannot be created without one.
     */
    public class SlidBean {

        private String appId;
        private String slId;
        private String slName;

        public String getAppId() {
            return appId;
        }

        public String getSlId() {
            return slId;
        }

        public String getSlName() {
            return slName;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setSlId(String slId) {
            this.slId = slId;
        }

        public void setSlName(String slName) {
            this.slName = slName;
        }
    }
}
