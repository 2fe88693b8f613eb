package com.fenvetix.dorledex.bll;

import com.alibaba.fastjson.JSON;
import com.fenvetix.dorledex.R;
import com.fenvetix.platform.bean.AdvBean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * The old ad layer's holder of what the banners share: their slots (the key of each slot's pages in
 * the ad data and its background picture), the page interval, and the parsing of a slot's pages.
 */
public class AdDownloadManager {
    private static final AdDownloadManager instance = new AdDownloadManager();

    /** Seconds a banner page stays (the ad data's banner_time replaces it). */
    private int interval = 5;

    public static AdDownloadManager getInstance() {
        return instance;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** Adds the pages of a slot's JSON array to advList; text that is no array throws. */
    public void parseAdvList(String json, List<AdvBean> advList) throws JSONException {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            advList.add(JSON.parseObject(array.getJSONObject(i).toString(), AdvBean.class));
        }
    }

    /** The banner slots: the key of the slot's pages in the ad data is the slot's name. */
    public enum adType {
        HOME_INTEGRAL, GET_INTEGRAL;

        public String getValue() {
            return name();
        }

        /** The picture behind the slot's pages, which also gives the banner its proportions. */
        public int getDrawableRes() {
            return R.drawable.banner_bg;
        }
    }
}
