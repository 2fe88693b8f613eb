/*
 * Shows a grid of ads for one ad type. Default ads from DefaultAdvManage fill the slots first. Ads
 * parsed from a server JSON object, under a key that depends on the type, then replace or extend
 * those slots by their 1-based index. showAdv sets the four-column layout, builds the adapter over
 * displayAdvs and calls loadAdvData, which refills that same list object and notifies the adapter.
 * loadAdvData uses the adapter created by showAdv, so showAdv has to run first.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.adapter.AdvGridAdapter;
import com.fenvetix.dorledex.adapter.DefaultAdvManage;
import com.fenvetix.ui.component.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GivenTopAdvView extends GridViewInScrollView {
    /**
     * Slot list the adapter renders; position i holds the ad whose index is i + 1.
     */
    private List<MainAdvBean> displayAdvs = new ArrayList<>();
    /**
     * Ads parsed from the JSON for the current type, held here before they are merged into
     * displayAdvs.
     */
    private List<MainAdvBean> loadedAdvs = new ArrayList<>();
    private AdvGridAdapter advAdapter;
    private Context context;

    public GivenTopAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GivenTopAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 展示广告
     *
     * @param advJsonData 广告数据json
     */
    public void showAdv(String advJsonData, GivenAdType adType) {
        configureGrid(adType);
        DefaultAdvManage.getInstance().getAdvsByType(displayAdvs, adType);
        advAdapter = new AdvGridAdapter(context, displayAdvs, adType);
        setAdapter(advAdapter);
        advAdapter.notifyDataSetChanged();

        loadAdvData(advJsonData, adType);
    }

    public void clearData() {
        displayAdvs.clear();
        loadedAdvs.clear();
    }

    /**
     * 加载广告数据
     */
    public void loadAdvData(String advsData, GivenAdType adType) {
        // Clearing first makes each load start again from the defaults rather than stacking parsed
        // ads onto an earlier result.
        clearData();
        DefaultAdvManage.getInstance().getAdvsByType(displayAdvs, adType);
        JSONObject advs = null;
        try {
            advs = new JSONObject(advsData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On unparsable JSON the grid keeps the defaults and the adapter is not notified.
        if (null == advs) return;
        // Each type reads its own key; a type without a case, or a missing key, adds nothing and
        // returns at the empty check below.
        switch (adType) {
            case INDEX:
                if (advs.has("HOME"))
                    loadedAdvs.addAll(JSON.parseArray(advs.optString("HOME"), MainAdvBean.class));
                break;
            case COLLECT:
                if (advs.has("SY"))
                    loadedAdvs.addAll(JSON.parseArray(advs.optString("SY"), MainAdvBean.class));
                break;
            case INTEGRAL:
                if (advs.has("JF"))
                    loadedAdvs.addAll(JSON.parseArray(advs.optString("JF"), MainAdvBean.class));
                break;
            case CARD:
                if (advs.has("KJC_YONGKA"))
                    loadedAdvs.addAll(JSON.parseArray(advs.optString("KJC_YONGKA"), MainAdvBean.class));
                break;
            case APPLY_CARD:
                if (advs.has("KJC_BANKA"))
                    loadedAdvs.addAll(JSON.parseArray(advs.optString("KJC_BANKA"), MainAdvBean.class));
                break;
            default:
                break;
        }

        if (loadedAdvs == null || loadedAdvs.size() == 0) {
            return;
        }
        // Sorting matters for appends: with four defaults and parsed indices 6 then 5 unsorted, 6
        // is appended (size becomes 5) and 5 then overwrites it at position 4; sorted, 5 and 6 are
        // both appended.
        sortByIdx(loadedAdvs);
        // 使用获取的广告图补位已设置的广告图
        for (int i = 0; i < loadedAdvs.size(); i++) {
            MainAdvBean adv = loadedAdvs.get(i);
            // Example with four defaults: index 2 replaces position 1, and index 7 is appended as
            // the fifth item, because indices beyond the list grow it rather than leave gaps.
            if (adv.getAdvAdIdx() > displayAdvs.size()) {
                displayAdvs.add(adv);
            } else {
                displayAdvs.set(adv.getAdvAdIdx() - 1, adv);
            }
        }
        advAdapter.notifyDataSetChanged();
    }

    /**
     * 配置广告位，暂时不根据返回的个数确定
     */
    private void configureGrid(GivenAdType adType) {
        // The white background is applied for every type, including types the switch below leaves
        // untouched.
        setBackgroundColor(context.getResources().getColor(R.color.white));
        switch (adType) {
            case INDEX:
                setNumColumns(4);
                setHorizontalSpacing(0);
                setVerticalSpacing(1);
                break;
            case COLLECT:
                setNumColumns(4);
                setHorizontalSpacing(0);
                setVerticalSpacing(1);
                break;
            case INTEGRAL:
                setNumColumns(4);
                setHorizontalSpacing(0);
                setVerticalSpacing(1);
                break;
            case CARD:
                setNumColumns(4);
                setHorizontalSpacing(0);
                setVerticalSpacing(1);
                break;
            case APPLY_CARD:
                setNumColumns(4);
                setHorizontalSpacing(0);
                setVerticalSpacing(1);
                break;
            default:
                break;
        }
    }

    /**
     * Bubble sort in place, ascending by ad index. Only strictly greater pairs swap, so ads
     * sharing an index keep their JSON order and the later one wins when both land in the same
     * slot.
     */
    public void sortByIdx(List<MainAdvBean> advs) {
        int size = advs.size();
        for (int i = 0; i < size; i++) {
            for (int j = 1; j < size - i; j++) {
                if (advs.get(j - 1).getAdvAdIdx() > advs.get(j).getAdvAdIdx()) {
                    MainAdvBean tmpadv = advs.get(j);
                    advs.set(j, advs.get(j - 1));
                    advs.set(j - 1, tmpadv);
                }
            }
        }
    }
}
