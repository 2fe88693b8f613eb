package com.dorledex.swiper.activity.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrivio.common.ui.activity.AppBaseActivity;
import com.dorledex.swiper.R;
import com.dorledex.swiper.bean.BaseTransInfo;
import com.dorledex.swiper.bean.CollectionTransInfo;
import com.fenvetix.lklbase.utils.EventUtil;

/**
 * Details of a finished collection, opened from the result screen's "交易详情" with the same
 * "trans_info" and "isSend": result, card, trade number, amount, signature and whether the signature
 * went out. Its twin activity/quickArrive/TradeResultActivity reads another generation's trade bean.
 */
public class TradeResultActivity extends AppBaseActivity implements View.OnClickListener {
    public BaseTransInfo transInfo;
    public boolean isSend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_trade_result);
        navigationBar.setTitle("交易结果");
        navigationBar.setBackBtnVisibility(View.GONE);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        transInfo = (BaseTransInfo) getIntent().getSerializableExtra("trans_info");
        isSend = getIntent().getBooleanExtra("isSend", false);
        // Results other than these three leave tv_status with the layout's own text.
        if (transInfo.transResult != null) {
            switch (transInfo.transResult) {
                case TIMEOUT:
                    setText(R.id.tv_status, "收款超时");
                    break;
                case SUCCESS:
                    setText(R.id.tv_status, "收款成功");
                    break;
                case FAILED:
                    setText(R.id.tv_status, "收款失败");
                    break;
                default:
                    break;
            }
        }
        setText(R.id.tv_no, transInfo.cardNo);
        setText(R.id.tv_time, transInfo.traceNo);
        setText(R.id.tv_num, ((CollectionTransInfo) transInfo).amount + "元");
        setText(R.id.tv_sign, "已签名");
        setText(R.id.tv_proof, isSend ? "已发送" : "未发送");
    }

    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_ok) {
            EventUtil.getInstance().dispatchEvent("ReturnHome");
            finish();
        }
    }

    /** The back key does nothing here: "确定" is the way off this page. */
    @Override
    public void onBackPressed() {
    }
}
