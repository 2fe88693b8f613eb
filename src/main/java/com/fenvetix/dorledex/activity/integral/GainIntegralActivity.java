/*
 * Builds the points-earning page from two sources: a banner pager fed from the app-wide ad data,
 * and a list of MainAdvBean entries from the JF_GET array of the targeted ad data. The list
 * adapter is bound to defaultAdvList, which starts empty. initData fills it in place by sorting
 * the JF_GET entries by index and merging them by position, then notifies the adapter. Resumes
 * after the first report banner exposure and may post one refresh request, and refreshed data
 * reloads only the banner.
 */
package com.fenvetix.dorledex.activity.integral;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.adapter.GainIntegralAdapter;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.component.AdForPointerViewPager;
import com.fenvetix.dorledex.datadefine.MessageRefresh;
import com.fenvetix.dorledex.datadefine.MessageRefreshOk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取积分
 */
public class GainIntegralActivity extends AppBaseActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private GainIntegralAdapter gainAdapter;

    private AdForPointerViewPager pointerAdv;

    /**
     * True until the first onResume, the one that follows onCreate; only later resumes report
     * banner exposure.
     */
    private boolean isFirst = true;
    private List<MainAdvBean> defaultAdvList = new ArrayList<MainAdvBean>();
    private List<MainAdvBean> list = new ArrayList<MainAdvBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_integral);

        initNavBar();
        initUI();
        // initAdapter runs before initData so gainAdapter exists when initData calls
        // notifyDataSetChanged.
        initAdapter();
        initData();
        EventBus.getDefault().register(this);
    }

    public void initNavBar() {
        setBarColour(getResources().getColor(R.color.red_E10000));
        getNavigationBar().setNavBackground(R.color.red_E10000);
        getNavigationBar().setTitle("获取积分");
        getNavigationBar().setBackText("返回");
    }

    @Override
    protected void initUI() {
        super.initUI();
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        pointerAdv= (AdForPointerViewPager) findViewById(R.id.vp_pointer_adv2);

    }

    private void initAdapter() {
        gainAdapter=new GainIntegralAdapter(this,defaultAdvList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(gainAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initData() {
        pointerAdv.setBackgroundColorBanner(getResources().getColor(R.color.white));
        pointerAdv.showBanner(ApplicationEx.getInstance().getAdData(),AdDownloadManager.adType.GET_INTEGRAL);

        JSONObject data=null;
        try {
        data=new JSONObject(ApplicationEx.getInstance().getGivenAdData());
        }catch(JSONException e){
            LogUtil.print("积分获取定向数据解析异常");
        }
        // Targeted data that is not a JSON object stops here, after the banner has been shown,
        // leaving the list empty.
        if(data==null){return;}

        if (data.has("JF_GET")) {
            list.addAll(JSON.parseArray(data.optString("JF_GET"), MainAdvBean.class));
        }

        // Sorting first makes the merge below work in index order: unsorted indices 2,1 would
        // append the index-2 ad at position 0 and then overwrite it with the index-1 ad, losing
        // one.
        sortAdvList(list);
        LogUtil.print("获取积分list:" + list);
        LogUtil.print("获取积分defaultList:" + defaultAdvList);

        //广告序号从1开始
        for (int i = 0; i < list.size(); i++) {
            MainAdvBean ad=list.get(i);
            // An index past the current size appends rather than padding out gaps, and an index
            // within it replaces position idx-1: sorted indices 1,2,2 append, append, then replace
            // the second entry.
            if (ad.getAdvAdIdx()>defaultAdvList.size()) {
                defaultAdvList.add(ad);
            } else {
                defaultAdvList.set(ad.getAdvAdIdx()-1, ad);
            }
        }
        gainAdapter.notifyDataSetChanged();
    }

    //按advIDX从小到大排序
    public void sortAdvList(List<MainAdvBean> advList) {
        // Same in-place bubble sort as the activity page uses; the strict comparison keeps equal
        // indices in input order.
        int len = advList.size();
        for (int i = 0; i < len; i++) {
            for (int j = 1; j < len - i; j++) {
                if (advList.get(j - 1).getAdvAdIdx() > advList.get(j).getAdvAdIdx()) {
                    MainAdvBean advBean = advList.get(j);
                    advList.set(j, advList.get(j - 1));
                    advList.set(j - 1, advBean);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            pointerAdv.reportFirstExposure();
        }
        if(!ApplicationEx.getInstance().isAdRefreshed()) {//防止每次resume都请求刷新广告
            ApplicationEx.getInstance().setAdRefreshed(true);
            LogUtil.d("setAdDate28", "请求刷新广告:");
            EventBus.getDefault().post(new MessageRefresh(true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreaAdDateSuc(MessageRefreshOk messageRefreshOk) {
        LogUtil.print("setAdDate28", "积分获取页面获取到刷新的广告数据:");
        // Only the banner is reloaded from the refreshed data; the JF_GET list keeps what initData
        // built.
        pointerAdv.loadAds(messageRefreshOk.getMessage(), AdDownloadManager.adType.GET_INTEGRAL);
    }
}
