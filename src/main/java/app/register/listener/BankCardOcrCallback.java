/*
 * Handles the first stage of bank-card scanning. It takes the upload reply, reads the stored file
 * name from it and posts that as picId to the bank-card OCR endpoint. BankBinQueryCallback is
 * chained in to handle the recognised result.
 */
package app.register.listener;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpRequest;
import com.belrivio.net.ResultServices;

import app.http.callback2.ApiRequest;
import app.http.callback2.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardOcrCallback implements ResultListener {
    public final MerchantRegisterActivity activity;

    public BankCardOcrCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices services) {
        activity.dismissDialogDelayed();
        if (services.isSuccess()) {
            JSONObject json;
            String retData = services.retData;
            String picId = null;
            try {
                json = new JSONObject(retData);
                // "fileName" is the id returned by the upload. If it is missing, the JSONException
                // is only logged and no OCR request is sent. An unsuccessful upload reply is
                // likewise silent apart from closing the dialog.
                picId = json.getString("fileName");
                String url = "v1.0/business/orc/bankCard";
                ApiRequest apiRequest = ApiRequest.create(activity.activity, url, HttpRequest.RequestMethod.POST, true);
                apiRequest.params.putString("picId", picId);
                apiRequest.setCallback(new BankBinQueryCallback(activity));
                apiRequest.send();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        activity.dismissDialogDelayed();
        ToastUtil.toast(activity.activity, R.string.socket_error);
    }
}
