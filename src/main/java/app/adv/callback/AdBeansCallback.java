/*
 * Receives the ad list for a key; AdManager may pass null.
 */
package app.adv.callback;

import com.fenvetix.advsdk.bean.AdShowData;

import java.util.List;

/**
 * 广告数据的回调
 */
public interface AdBeansCallback {
    void onResult(List<AdShowData> adShowDataList);
}
