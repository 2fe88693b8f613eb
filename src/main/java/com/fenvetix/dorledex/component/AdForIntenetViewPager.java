/*
 * Shows a paged banner of ads parsed from a JSON string, sized to the screen width with a fixed
 * image aspect ratio. initAds sizes the pager, installs a first adapter and then calls loadAds.
 * loadAds takes the array for the ad type, reads the rotation interval, sorts the ads by index,
 * rebuilds the adapter and sets visibility, and 80 ms later reports the ad count to the listener
 * given to setOnDateSuccess. The first-exposure statistic is sent once from the first non-empty
 * load, and again from reportFirstExposure when the pager is already on page 0. initAds must run
 * before loadAds or setOnCurtainInterface, because both use the adapter it creates.
 */
package com.fenvetix.dorledex.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.AdvBean;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.dorledex.AdViewpageAdapter;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.common.Parameters;
import com.fenvetix.dorledex.util.ScreenUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告ViewPager_内部操作广告的界面，管理interface
 */
public class AdForIntenetViewPager extends AdViewPager {
    /**
     * Replaced on every loadAds, so setOnCurtainInterface only reaches the instance that is
     * current when it is called.
     */
    private AdViewpageAdapter adapter;
    /**
     * Cleared after the first load that yields at least one ad, so the automatic first-exposure
     * event fires only once per view.
     */
    private boolean isFirst = true;
    private AdForPointerViewPager.onDateSuccess dateSuccessListener;

    public AdForIntenetViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //初始化广告
    public void initAds(String type, AdDownloadManager.adType adType) {
        LogUtil.d("getAdDate", "new AdViewpageAdapter()");

        adapter = new AdViewpageAdapter(getContext(), advList, adType);//将 广告池所有广告应用起来
        setAdapter(adapter);

        //取宽度
        ScreenUtil.initScreenSize((Activity) getContext());
        int mImageMarginDp = (int) getContext().getResources().getDimension(R.dimen.list_padding17);
        int mImageViewWidth = Parameters.screenWidth - mImageMarginDp * 2;
        //按图片比例计算高度
        Drawable res = getResources().getDrawable(adType.getDrawableRes());
        // Width is the screen width minus the list_padding17 margin on both sides, and height
        // keeps the drawable's ratio. A 1080 px screen with a 40 px margin gives 1000 px width,
        // and a 750×300 drawable gives 300*1000/750 = 400 px height. The product is computed in
        // int before the 1.0 conversion.
        int mImageViewHeight = (int) ((res.getIntrinsicHeight() * mImageViewWidth) * 1.0 / res.getIntrinsicWidth());

        // Assumes the view already has layout params from its parent layout.
        ViewGroup.LayoutParams ll = getLayoutParams();//组件外侧的 layout参数
        ll.width = mImageViewWidth;
        ll.height = mImageViewHeight;
        setLayoutParams(ll);
        LogUtil.d("getAdDate", "params");
        loadAds(type, adType);
        startLoop(AdDownloadManager.getInstance().getInterval());
    }


    //数据加载完成后回调展示外侧点
    public void setOnDateSuccess(AdForPointerViewPager.onDateSuccess dateSuccess) {
        this.dateSuccessListener = dateSuccess;
    }

    public void reportFirstExposure() {
        restartLoop();

        // Moving to page 0 here sends no exposure event itself; the event is sent directly only
        // when page 0 is already showing and the list has an ad.
        if (advList.size() == 0 || getCurrentItem() != 0) {
            setCurrentItem(0, false);
        } else {//执行第一个的广告曝光
            LogUtil.print("addOnPageChangeListener", "Index1_position0");
            DorledexStatisticManager.getInstance().onEvent("曝光广告" + advList.get(0).getAdsId(), getContext());
        }
        restartLoop();
    }

    /**
     * 解析广告数据并刷新
     *
     * @param adType 类型
     *               <p>
     *               需要对数据进行排序
     */
    public void loadAds(String data, final AdDownloadManager.adType adType) {
        LogUtil.d("getAdDate", adType.getValue());
        // An empty string leaves the current list, adapter, visibility and listener untouched.
        if (TextUtils.isEmpty(data)) return;//空字符串不处理

        String keyJson = "";//需要加载的那部分广告json
        try {

            JSONObject jsonObject = new JSONObject(data);

            //存入JSONArray开始
            JSONArray jsonArray = jsonObject.optJSONArray(adType.getValue());//JSONArray->String keyJson
            // If the key is absent, optJSONArray returns null and this line throws. The catch logs
            // it, keyJson stays empty and banner_time is not read.
            LogUtil.d("addOnPageChangeListener", "jsonArray:" + jsonArray.length());
            keyJson = jsonArray.toString();
            //存入JSONArray结束----------------

            //到广告轮播停留时间interval----------------开始
            if (jsonObject.has("banner_time")) {
                AdDownloadManager.getInstance().setInterval(jsonObject.optInt("banner_time"));
            }
            //到广告轮播停留时间----------------结束
        } catch (Exception e) {
            LogUtil.print("addOnPageChangeListener", "banner_time：加载异常" + e.getMessage());
        }
        //对数组内容 删除所有元素
        advList.clear();
        try {
            //将广告json数组转成adv的集合
            AdDownloadManager.getInstance().parseAdvList(keyJson, advList);
            //重新根据序号大小进行重新排序
            sortByAdvAdIdx(advList);

            if (advList != null && advList.size() != 0 && isFirst) {
                isFirst = false;
                LogUtil.print("addOnPageChangeListener", "Creat_position0");//轮播广告第一个加载完毕，曝光第一个统计幅广告
                DorledexStatisticManager.getInstance().onEvent("曝光广告" + advList.get(0).getAdsId(), getContext());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // A fresh adapter is built over the same advList instead of refreshing the old one.
        adapter.clear();
        adapter = new AdViewpageAdapter(getContext(), advList, adType);
        setAdapter(adapter);

        //设置广告可见与不可见
        if (advList.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        //将 适配器.size实际大小带入回调
        LogUtil.d("AaddOnPageChangeListener", "onSuccess:");
        // The runnable reads advList.size() when it runs, so another load within the 80 ms window
        // changes the count reported. A listener registered before it runs is still called.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dateSuccessListener != null) {
                    LogUtil.d("AaddOnPageChangeListener", "onDateSuccess!=null:");
                    dateSuccessListener.onDataLoaded(advList.size());//回调刷新指示点
                }
            }
        }, 80);

    }

    //对广告池对应的广告序号 按从小到大进行排序
    public void sortByAdvAdIdx(List<AdvBean> advBeanArrayList) {
        //用最简单的起泡排序
        int len = advBeanArrayList.size();
        // Ascending bubble sort by getAdvAdIdx; the strict > keeps equal indexes in arrival order.
        // For [3,1,2], the first pass moves 3 past 1 and then past 2, giving [1,2,3], and later
        // passes swap nothing. Empty or single-item lists pass through unchanged.
        for (int i = 0; i < len; i++) {
            for (int j = 1; j < (len - i); j++) {
                if (advBeanArrayList.get(j - 1).getAdvAdIdx() > advBeanArrayList.get(j).getAdvAdIdx()) {
                    AdvBean temp = advBeanArrayList.get(j);
                    advBeanArrayList.set(j, advBeanArrayList.get(j - 1));//较小的，交换位置，往前走
                    advBeanArrayList.set(j - 1, temp);
                }
            }
        }
    }



    /**
     * Forwards to the current adapter only; a later loadAds builds a new adapter that does not
     * receive this listener.
     */
    public void setOnCurtainInterface(onCurtainInterface listener){
        adapter.setOnCurtainInterface(listener);
    }

    //幕布的回调
    public interface onCurtainInterface{
        public void onCurtainChange(boolean isTrue);
    }

}
