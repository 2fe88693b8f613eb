/*
 * Copies the face-detection limit settings from the server reply onto the activity. Where the
 * reply gives an empty message or a zero count, the activity's current value is kept.
 */
package app.register.listener;

import android.text.TextUtils;

import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceDetectLimitCallback implements ResultListener {

    public final MerchantRegisterActivity activity;

    public FaceDetectLimitCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices services) {
        activity.dismissDialogDelayed();
        if (services.isSuccess()) {
            try {
                JSONObject json = new JSONObject(services.retData);
                // Any missing key throws and skips the rest. For example, if the message key is
                // absent, LIMIT_COUNT is never read.
                JSONObject jsonObject = json.getJSONObject("MER_REGISTER_FACEDETECTION_LIMIT");
                String message = jsonObject.getString("MER_REGISTER_FACEDETECTION_LIMIT_COUNT_MSG");
                if (!TextUtils.isEmpty(message)) activity.faceDetectLimitMsg = message;
                int limitCount = jsonObject.getInt("LIMIT_COUNT");
                // A count of 0 is ignored rather than stored as a limit.
                if (limitCount != 0) activity.faceDetectLimitCount = limitCount;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity, R.string.socket_fail);
        activity.dismissDialogDelayed();

    }
}
