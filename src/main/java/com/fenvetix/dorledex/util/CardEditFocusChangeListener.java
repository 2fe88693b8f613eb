package com.fenvetix.dorledex.util;

import android.view.View;
import android.widget.EditText;

import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.datadefine.OpenBankInfo;
import com.fenvetix.platform.consts.BankBusid;
import com.fenvetix.platform.response.ServiceResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the bank of the card number in a field when the field loses focus, and hands the
 * answer (or null with the reason) to the callback.
 */
public class CardEditFocusChangeListener implements View.OnFocusChangeListener {
    private BankBusid bankBusid;
    private boolean queryEnabled = true;
    private SimpleOpenBankInfoCallback callback;

    public static class SimpleOpenBankInfoCallback {
        public void onOpenBankInfo(OpenBankInfo openBankInfo, String errorMessage) {
        }
    }

    public void setBankBusid(BankBusid bankBusid) {
        this.bankBusid = bankBusid;
    }

    public void setQueryEnabled(boolean queryEnabled) {
        this.queryEnabled = queryEnabled;
    }

    public void setBankInfoQueryEnabled(boolean queryEnabled) {
        setQueryEnabled(queryEnabled);
    }

    public void setOpenBankInfoCallback(SimpleOpenBankInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String cardNo = ((EditText) v).getText().toString().replace(" ", "");
        if (hasFocus || !queryEnabled || cardNo.isEmpty() || callback == null) {
            return;
        }
        CommonServiceManager.getInstance().queryBankCardInfo(cardNo, new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (!resultServices.isRetCodeSuccess()) {
                    callback.onOpenBankInfo(null, resultServices.retMsg);
                    return;
                }
                try {
                    JSONObject data = new JSONObject(resultServices.retData);
                    if (data.isNull("accountType")) {
                        callback.onOpenBankInfo(null, "请输入正确的卡号");
                        return;
                    }
                    OpenBankInfo info = new OpenBankInfo();
                    info.bankname = data.optString("bankName");
                    info.bankCode = data.optString("bankCode");
                    info.acccountType = "CREDIT".equals(data.optString("accountType")) ? "C" : "D";
                    callback.onOpenBankInfo(info, null);
                } catch (JSONException e) {
                    callback.onOpenBankInfo(null, "请输入正确的卡号");
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                callback.onOpenBankInfo(null, "网络连接失败");
            }
        });
    }
}
