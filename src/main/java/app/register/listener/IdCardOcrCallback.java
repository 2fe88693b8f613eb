/*
 * Passes the server's ID-card verification reply to activity.onIdCardVerifyResult. Each failure
 * path reports code "04" with an empty photo result and a retry message: an unsuccessful reply,
 * unparseable data or a network error. The activity therefore gets exactly one callback on every
 * path.
 */
package app.register.listener;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class IdCardOcrCallback implements ResultListener {

    public final MerchantRegisterActivity activity;

    public IdCardOcrCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices services) {
        activity.dismissDialogDelayed();
        if (services.isSuccess()) {
            JSONObject json;
            String retData = services.retData;
            try {
                json = new JSONObject(retData);
                String idcardResult = json.getString("idCardResult");
                String photoResult = json.getString("photoResult");
                // All three keys must be present; if any one is missing, the call throws and the
                // activity receives the "04" failure instead.
                String resultMsg = json.getString("resultMeg");
                activity.onIdCardVerifyResult(idcardResult, photoResult, resultMsg);
            } catch (JSONException e) {
                activity.onIdCardVerifyResult("04", "", "信息获取失败，请重新认证。");
            }
        } else {
            activity.onIdCardVerifyResult("04", "", "信息获取失败，请重新认证。");
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        // The progress dialog is closed before the failure is reported, as in onResult.
        activity.dismissDialogDelayed();
        activity.getString(R.string.socket_error);
        activity.onIdCardVerifyResult("04", "", "信息获取失败，请重新认证。");
    }
}
