/*
 * Applies a card-number bank lookup to the form, but only while accountType is not "1", the
 * corporate value. It stores the result, then shows the error text in red when nothing was found.
 * A credit card is rejected; any other card refreshes the bank name on the UI thread.
 */
package app.register.listener;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralbevex.register.R;
import com.ralbevex.register.bean.OpenBankInfo;
import com.ralbevex.register.register.MerchantRegisterActivity;

public class BankInfoCallback extends BankCardFocusListener.EmptyBankLookupCallback {

    public final MerchantRegisterActivity activity;

    public BankInfoCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBankResult(@Nullable OpenBankInfo bankInfo, @Nullable String customMessage) {
        if (!activity.accountType.equals("1")) {//对私
            activity.openBankInfo = bankInfo;
            if (bankInfo == null) {
                activity.bankNameText.setTextColor(activity.getResources().getColor(R.color.red_ff0000));
                activity.bankNameText.setText(customMessage);
            } else {
                // Account type "C" is shown as a credit-card error, even though openBankInfo was
                // already stored above.
                if (TextUtils.equals(bankInfo.acccountType, "C")) {
                    //信用卡
                    activity.bankNameText.setTextColor(activity.getResources().getColor(R.color.red_ff0000));
                    activity.bankNameText.setText(R.string.bank_credit_card_error);
                } else {
                    activity.runOnUiThread(new BankNameRefreshTask(activity));
                }
            }
        }
    }

}
