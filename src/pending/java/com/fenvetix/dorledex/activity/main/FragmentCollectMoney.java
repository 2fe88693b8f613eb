/*
 * Shows today's collected amount with an eye icon that switches between the figure and a masked
 * value, plus a banner carousel and a given-advertisement strip. On creation it finds its views,
 * loads the ads and requests today's total from CommonServiceManager, animating dots in the amount
 * field while waiting. The loading flag links these: it blocks overlapping requests, keeps the
 * animation running, and is cleared by refreshAmountDisplay, which each result path calls. Outside
 * code can also push an amount through setCollectedAmount.
 */
package com.fenvetix.dorledex.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.statistic.PublicEnum;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.BaseFragment;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.component.AdForPointerViewPager;
import com.fenvetix.dorledex.component.GivenTopAdvView;

import java.text.DecimalFormat;

public class FragmentCollectMoney extends BaseFragment implements View.OnClickListener {
    private TextView titleText;
    private TextView amountText;
    private TextView msgText;
    private LinearLayout contentList;
    private AdForPointerViewPager adViewPager;
    private ImageView eyeIcon;
    private View view;
    private GivenTopAdvView listAdv;
    private TextView moneyIcon;
    /**
     * True from the start of a request until refreshAmountDisplay runs.
     */
    private boolean loading;
    /**
     * Always two decimals: 1234.5 shows as 1234.50, a null amount as 0.00.
     */
    DecimalFormat amountFormat = new DecimalFormat("0.00");

    private boolean amountHidden = true;//默认不显示
    private Double collectedAmount;
    /**
     * Set when an amount arrives and never cleared here, so a later event callback keeps showing
     * the last amount instead of ---.
     */
    public boolean hasData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collect_money, container, false);
        initViews(view);
        initData();
        return view;
    }

    private void initViews(View view) {
        titleText = (TextView) view.findViewById(R.id.tv_today_collect_title);
        moneyIcon = (TextView) view.findViewById(R.id.tv_money_icon);
        amountText = (TextView) view.findViewById(R.id.tv_today_collect_amount);
        msgText = (TextView) view.findViewById(R.id.tv_today_collect_msg);
        contentList = (LinearLayout) view.findViewById(R.id.ll_content_list);
        adViewPager = (AdForPointerViewPager) view.findViewById(R.id.collect_viewpager_adv2s);
        adViewPager.setBackgroundColorBanner(getActivity().getResources().getColor(R.color.white));
        adViewPager.initAdvData(ApplicationEx.getInstance().getBannerAdvData(),AdDownloadManager.adType.SHOUYINTOP);
        eyeIcon = (ImageView) view.findViewById(R.id.iv_today_amount_eye);
        eyeIcon.setOnClickListener(this);
        listAdv = (GivenTopAdvView) view.findViewById(R.id.list_adv);
    }

    private void initData() {
        listAdv.loadAdv(ApplicationEx.getInstance().getGivenAdvData(), GivenAdType.COLLECT);
        requestTodayCollection();
    }

    //停止广告栏轮播
    public void stopAdvRotation() {
        adViewPager.stopRotation();
    }

    public void refreshAdv(String advstr) {
        adViewPager.refreshAdvData(advstr, AdDownloadManager.adType.SHOUYINTOP);
    }

    public void onFragmentVisibilityChanged(boolean visible) {

        if (adViewPager != null)
            adViewPager.setIsFragmentShow(visible);
    }

    public void updateTopAdv(String data) {
        listAdv.updateAdv(data, GivenAdType.COLLECT);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Set on every click handled here, before the id is checked.
        PublicEnum.Business.setCheckstand(true);
        switch (view.getId()) {
            case R.id.iv_today_amount_eye:
                // Toggling only flips the mask; with no amount yet the field still shows ---.
                amountHidden = !amountHidden;
                refreshAmountDisplay();
                break;
        }
    }

    public void requestTodayCollection() {
        if (loading) {
            //请求中
            return;
        }

        loading = true;
        eyeIcon.setImageResource(0);//没数据的时候，iconView显示透明
        amountText.setText("");
        // The first tick runs at once, then every 300 ms a dot is appended; at five dots the field
        // is cleared and the money icon hidden first, so it cycles through one to five dots. It
        // stops on the first tick after loading turns false.
        amountText.post(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    if (amountText.length() >= 5) {
                        //满5个字符时清空，重新开始添加.
                        moneyIcon.setVisibility(View.GONE);
                        amountText.setText("");
                    }
                    amountText.append(".");
                    amountText.postDelayed(this, 300);
                }
            }
        });

        CommonServiceManager.getInstance().queryTodayCollection(new CommonServiceManager.TodayCollectionCallback() {
            @Override
            public void onSuccess(Double todayTotalAmount) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).setTodayCollection(todayTotalAmount);
                collectedAmount = todayTotalAmount;
                hasData = true;
                refreshAmountDisplay();
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                refreshAmountDisplay();
            }
        });
    }

    public void setCollectedAmount(Double amountD) {
        collectedAmount = amountD;
        hasData = true;
        refreshAmountDisplay();
    }

    public void refreshAmountDisplay() {
        // Clearing the flag stops the dot animation and lets the next request start.
        loading = false;
        if (hasData) {
            // amountHidden starts true, so the first amount appears masked as ****.
            if (!amountHidden) {
                //显示
                amountText.setTextSize(24);
                moneyIcon.setVisibility(View.VISIBLE);
                amountText.setText(amountFormat.format(collectedAmount == null ? 0.0 : collectedAmount));
                eyeIcon.setImageResource(R.drawable.pic_home_look_red);
            } else {
                //默认不显示
                amountText.setTextSize(32);
                eyeIcon.setImageResource(R.drawable.pic_home_look_red_close);
                moneyIcon.setVisibility(View.GONE);
                amountText.setText("****");
            }
        } else {
            eyeIcon.setImageResource(0);//没数据的时候，iconView显示透明
            amountText.setTextSize(24);
            moneyIcon.setVisibility(View.VISIBLE);
            amountText.setText("---");
        }
    }
}
