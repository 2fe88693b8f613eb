/*
 * Runs the points home page: activity images and a top ad view bound from the targeted ad data, a
 * banner pager from the general ad data, and a balance header. Each resume after the first reports
 * banner exposure, posts one refresh request while the app-wide flag is clear, and starts a
 * balance query. Animated dots fill the balance view until a callback shows the result. The
 * amountLoading flag ties the query and the animation together: it blocks overlapping queries and
 * stops the dot loop once it is cleared.
 */
package com.fenvetix.dorledex.activity.integral;

import android.os.Bundle;
import android.widget.TextView;

import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.common.ApplicationEx;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.component.AdForPointerViewPager;
import com.fenvetix.dorledex.component.GivenTopAdvView;
import com.fenvetix.dorledex.component.HomeGivenAdView;
import com.fenvetix.dorledex.datadefine.MessageRefresh;
import com.fenvetix.dorledex.datadefine.MessageRefreshOk;
import com.fenvetix.dorledex.ui.web.AdWebActivity;
import com.belrivio.common.ui.component.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分
 */
public class IntegralHomeActivity extends AppBaseActivity {

    private AdForPointerViewPager pointerAdv;
    private HomeGivenAdView givenAdView;
    private GivenTopAdvView givenTopAdv;

    private TextView titleView;
    private TextView amountView;

    /**
     * True from the start of a balance query until showScoreAmount runs; the dot animation reads
     * it to decide whether to reschedule itself.
     */
    private boolean amountLoading;
    private boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_home);

        initNavBar();
        initUI();
        initData();
        EventBus.getDefault().register(this);
    }

    public void initNavBar() {
        setBarColour(getResources().getColor(R.color.red_E10000));
        getNavigationBar().setNavBackground(R.color.red_E10000);
        getNavigationBar().setTitle("积分");
        getNavigationBar().setBackText("返回");
        getNavigationBar().setActionBtnText("说明");
        // Back closes the page, and the action button opens the usage help page in AdWebActivity.
        getNavigationBar().setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener() {
            @Override
            public void onNavBarItemClick(NavigationBar.NavigationBarItem item) {
                if (item == NavigationBar.NavigationBarItem.back) {
                    IntegralHomeActivity.this.finish();
                } else if (item == NavigationBar.NavigationBarItem.action) {
                    AdWebActivity.launch(IntegralHomeActivity.this.context,
                            "https://download.merchant.example/mbl/points_help.html", "使用帮助", true,
                            "https://download.merchant.example/mbl/points_help.html", new Bundle());
                }
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        pointerAdv = (AdForPointerViewPager) findViewById(R.id.collect_viewpager_adv2s);
        givenAdView = (HomeGivenAdView) findViewById(R.id.hgv_ad);
        givenTopAdv = (GivenTopAdvView) findViewById(R.id.list_adv);

        //积分头
        titleView = (TextView) findViewById(R.id.tv_jifen_title);
        amountView = (TextView) findViewById(R.id.tv_jifen_amount);
    }

    public void initData() {
        //展示活动图片
        givenAdView.bindAdvData(ApplicationEx.getInstance().getGivenAdData(), GivenAdType.INTEGRAL_HD);
        givenTopAdv.showAdv(ApplicationEx.getInstance().getGivenAdData(), GivenAdType.INTEGRAL);

        pointerAdv.setBackgroundColorBanner(getResources().getColor(R.color.white));
        pointerAdv.showBanner(ApplicationEx.getInstance().getAdData(), AdDownloadManager.adType.HOME_INTEGRAL);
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
        if (!ApplicationEx.getInstance().isAdRefreshed()) {//防止每次resume都请求刷新广告
            ApplicationEx.getInstance().setAdRefreshed(true);
            LogUtil.d("setAdDate28", "请求刷新广告:");
            EventBus.getDefault().post(new MessageRefresh(true));
        }
        // Runs on every resume, the first included, so the balance is fetched again each time the
        // page returns to the front.
        loadScoreAmount();
    }
    //积分余额
    public void loadScoreAmount() {
        // A resume while a query is still pending starts neither a second request nor a second
        // animation loop.
        if (amountLoading) return;

        amountLoading = true;
        amountView.setText("");
        amountView.post(new Runnable() {
            @Override
            public void run() {
                if (amountLoading) {
                    // Starting from empty text, each tick appends one dot every 300 ms and clears
                    // at five, so the view cycles from one to five dots; the loop ends on the
                    // first tick after amountLoading turns false.
                    if (amountView.length() >= 5) {
                        amountView.setText("");
                    }
                    amountView.append(".");
                    amountView.postDelayed(this, 300);
                }
            }
        });

        // Both outcomes go through showScoreAmount: onSuccess passes the returned string and
        // onEvent passes null.
        CommonServiceManager.getInstance().queryScoreAmount(new CommonServiceManager.ScoreAmountCallback() {
            @Override
            public void onSuccess(String data) {
                showScoreAmount(data);
            }

            @Override
            public void onEvent(HttpConnectEvent connectEvent) {
                showScoreAmount(null);
            }
        });
    }

    private void showScoreAmount(String score) {
        amountLoading = false;
        // Null or empty data shows --- in place of a balance, and the flag is cleared either way
        // so the dots stop.
        if (score != null && score.length() > 0) {
            amountView.setText(score);
        } else {
            amountView.setText("---");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreaAdDateSuc(MessageRefreshOk messageRefreshOk) {
        LogUtil.d("setAdDate28", "积分获取到刷新的广告数据:");
        pointerAdv.loadAds(messageRefreshOk.getMessage(), AdDownloadManager.adType.HOME_INTEGRAL);
    }
}
