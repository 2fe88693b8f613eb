/*
 * Handles a bank lookup reply in one of two modes fixed at construction. In both modes a parsed
 * reply is stored as activity.openBankInfo. With checkOnly, the returned bank name must match the
 * name already on screen before onBankNameVerified is called. Otherwise the reply refreshes the
 * shown bank name through BankNameRefreshTask on the UI thread. Failures are written into the bank
 * name text in red.
 */
package app.register.listener;

import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.bean.OpenBankInfo;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCheckCallback implements ResultListener {

    public final MerchantRegisterActivity activity;
    public final boolean checkOnly;//为 true 时校验查询到的银行名称与已显示的是否一致

    public BankCheckCallback(MerchantRegisterActivity activity, boolean checkOnly) {
        this.activity = activity;
        this.checkOnly = checkOnly;
    }

    @Override
    public void onResult(ResultServices services) {
        activity.dismissDialogDelayed();
        if (services.isSuccess()) {
            JSONObject json = null;
            try {
                json = new JSONObject(services.retData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reply data that cannot be parsed is shown as an unsupported bank in both modes.
            if (json == null) {
                activity.bankNameText.setTextColor(activity.getResources().getColor(R.color.red_ff0000));
                activity.bankNameText.setText(R.string.not_support_bank);
            } else {
                activity.openBankInfo = OpenBankInfo.fromJson(json);
                if (checkOnly) {
                    // The comparison uses the trimmed label, so a null bank name in the reply or
                    // any difference in text counts as a mismatch.
                    if (activity.openBankInfo.bankname != null && activity.openBankInfo.bankname.equals(activity.bankNameText.getText().toString().trim())) {
                        activity.onBankNameVerified();
                    } else {
                        activity.bankNameText.setTextColor(activity.getResources().getColor(R.color.red_ff0000));
                        activity.bankNameText.setText(R.string.open_bank_not_same);
                    }
                } else {
                    activity.runOnUiThread(new BankNameRefreshTask(activity));
                }
            }
        } else {
            // In refresh mode a failed reply leaves the bank name untouched; only check mode shows
            // the server message.
            if (checkOnly) {
                activity.bankNameText.setTextColor(activity.getResources().getColor(R.color.red_ff0000));
                activity.bankNameText.setText(services.retMsg);
            }
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity, "网络请求失败");
        activity.dismissDialogDelayed();
    }
}
