/*
 * Base class for bank lookups that turns any reply into a single onBankResult call. Bank info and
 * message are never both non-null. The network-failure event is left for subclasses to implement.
 */
package app.register.listener;

import androidx.annotation.Nullable;

import com.ralbevex.register.bean.OpenBankInfo;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OpenBankCallback implements ResultListener {

    @Override
    public void onResult(ResultServices services) {
        OpenBankInfo bankInfo = null;
        String customMessage = null;
        if (services.isSuccess()) {
            try {
                bankInfo = OpenBankInfo.fromJson(new JSONObject(services.retData));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse failure, or fromJson returning null, produces the unsupported-bank message.
            if (bankInfo == null) customMessage = "暂不支持此银行，请更换银行卡";
        } else {
            customMessage = services.retMsg;
        }
        onBankResult(bankInfo, customMessage);
    }

    /**
     * 银行卡查询结果回调
     *
     * @param bankInfo       - 银行卡信息，查询失败时为 null
     * @param customMessage - 查询失败时的提示信息，查询成功时为 null
     */
    public abstract void onBankResult(@Nullable OpenBankInfo bankInfo, @Nullable String customMessage);
}
