package com.fenvetix.advsdk.enums;

/**
 * @Filename: StatisticsMode
 * @Description:
 */
public enum StatisticsMode {
    /**
     * Variants ending in _FIRST_NORAND skip the random delay before the first upload.
     */
    MODE_ONLY_OPEN_UPLOAD,//仅仅打开app上报
    MODE_ONLY_OPEN_UPLOAD_FIRST_NORAND,//仅仅打开app上报,第一次不加随机时间
    MODE_TIMELY_UPLOAD,//实时上报
    MODE_TIME_SLICE_60_UPLOAD,//定时上传
    MODE_TIME_SLICE_60_UPLOAD_FIRST_NORAND,//定时上传,第一次不加随机时间
    MODE_TIME_SLICE_SELF_UPLOAD,//定时上传
    MODE_TIME_SLICE_SELF_UPLOAD_FIRST_NORAND,//定时上传,第一次不加随机时间
}
