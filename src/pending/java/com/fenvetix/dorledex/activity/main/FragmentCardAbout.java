/*
 * Builds the card tab: a two-column staggered list of the host's main list data, topped by a
 * header with a banner carousel, two given-advertisement strips and two "more" links. onCreateView
 * runs initView before initAdapter, since the adapter step attaches the header and fills ad views
 * that initView finds first. Public methods let outside code push new ad and list data, and
 * pull-to-refresh asks the hosting MainActivity to reload. loadMoreAdv stores each "more" link's
 * target in its view tag, where onClick reads it back.
 */
package com.fenvetix.dorledex.activity.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.ActiveNaviUtils;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.BaseFragment;
import com.fenvetix.dorledex.adapter.DefaultAdvManage;
import com.fenvetix.dorledex.adapter.FragmentMainAdapter;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.component.AdForPointerViewPager;
import com.fenvetix.dorledex.component.GivenTopAdvView;
import com.fenvetix.dorledex.component.SpaceBaseItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCardAbout extends BaseFragment implements View.OnClickListener {

    private View view;
    private GivenTopAdvView topAdv;
    private GivenTopAdvView applyTopAdv;
    private View headerView;

    private AdForPointerViewPager adForIntenetViewPager;

    private List<String> list = new ArrayList<>();

    private RecyclerView recyclerView;
    private FragmentMainAdapter mainAdapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_card_about, null);
        initView();
        initAdapter();
        onInitComplete();
        return view;
    }

    public void initView() {
        // The header is inflated on its own and later handed to the adapter as its header row, so
        // its views are found through headerView, not view.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_fragment_card_about, null);
        topAdv = (GivenTopAdvView) headerView.findViewById(R.id.gv_given);
        applyTopAdv = (GivenTopAdvView) headerView.findViewById(R.id.gv_given_apply);
        headerView.findViewById(R.id.tv_more_business).setOnClickListener(this);
        headerView.findViewById(R.id.tv_more).setOnClickListener(this);

        recyclerView = view.findViewById(R.id.rv_main);
        adForIntenetViewPager = headerView.findViewById(R.id.vp_pointer_adv2);
        adForIntenetViewPager.setBackgroundColorBanner(getActivity().getResources().getColor(R.color.white));
        adForIntenetViewPager
                .initAdvData(ApplicationEx.getInstance().getBannerAdvData(), AdDownloadManager.adType.CARD_ABOUT);

        refreshLayout = view.findViewById(R.id.refreshLayout);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.dj(false);//禁止上拉加载
        ClassicsHeader header = new ClassicsHeader(hostActivity);
        header.iX(0x00ffffff);
        header.getTitleText().setTextColor(getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.iN(200);


                // The null check skips the reload once the fragment is detached; the cast needs
                // the host to be MainActivity.
                if (getActivity() != null)
                    ((MainActivity) getActivity()).refreshMainData();
            }
        });
    }

    public void refreshAdv(String advstr) {
        adForIntenetViewPager.refreshAdvData(advstr, AdDownloadManager.adType.CARD_ABOUT);
    }

    /**
     * Before onCreateView the pager is still null, so an early call is ignored.
     */
    public void onFragmentVisibilityChanged(boolean visible) {
        if (adForIntenetViewPager != null)
            adForIntenetViewPager.setIsFragmentShow(visible);
    }

    //更新
    public void updateTopAdv(String data) {
        // One JSON string feeds both strips, each with its own ad type, and then rebuilds the two
        // link targets.
        topAdv.updateAdv(data, GivenAdType.CARD);
        applyTopAdv.updateAdv(data, GivenAdType.APPLY_CARD);
        loadMoreAdv(data);
    }

    //更新列表
    public void refreshMainList(String data) {
        mainAdapter.refreshData(data);
    }

    public void initAdapter() {
        // The adapter reads mainListData straight from the host, so this fragment only works
        // inside MainActivity.
        mainAdapter = new FragmentMainAdapter(getActivity(), ((MainActivity) getActivity()).mainListData, FragmentMainAdapter.ReferType.KZX);
        mainAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(mainAdapter);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        int height = (int) getContext().getResources().getDimension(R.dimen.padding_7);
        recyclerView.addItemDecoration(new SpaceBaseItemDecoration(height));
        topAdv.loadAdv("", GivenAdType.CARD);
        applyTopAdv.loadAdv("", GivenAdType.APPLY_CARD);
        // The links get the stored data right away, so their tags are set before any update
        // arrives.
        loadMoreAdv(ApplicationEx.getInstance().getGivenAdvData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads both strips from the latest stored data.
        topAdv.loadAdv(ApplicationEx.getInstance().getGivenAdvData(), GivenAdType.CARD);
        applyTopAdv.loadAdv(ApplicationEx.getInstance().getGivenAdvData(), GivenAdType.APPLY_CARD);
    }

    //停止广告栏轮播
    public void stopAdvRotation() {
        adForIntenetViewPager.stopRotation();
    }


    /**
     * advBeans holds the final link targets, starting from defaults; moreAdvBeans holds only the
     * entries parsed from the KJC_MORE key. loadMoreAdv clears and rebuilds both.
     */
    private List<MainAdvBean> advBeans = new ArrayList<>();
    private List<MainAdvBean> moreAdvBeans = new ArrayList<>();

    public void loadMoreAdv (String data) {
        moreAdvBeans.clear();
        advBeans.clear();
        DefaultAdvManage.getInstance().fillDefaultAdv(advBeans, GivenAdType.CARD_MORE);
        JSONObject jsonObject = null;
        // Data that is not valid JSON leaves jsonObject null, so only the defaults are kept.
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null && jsonObject.has("KJC_MORE")) {
            LogUtil.d("initMore", jsonObject.optString("KJC_MORE"));
            moreAdvBeans.addAll(JSON.parseArray(jsonObject.optString("KJC_MORE"), MainAdvBean.class));
        }

        // Each parsed entry replaces the default at its 1-based index: index 2 overwrites slot 1,
        // the tv_more_business target. List.set only replaces existing slots, so the index must be
        // between 1 and the number of defaults or it throws IndexOutOfBoundsException.
        for (int i = 0; i < moreAdvBeans.size(); i++) {
            MainAdvBean bean = moreAdvBeans.get(i);
            advBeans.set(bean.getAdvAdIdx() - 1, bean);
        }

        // Slot 0 backs tv_more and slot 1 backs tv_more_business, so advBeans needs at least two
        // entries.
        headerView.findViewById(R.id.tv_more).setTag(R.id.tag, advBeans.get(0));
        headerView.findViewById(R.id.tv_more_business).setTag(R.id.tag, advBeans.get(1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_business:
            case R.id.tv_more:
                // Both links share this branch; the bean is the tag set in loadMoreAdv.
                MainAdvBean bean = (MainAdvBean) view.getTag(R.id.tag);
                ActiveNaviUtils.navigate((AppBaseActivity) hostActivity, bean);
                break;
        }
    }

    public void onInitComplete() {
    }
}
