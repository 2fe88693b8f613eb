/*
 * Runs the card payment for a lease deposit through the inherited payment flow, using the
 * LeaseTransInfo that LeaseActivity put into the intent. Before swiping it checks that the
 * connected reader's KSN equals the entered terminal number. It then adds the lease-specific
 * request parameters, and on destroy it resets the global transaction type that LeaseActivity set.
 */
package com.fenvetix.dorledex.activity.more;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvetix.platform.bean.TransactionType;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.common.Utils;
import com.fenvetix.platform.consts.ConstKey;
import com.fenvetix.dorledex.activity.payment.NewCommandProtocolPayment5Activity;
import com.fenvetix.dorledex.component.DialogCreator;
import com.loopj.lakala.http.RequestParams;

/**
 * @describe 租赁支付
 */

public class LeasePayActivity extends NewCommandProtocolPayment5Activity
{
    LeaseTransInfo transInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        navigationBar.setTitle("刷够返");
        // Read after super.onCreate; startSwipe and addTransParams both dereference transInfo.
        transInfo = (LeaseTransInfo) getIntent().getSerializableExtra("trans_info");
    }


    @Override
    protected void startSwipe()
    {
        String inputKsn = transInfo.getKsn();
        // TextUtils.equals is null-safe, so a missing session KSN also counts as a mismatch; the
        // dialog's only button finishes this activity instead of letting the swipe start.
        if (!TextUtils.equals(inputKsn, ApplicationEx.getInstance().getSession().getCurrentKSN()))
        {
            DialogCreator
                    .createOneButtonDialog(
                            LeasePayActivity.this,
                            "提示",
                            "确定",
                            "您连接的刷卡器与输入的终端编号不匹配，请您更换刷卡器或重新输入终端编号",
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    LeasePayActivity.this.finish();
                                }
                            }).showDialog();
        } else
        {
            super.startSwipe();
        }
    }

    @Override
    protected void addTransParams(RequestParams params)
    {
        // 业务类型
        params.put("busid", "18X");
        // 用户编号
        params.put("lpmercd", transInfo.getLpMercd());
        // 交易金额
        params.put("amount", Utils.formatAmount(transInfo.getAmount()));
        // 交易手续费
        params.put("fee", Utils.formatAmount("0"));
        // 交易时间
        params.put("tdtm", Utils.getTransTime());
        // 手机号
        params.put("mobile", ApplicationEx.getInstance().getSession().getUser().getLoginName());
        // smsFlag
        params.put("issms", "1");
        // 留言
        params.put("Tips", "");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Ends the lease-trade marking after super.onDestroy, so later payments use the default
        // type.
        ConstKey.defaultTransactionType = TransactionType.DEFAULT;
    }
}
