/*
 * Shows a transaction result screen. It reads the transaction object and an isSend flag from the
 * launching intent, sets the headline and the ¥-prefixed amount, and routes the detail row and two
 * service rows to this activity's click handler. The detail row forwards the same extras to
 * TradeResultActivity. The other two rows and the back key only dispatch named events through
 * EventUtil. Permission results for request code 100 open one of two non-cancelable dialogs.
 */
package com.dorledex.swiper.activity.result;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.lklbase.utils.EventUtil;
import com.belrivio.common.ui.activity.AppBaseActivity;
import com.dorledex.swiper.R;
import com.dorledex.swiper.bean.BaseTransInfo;
import com.dorledex.swiper.bean.CollectionTransInfo;
import com.dorledex.swiper.bean.TransResult;
import com.dorledex.swiper.swip.TransactionType;

import app.common.presenter.StringUtil2;
import app.swiper.core.activity.result.CallCancelClickListener;
import app.swiper.core.activity.result.CallServiceClickListener;
import app.swiper.core.activity.result.DialogCancelClickListener;
import app.swiper.core.activity.result.GoToSettingsClickListener;
import app.swiper.core.activity.result.NavBarClickListener;

public class TradeResultSuccessActivity extends AppBaseActivity implements View.OnClickListener {
    public TextView tradeMessageView;
    public TextView tradeCountView;
    public LinearLayout tradeDetailLayout;
    public BaseTransInfo transInfo;
    public boolean firstResume = true;
    public boolean isSend;

    @Override
    public void openAppSettings(Context context) {
        // Opens the system app-details settings screen for a fixed package name, not one taken
        // from the passed context.
        Uri packageUri = Uri.parse("package:com.fenvetix.dorledex");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Besides the default back handling, the ReturnHome event lets listeners registered with
        // EventUtil react to leaving this screen.
        EventUtil.getInstance().dispatchEvent("ReturnHome");
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_trade_detail) {
            Intent intent = new Intent(this, TradeResultActivity.class);
            // The detail screen gets the same isSend flag and transaction object this screen was
            // started with, under the same extra keys.
            intent.putExtra("isSend", isSend);
            intent.putExtra("trans_info", transInfo);
            startActivity(intent);
        } else if (id == R.id.ll_online_service) {
            // These two rows only raise events, so what happens next depends on whatever listens
            // to EventUtil.
            EventUtil.getInstance().dispatchEvent("OnlineService");
        } else if (id == R.id.ll_phone) {
            EventUtil.getInstance().dispatchEvent("TransactionRecord");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_trade_result_success);

        ImageView tradeSuccessIconView = findViewById(R.id.iv_trade_success_icon);
        tradeMessageView = findViewById(R.id.tv_trade_msg);
        tradeCountView = findViewById(R.id.tv_trade_count);
        tradeDetailLayout = findViewById(R.id.ll_trade_detail);
        // isSend is false when the extra is absent. It is kept only so it can be passed on to the
        // detail screen.
        isSend = getIntent().getBooleanExtra("isSend", false);

        navigationBar.setTitle("交易结果");
        navigationBar.setBackText("返回首页");
        tradeDetailLayout.setOnClickListener(this);
        findViewById(R.id.ll_online_service).setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        navigationBar.setOnNavBarClickListener(new NavBarClickListener(this));
        // Precondition: the intent must carry a non-null CollectionTransInfo under trans_info,
        // because transResult is read and the object is cast to CollectionTransInfo further down.
        transInfo = (BaseTransInfo) this.getIntent().getSerializableExtra("trans_info");

        if (transInfo != null && transInfo.getTransactionType() == TransactionType.Collection) {
            boolean isQuickPay = getIntent().getBooleanExtra("isQuickPay", false);
        }
        String amount = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("amout"))) {
            amount = getIntent().getStringExtra("amout");
        }

        // The result is compared by ordinal. For any outcome other than SUCCESS, the message view
        // keeps whatever text the layout gives it.
        if (transInfo.transResult.ordinal() == TransResult.SUCCESS.ordinal()) {
            tradeMessageView.setText("收款成功");
        }

        // The amount field is appended verbatim after the ¥ sign, so an amount of 12.50 displays
        // as ¥12.50; no formatting is applied here.
        tradeCountView.setText(StringUtil2.newStringBuilderStr("¥").append(((CollectionTransInfo) transInfo).amount).toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only the first grant result is checked. An empty
        // result array counts as denied and leads to the settings dialog.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage("客服电话 555-0100");
                builder.setPositiveButton("马上呼叫", new CallServiceClickListener(this));
                builder.setNegativeButton("取消", new CallCancelClickListener(this));
                // Both dialogs are non-cancelable, so they close only through one of their two
                // buttons.
                builder.setCancelable(false);
                builder.show();
            } else {
                // Denied branch: the positive button goes to GoToSettingsClickListener, which
                // receives this activity for both of its arguments.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("拨打电话需要拨号权限");
                builder.setPositiveButton("去设置", new GoToSettingsClickListener(this, this));
                builder.setNegativeButton("取消", new DialogCancelClickListener(this));
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // firstResume is cleared on the first resume and stays false for the rest of this
        // instance's life.
        if (firstResume) {
            firstResume = false;
        }
    }
}
