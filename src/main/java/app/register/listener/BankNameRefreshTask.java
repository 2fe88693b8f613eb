/*
 * Copies the looked-up bank name into the registration screen and into registerInfo; openBankInfo
 * must already be set on the activity.
 */
package app.register.listener;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;

public class BankNameRefreshTask implements Runnable{
    public final MerchantRegisterActivity activity;


    public BankNameRefreshTask(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Account type "1" shows the name in bankNameText; any other type writes it to
        // openBankNameText and switches that text to the gray colour.
        if ("1".equals(activity.accountType)) {
            activity.bankNameText.setText(activity.openBankInfo.bankname);
        } else {
            activity.openBankNameText.setTextColor(activity.getResources().getColor(R.color.font_gray_three2));
            activity.openBankNameText.setText(activity.openBankInfo.bankname);
        }
        activity.registerInfo.openBankName = activity.openBankInfo.bankname;
        activity.registerInfo.openBankCode = activity.openBankInfo.bankCode;
    }
}
