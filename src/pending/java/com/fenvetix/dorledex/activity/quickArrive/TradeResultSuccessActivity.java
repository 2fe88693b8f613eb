/*
 * Success screen shown after a collection. It reads a BaseTransInfo from the Intent, shows the
 * message and a "¥"-prefixed amount, and hosts two ad banners filled from the application's ad
 * data. On each resume after the first it reports exposure for both banners. If the
 * application-wide flag shows no ad refresh has been requested, it sets that flag and posts
 * MessageRefresh; a MessageRefreshOk reply, delivered on the main thread, reloads both banners.
 * The activity stays registered with EventBus from onCreate to onDestroy.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.ActiveNaviUtils;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.main.MainActivity;
import com.fenvetix.dorledex.activity.payment.base.BaseTransInfo;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.component.AdForPointerViewPager;
import com.fenvetix.dorledex.datadefine.MessageRefresh;
import com.fenvetix.dorledex.datadefine.MessageRefreshOk;
import com.fenvetix.ui.component.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易成功页面
 */

public class TradeResultSuccessActivity extends AppBaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_trade_success_icon)
    ImageView ivTradeSuccessIcon;
    @Bind(R.id.tv_trade_msg)
    TextView tvTradeMsg;
    @Bind(R.id.tv_trade_count)
    TextView tvTradeCount;
    @Bind(R.id.ll_trade_detail)
    LinearLayout llTradeDetail;
    private BaseTransInfo transInfo;
    private String amount;
    private AdForPointerViewPager adViewPager1;
    private AdForPointerViewPager adViewPager2;
    /**
     * Skips the exposure report on the first onResume, which directly follows onCreate; every
     * later resume, such as returning from the detail screen, reports again.
     */
    boolean isFirst = true;


    private boolean isSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_result_success);
        // Binding must come before initViews and showResult, which use llTradeDetail, tvTradeMsg
        // and tvTradeCount.
        ButterKnife.bind(this);
        initViews();
        loadIntentData();
        //EventBus注册在这里
        EventBus.getDefault().register(this);


    }


    public void initViews() {

        // isSend is only passed on to the detail screen in onClick.
        isSend = getIntent().getBooleanExtra("isSend", false);

        navigationBar.setTitle("交易结果");
        navigationBar.setBackText("返回首页");

        this.llTradeDetail.setOnClickListener(this);
        this.findViewById(R.id.ll_online_service).setOnClickListener(this);
        this.findViewById(R.id.ll_phone).setOnClickListener(this);


        adViewPager1 = (AdForPointerViewPager) findViewById(R.id.viewpager_adv1);
        adViewPager2 = (AdForPointerViewPager) findViewById(R.id.viewpager_adv2);

        adViewPager1.setBackgroundColorBanner(this.getResources().getColor(R.color.white));
        // Both banners get the same ad data and are told apart only by their adType.
        adViewPager1.showBanner(ApplicationEx.getInstance().getAdData(), AdDownloadManager.adType.TRADERESULTPAGE);

        adViewPager2.setBackgroundColorBanner(this.getResources().getColor(R.color.white));
        adViewPager2.showBanner(ApplicationEx.getInstance().getAdData(), AdDownloadManager.adType.TRADE_RESULT_BUTTOM);

        navigationBar.setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener() {
            @Override
            public void onNavItemClick(NavigationBar.NavigationBarItem navigationBarItem) {
                // This handler opens the main screen but does not call finish itself, unlike
                // onBackPressed.
                if (navigationBarItem == NavigationBar.NavigationBarItem.back)
                    MainActivity.toMain(TradeResultSuccessActivity.this);

            }
        });
    }

    public void loadIntentData() {
        transInfo = (BaseTransInfo) getIntent().getSerializableExtra("trans_info");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("amout"))) {
            amount = getIntent().getStringExtra("amout");
        }

        showResult();
    }

    public void showResult() {
        // Only SUCCESS sets a message, so other results keep the layout text; a null transInfo
        // throws here.
        switch (transInfo.getTransResult()) {
            case SUCCESS:
                tvTradeMsg.setText("收款成功");
                break;
        }
        // The amount is joined after "¥" as a string, so for example 12.50 shows as "¥12.50".
        tvTradeCount.setText("¥" + transInfo.getSwipeAmount());

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            //上报展现信息
            adViewPager1.reportFirstExposure();
            adViewPager2.reportFirstExposure();
        }
        // The flag is shared through ApplicationEx, so only a resume that finds it false posts a
        // refresh. Setting it before posting stops a second resume from posting again.
        if (!ApplicationEx.getInstance().isAdRefreshRequested()) {
            ApplicationEx.getInstance().setAdRefreshRequested(true);
            LogUtil.d("setAdDate28", "交易结果请求刷新广告:");
            //请求刷新广告，走EventBus
            EventBus.getDefault().post(new MessageRefresh(true));
        }
    }

    /**
     * 接收到了请求刷新广告请求成功的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //ThreadMode.MAIN,表示在主线程运行
    public void RefreaAdDateSuc(MessageRefreshOk messageRefreshOk) {

        LogUtil.d("setAdDate28", "交易结果页面收到信息:");
        // The one reply message feeds both banners, each filtering by its own adType.
        adViewPager1.loadAds(messageRefreshOk.getMessage(), AdDownloadManager.adType.TRADERESULTPAGE);
        adViewPager2.loadAds(messageRefreshOk.getMessage(), AdDownloadManager.adType.TRADE_RESULT_BUTTOM);


    }

    @Override
    protected void onDestroy() {

        // Unregistering matches the register in onCreate; otherwise EventBus would keep this
        // destroyed activity as a subscriber.
        super.onDestroy();
        //EventBus反注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_trade_detail) {
            // The detail screen gets trans_info and isSend but no "amout" extra, so its amount
            // stays null.
            Intent intent = new Intent(this, TradeResultActivity.class);
            intent.putExtra("isSend", isSend);
            intent.putExtra("trans_info", transInfo);
            startActivity(intent);
        } else if (id == R.id.ll_online_service) {
            ActiveNaviUtils.navigateByKey(this, "OnlineService");
        } else if (id == R.id.ll_phone) {
            // The ll_phone tap goes to the transaction-record screen; the call dialog is reached
            // only from onRequestPermissionsResult.
            ActiveNaviUtils.navigate(this, ActiveNaviUtils.Type.TRANSACTION_RECORD);
        }

    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked for request 100: granted opens the call dialog,
        // and anything else opens the prompt to go to settings.
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCallDialog(this);
            } else {
                showDialogPay(this);
            }
        }
    }

    /**
     * 跳转权限设置的对话框
     */
    private void showDialogPay(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("拨打电话需要拨号权限");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //拨号权限
                getAppDetailSettingIntent(context);
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        // Making the dialog non-cancelable means the user must press one of its two buttons to
        // close it.
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * 拨打电话对话框
     */
    private void showCallDialog(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("客服电话 4000000000");
        builder.setPositiveButton("马上呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If CALL_PHONE is still not granted, the handler returns before dismiss, so the
                // dialog stays open.
                if (ActivityCompat.checkSelfPermission(TradeResultSuccessActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // ACTION_CALL dials at once without a dialer confirmation, which is why it needs
                // CALL_PHONE.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setCancelable(false);
        builder.show();

    }


    //跳转应用详情设置页
    private void getAppDetailSettingIntent(Context context) {

        // The settings page opened is the one for the package named in this URI, not one taken
        // from the context.
        Uri packageURI = Uri.parse("package:com.fenvetix.dorledex");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, and then the main screen is opened.
        super.onBackPressed();
        MainActivity.toMain(TradeResultSuccessActivity.this);
        finish();

    }
}
