package com.fenvetix.advsdk.bean;

import java.util.Map;

/**
 * Answer of the display-log upload (createDisplayLogList): the batch code and, per uploaded log id,
 * that log's own code.
 */
public class DisplayLogBean {
    private boolean success;
    private String code;
    private String message;
    private Map<String, BaseLogBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, BaseLogBean> getData() {
        return data;
    }

    public static class BaseLogBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
