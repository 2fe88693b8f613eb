/*
 * Data holder for a detail result: it has the same success, code, message, total, page, size and
 * number fields as AdBaseBean, but data holds a single DataBean. DataBean names an app and a
 * device and keeps urlList, a list of maps from string keys to DetailBean entries. Each DetailBean
 * has instance, material, plan and file ids, plus a ContentBean with a link and a memo. None of
 * these classes transforms the data; they only store it, and most levels print themselves through
 * their own toString.
 */
package com.fenvetix.advsdk.bean;

import java.util.List;
import java.util.Map;

public class AdDetailBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setData is called, since no constructor fills it, so callers must check it before
     * reaching urlList.
     */
    private DataBean data;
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

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
        // data is printed through DataBean, which does not override toString, so that part shows
        // the default class name and hash.
        return "AdDetailBean{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", total=" + total +
                ", page=" + page +
                ", size=" + size +
                ", number=" + number +
                '}';
    }

    public static class DataBean {

        private String appId;
        private String deviceSn;
        /**
         * Each list element is itself a map, so one position can hold several DetailBean entries
         * under different keys. An empty list or an empty map simply yields no entries.
         */
        private List<Map<String, DetailBean>> urlList;

        public String getAppId() {
            return appId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public List<Map<String, DetailBean>> getUrlList() {
            return urlList;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setUrlList(List<Map<String, DetailBean>> urlList) {
            this.urlList = urlList;
        }


        public static class DetailBean {
            public String getInstantId() {
                return instantId;
            }

            private String instantId;
            private String materialUrl;
            private String planId;
            /**
             * The nested link and memo for this entry, null unless set.
             */
            private ContentBean content;
            private String fileId;




            public ContentBean getContent() {
                return content;
            }

            public String getFileId() {
                return fileId;
            }


            public String getMaterialUrl() {
                return materialUrl;
            }

            public String getPlanId() {
                return planId;
            }

            public void setInstantId(String instantId) {
                this.instantId = instantId;
            }

            public void setMaterialUrl(String materialUrl) {
                this.materialUrl = materialUrl;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            @Override
            public String toString() {
                // content is printed through ContentBean's own toString.
                return "DetailBean{" +
                        "instantId='" + instantId + '\'' +
                        ", materialUrl='" + materialUrl + '\'' +
                        ", planId='" + planId + '\'' +
                        ", content=" + content +
                        ", fileId='" + fileId + '\'' +
                        '}';
            }

            /**
             * Holds the link and memo that belong to one DetailBean.
             */
            public static class ContentBean {

                private String href;
                private String memo;

                public String getHref() {
                    return href;
                }

                public String getMemo() {
                    return memo;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                @Override
                public String toString() {
                    // Prints only href; memo is available through getMemo.
                    return "ContentBean{" +
                            "href='" + href + '\'' +
                            '}';
                }
            }
        }
    }

}
