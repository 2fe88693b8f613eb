package com.fenvetix.dorledex.bean;

/**
 * 广告数据接口。Java 接口：实现类以 getXxx() 覆写，Kotlin 调用方可写属性 advXxx 或 getAdvXxx()。
 */
public interface AdvInterface {
    // 广告id
    String getAdvId();

    // 广告详情地址
    String getAdvClickUrl();

    // 广告图片url
    String getAdvImageUrl();

    // 广告标题
    String getAdvTitle();

    // 分享地址
    String getAdvShareUrl();

    // 分享标题
    String getAdvWebTitle();

    // 分享内容
    String getAdvDescribe();

    String getAdvMessage();

    // 广告第几位
    int getAdvAdIdx();

    // 广告是否支持分享
    boolean isAdvShare();

    //广告是否被禁用
    boolean isAdvDisabled();
}
