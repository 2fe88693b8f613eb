/*
 * On a successful detail reply, opens DrawDetailsActivity and passes it the raw reply text under
 * "data" and the trade record map this callback was built with under "map". A server failure
 * toasts the server message, and a connection event toasts the socket-failure string.
 */
package app.draw.logic;

import android.content.Intent;

import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.fenvetix.draw.activity.DrawDetailsActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

import java.io.Serializable;
import java.util.Map;

public class DrawDetailCallback extends AbstractResultListener {

    /**
     * The trade record that triggered the request. Its runtime type must implement Serializable,
     * or the cast when it is put into the intent throws ClassCastException.
     */
    public final Map params;
    public final DrawActivity activity;

    public DrawDetailCallback(DrawActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onResult(ResultServices result) {
        if (result.isSuccess()) {
            Intent intent = new Intent(activity, DrawDetailsActivity.class);
            // 提款结果数据
            intent.putExtra("data", result.retData);
            // 交易信息
            intent.putExtra("map", (Serializable) params);

            activity.startActivity(intent);
        } else {
            ToastUtil.toast(activity, result.retMsg);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity, activity.getString(R.string.socket_fail));
    }
}
