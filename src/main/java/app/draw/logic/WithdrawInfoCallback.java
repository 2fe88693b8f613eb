/*
 * Handles the withdrawal trial reply for one trade row. When the reply status is "00", it copies
 * alWithdrawAmt, d0Fee and fee into the row map it was given and asks DrawActivity to show the fee
 * dialog. Any other status shows errorMsg in a failure result dialog. A server error or a
 * connection event is shown as a toast.
 */
package app.draw.logic;

import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawInfoCallback extends AbstractResultListener {

    public final DrawActivity activity;

    /**
     * This map is updated in place, so the caller's row object gains the three fee fields.
     */
    public final Map params;

    public WithdrawInfoCallback(DrawActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onResult(ResultServices result) {
        if (result.isSuccess()) {
            try {
                JSONObject jsonRep = new JSONObject(result.retData);
                if ("00".equals(jsonRep.optString("status"))) {
                    // optString stores any missing field as an empty string.
                    params.put("alWithdrawAmt", jsonRep.optString("alWithdrawAmt"));
                    params.put("d0Fee", jsonRep.optString("d0Fee"));
                    params.put("fee", jsonRep.optString("fee"));
                    activity.showFeeDialog(params);
                } else {
                    String msg = jsonRep.optString("errorMsg");
                    activity.showResultDialog(msg, null, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.toast(activity.activity, result.retMsg);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity.activity, R.string.socket_fail);
    }
}
