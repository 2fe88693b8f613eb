/*
 * Plain data holder for a result with a success flag, code and message, a map of named BaseBean
 * entries, and loosely typed total, page and size values. Every field has a getter and a setter,
 * and toString renders the whole object, nested entries included, as JSON through Gson.
 */
package com.fenvetix.advsdk.bean;

import com.google.gson.Gson;

import java.util.Map;

public class AdBaseBean {
    private boolean success;
    private String code;
    private String message;
    /**
     * Keyed by name; each value holds a file base URL, a link and a refresh interval. The map is
     * null until setData is called.
     */
    private Map<String, BaseBean> data;
    /**
     * These are declared as Object, so a caller must check the runtime type before treating them
     * as numbers.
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

    public Map<String, BaseBean> getData() {
        return data;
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

    public void setData(Map<String, BaseBean> data) {
        this.data = data;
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

    @Override
    public String toString() {
        // A new Gson instance is built on each call, and with Gson's default settings any null
        // field is left out of the output.
        return new Gson().toJson(this);
    }

    public static class BaseBean {
        private String fileBaseUrl;

        private String href;
        /**
         * Stored as a plain int whose unit this class does not fix; it is 0 until set.
         */
        private int refreshInterval;

        public String getFileBaseUrl() {
            return fileBaseUrl;
        }

        public String getHref() {
            return href;
        }

        public int getRefreshInterval() {
            return refreshInterval;
        }

        public void setFileBaseUrl(String fileBaseUrl) {
            this.fileBaseUrl = fileBaseUrl;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setRefreshInterval(int refreshInterval) {
            this.refreshInterval = refreshInterval;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
