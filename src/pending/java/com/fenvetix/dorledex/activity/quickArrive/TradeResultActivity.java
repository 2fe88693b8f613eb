/*
 * Detail screen for one card collection. It reads a serialized BaseTransInfo and a sent flag from
 * the launching Intent, then fills in the status, formatted card number, time, amount, signature
 * and receipt labels. In onCreate, initViews must bind the views before loadIntentData calls
 * showResult. The navigation back button is hidden and the hardware back key does nothing, so the
 * OK button, which opens the main screen, is the way out.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvetix.library.util.CardUtil;
import com.fenvetix.library.util.DateUtil;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.main.MainActivity;
import com.fenvetix.dorledex.activity.payment.base.BaseTransInfo;

/**
 * 交易结果
 */

public class TradeResultActivity extends AppBaseActivity implements View.OnClickListener {
    private TextView tvStatus;
    private TextView tvNo;
    private TextView tvTime;
    private TextView tvNum;
    private TextView tvSign;
    private TextView tvProof;
    private View llNo;
    private TextView tvMsg;
    private BaseTransInfo transInfo;
    private String amount;
    private boolean isSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_result);
        initViews();
        loadIntentData();
    }

    public void initViews() {
        navigationBar.setTitle("交易结果");
        navigationBar.setBackBtnVisibility(View.GONE);
        this.findViewById(R.id.tv_ok).setOnClickListener(this);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvSign = (TextView) findViewById(R.id.tv_sign);
        tvProof = (TextView) findViewById(R.id.tv_proof);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        llNo = findViewById(R.id.ll_no);
    }

    public void loadIntentData() {
        // The "trans_info" extra must be present; if it is null, the switch in showResult throws.
        transInfo = (BaseTransInfo) getIntent().getSerializableExtra("trans_info");
        // The key "amout" is read as written, and the value is stored only when it is non-empty,
        // so otherwise amount stays null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("amout"))) {
            amount = getIntent().getStringExtra("amout");
        }
        // When the extra is absent this defaults to false, which shows "未发送".
        isSend = getIntent().getBooleanExtra("isSend",false);
        showResult();
    }

    public void showResult() {
        // A result other than these three leaves the status text as the layout defines it.
        switch (transInfo.getTransResult()) {
            case TIMEOUT:
                tvStatus.setText("收款超时");
                break;
            case SUCCESS:
                tvStatus.setText("收款成功");
                break;
            case FAILED:
                tvStatus.setText("收款失败");
                break;
        }
        tvNo.setText(CardUtil.formatCardNo(transInfo.getPayCardNo()));
        tvTime.setText(DateUtil.formatDateTime(transInfo.getSyTm()));
        // The amount is joined to "元" through string concatenation, so for example 12.50 shows as
        // "12.50元".
        tvNum.setText(transInfo.getSwipeAmount() + "元");
        // The signature label is fixed and is not read from transInfo.
        tvSign.setText("已签名");
        tvProof.setText(isSend ? "已发送" : "未发送");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_ok) {
            MainActivity.toMain(this);
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键

    }
}
