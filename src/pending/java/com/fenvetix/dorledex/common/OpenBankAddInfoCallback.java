/*
 * Turns a service response into an OpenBankInfo result for the subclass. On success it parses
 * retData as JSON into OpenBankInfo. A failed parse reports a fixed unsupported-bank message, and
 * a failed response passes on the server's retMsg with null info.
 */
package com.fenvetix.dorledex.common;

import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.datadefine.OpenBankInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OpenBankAddInfoCallback implements ServiceResultCallback {
    @Override
    public void onSuccess(ResultServices resultServices) {
        if (resultServices.isSuccess()) {
            OpenBankInfo info = null;
            try {
                info = OpenBankInfo.parse(new JSONObject(resultServices.retData));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException or a null parse both leave info null, and only that case gets the
            // fixed message.
            onInfoResult(info, info == null ? "暂不支持此银行，请更换银行卡" : null);
        } else {
            onInfoResult(null, resultServices.retMsg);
        }
    }

    public abstract void onInfoResult(OpenBankInfo info, String error);
}
