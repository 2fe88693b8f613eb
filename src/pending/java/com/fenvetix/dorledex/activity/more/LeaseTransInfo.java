/*
 * Serializable transaction record passed from LeaseActivity to LeasePayActivity through the
 * trans_info extra. It holds the terminal KSN, lpMercd and the deposit amount, and it returns the
 * amount as the swipe amount. It also builds the label-value lists that the inherited payment flow
 * shows for confirmation, result and bill, using the card number, time and result fields inherited
 * from BaseTransInfo.
 */
package com.fenvetix.dorledex.activity.more;

import com.fenvetix.library.util.CardUtil;
import com.fenvetix.library.util.DateUtil;
import com.fenvetix.library.util.StringUtil;
import com.fenvetix.platform.bean.AccountType;
import com.fenvetix.platform.bean.User;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.swiper.devicemanager.controller.TransactionType;
import com.fenvetix.dorledex.activity.payment.base.BaseTransInfo;
import com.fenvetix.dorledex.activity.payment.base.TransResult;
import com.fenvetix.dorledex.activity.payment.base.TransferInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeaseTransInfo extends BaseTransInfo implements Serializable
{
    /**
     * The terminal number typed in LeaseActivity, compared with the reader's KSN before swiping.
     */
    private String ksn;
    private String lpMercd;
    /**
     * Deposit amount as a string, returned as the swipe amount and formatted for display by
     * StringUtil.formatAmount.
     */
    private String amount;


    public String getKsn()
    {
        return ksn;
    }

    public void setKsn(String ksn)
    {
        this.ksn = ksn;
    }

    public String getLpMercd()
    {
        return lpMercd;
    }

    public void setLpMercd(String lpMercd)
    {
        this.lpMercd = lpMercd;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    @Override
    public String getSwipeAmount()
    {
        return amount;
    }

    @Override
    public List<TransferInfoEntity> getResultInfo()
    {
        List<TransferInfoEntity> infos = new ArrayList<TransferInfoEntity>();
        // The status reads success only when transResult is exactly TransResult.SUCCESS; any other
        // value, null included, shows the unknown-result text. Only the amount row passes the true
        // flag.
        infos.add(new TransferInfoEntity("交易状态", (transResult == TransResult.SUCCESS) ? "收款成功" : "结果未知"));
        infos.add(new TransferInfoEntity("卡号", CardUtil.formatCardNo(payCardNo)));
        infos.add(new TransferInfoEntity("日期/时间", DateUtil.formatDateTime(syTm)));
        infos.add(new TransferInfoEntity("交易金额", StringUtil.formatAmount(amount), true));
        return infos;
    }

    @Override
    public List<TransferInfoEntity> getConfirmInfo()
    {
        List<TransferInfoEntity> info = new ArrayList<>();
        User user = ApplicationEx.getInstance().getCurrentUser();
        info.add(new TransferInfoEntity("收款金额", StringUtil.formatAmount(amount), true));
        if (ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getAccountType() == AccountType.PRIVATE)
        {
            /**
             *  对私
             */
            info.add(new TransferInfoEntity("结算账户", user.getMerchantInfo().getBankName() + "\n" + CardUtil.formatCardNo(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getAccountNo())).setHighlight(false));
        } else
        {
            /**
             * 对公
             */
            info.add(new TransferInfoEntity("结算账户", user.getMerchantInfo().getBankName() + "\n" + CardUtil.formatAccountNo(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getAccountNo())).setHighlight(false));
        }
        return info;
    }

    @Override
    public List<TransferInfoEntity> getBillInfo()
    {
        // The bill shows the same four rows as the result page.
        return getResultInfo();
    }

    @Override
    public TransactionType getType()
    {
        return TransactionType.Collection;
    }

    @Override
    public String getAdditionalMsg()
    {
        return "用户号:" + lpMercd;
    }

    @Override
    public String getRepayName()
    {
        return "交押金";
    }

    /**
     * Of the statistic hooks, two return null and the transaction-result one returns an empty
     * string.
     */
    @Override
    public String getStatisticIsSend()
    {
        return null;
    }

    @Override
    public String getStatisticSignPage()
    {
        return null;
    }

    @Override
    public String getStatisticTransResult()
    {
        return "";
    }

    @Override
    public String getTransTypeName()
    {
        return "刷够返";
    }

    /**
     * Allows IC card reading, and the transaction requires a signature.
     */
    @Override
    public boolean ifSupportIC()
    {
        return true;
    }

    @Override
    public boolean isSignatureNeeded()
    {
        return true;
    }
}
