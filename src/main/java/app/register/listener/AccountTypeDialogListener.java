/*
 * Reconfigures the merchant registration form when the user picks personal or corporate in the
 * account-type dialog. Each branch first compares the label already shown, so picking the current
 * type again changes nothing and keeps whatever was entered. Switching to personal hands most of
 * the work to the activity, then fixes the account name to realName. Switching to corporate clears
 * the bank data and unlocks the name.
 */
package app.register.listener;

import android.content.DialogInterface;
import android.view.View;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;

public class AccountTypeDialogListener implements DialogInterface.OnClickListener {

    public final MerchantRegisterActivity activity;

    public AccountTypeDialogListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which 为列表项位置：0 个人账户，1 对公账户
        switch (which) {
            case 0:
                // The displayed label is taken as the current type, and it is trimmed so that
                // surrounding whitespace cannot cause a needless switch.
                if (!"个人账户".equals(activity.accountTypeText.getText().toString().trim())) {
                    activity.switchToPersonalAccount();
                    // For a personal account, the account name is filled from realName and the
                    // field is made read-only.
                    activity.accountNameEdit.setText(activity.realName);
                    activity.accountNameEdit.setEnabled(false);
                }
                break;
            case 1:
                if (!"对公账户".equals(activity.accountTypeText.getText().toString().trim())) {
                    // A corporate account gets an empty, editable name field and accountType "1",
                    // the value BankInfoCallback tests to skip personal-card handling.
                    activity.accountNameEdit.setText("");
                    activity.accountNameEdit.setEnabled(true);
                    activity.accountTypeText.setText("对公账户");
                    activity.bankAccountOptions.personalAccount = false;
                    activity.accountType = "1";
                    activity.openBankText.setHint("请选择开户银行");
                    activity.findViewById(R.id.v_bank_empty).setVisibility(View.GONE);
                    activity.findViewById(R.id.support_bank_list).setVisibility(View.GONE);
                    activity.findViewById(R.id.iv_bank_type_arrow).setVisibility(View.VISIBLE);
                    activity.bankBranchLayout.setVisibility(View.VISIBLE);
                    activity.bankBranchDivider.setVisibility(View.VISIBLE);
                    activity.bankNameText.setVisibility(View.GONE);
                    activity.openBankText.setText("");
                    activity.bankNameText.setText("");
                    // Clearing the looked-up bank info and the card number keeps an earlier
                    // personal-card lookup from carrying over into the corporate form.
                    activity.openBankInfo = null;
                    activity.bankCardEdit.setText("");
                }
                break;
        }
    }
}
