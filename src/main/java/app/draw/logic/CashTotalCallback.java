/*
 * Handles the reply to the today's-cash-total request that DrawListCallback sends after loading
 * the trade list. On success it reads cashAmount from the returned JSON and passes it to
 * DrawActivity.refreshTodayAmount. A server error shows its message as a toast, and a connection
 * event shows the socket-failure string.
 */
package app.draw.logic;

import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CashTotalCallback extends AbstractResultListener {

    public final DrawActivity activity;

    public CashTotalCallback(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices result) {
        if (result.isSuccess()) {
            try {
                JSONObject jsonResp = new JSONObject(result.retData);
                // optString yields an empty string when cashAmount is absent, so the activity is
                // still refreshed.
                String cashToday = jsonResp.optString("cashAmount");
                DrawActivity.refreshTodayAmount(activity, cashToday);
            } catch (JSONException e) {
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
