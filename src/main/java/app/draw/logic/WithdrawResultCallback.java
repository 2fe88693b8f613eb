/*
 * Shows the outcome of a withdrawal submission. Success opens a result dialog saying the
 * withdrawal was accepted and pointing the user to the details view. A server failure opens a
 * failure dialog with the server message, and a connection event toasts the socket-failure string.
 */
package app.draw.logic;

import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

public class WithdrawResultCallback extends AbstractResultListener {

    public final DrawActivity activity;

    public WithdrawResultCallback(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices result) {
        if (result.isSuccess()) {
            System.currentTimeMillis();
            // 弹出对话框提示
            activity.showResultDialog("恭喜您，提款已受理",
                    "请点击\"查看详情\"查看提款结果", true);
        } else {
            activity.showResultDialog("很遗憾，提款失败", result.retMsg, false);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity.activity, R.string.socket_fail);
    }
}
