/*
 * Handles the reply to an ID-card image upload and chains the next step. It first dismisses the
 * loading dialog. On success it reads the stored file name and posts it, with the card side, to
 * the recognition endpoint, and hands that reply to IdCardOcrResultCallback. A connection event
 * dismisses the dialog and shows a socket-error toast.
 */
package app.register.listener;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpRequest;
import com.belrivio.net.ResultServices;

import app.http.callback2.ApiRequest;
import app.http.callback2.RequestParams;
import app.http.callback2.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证上传回传回调
 * 上传成功后发起身份证识别请求
 */
public class IdCardUploadCallback implements ResultListener {

    public final MerchantRegisterActivity activity;
    public final String side;

    /**
     * 引用传入 Activity
     *
     * @param side "front"或者"back"
     */
    public IdCardUploadCallback(MerchantRegisterActivity activity, String side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void onResult(ResultServices services) {
        // Runs before the result check, so the dialog closes on success and failure alike.
        activity.dismissDialogDelayed();
        if (services.isSuccess()) {
            String retData = services.retData;
            try {
                JSONObject object = new JSONObject(retData);
                String fileName = object.getString("fileName");
                MerchantRegisterActivity registerActivity = activity;
                String cardSide = side;
                // The side goes both into the request parameters and to the next callback, so the
                // recognition reply updates the same card side.
                ApiRequest request = ApiRequest.create(registerActivity.activity, "v1.0/business/orc/idcard", HttpRequest.RequestMethod.POST, true);
                RequestParams params = request.params;
                params.putString("side", cardSide);
                params.putString("pic", fileName);
                request.setCallback(new IdCardOcrResultCallback(registerActivity, cardSide));
                request.send();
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
