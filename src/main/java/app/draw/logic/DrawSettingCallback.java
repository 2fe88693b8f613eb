/*
 * Handles the reply to the cash-type change request sent by ConfirmModifyListener. On success, and
 * only when the reply text parses as JSON, it shows a one-button notice that the change request
 * was submitted; that button runs RestartDrawListener. A server error shows its message in a
 * confirm dialog, and a connection event toasts the socket-failure string.
 */
package app.draw.logic;

import com.fenvetix.appcomponent.paymentManager.DialogCreator;
import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawSetting2Activity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawSettingCallback extends AbstractResultListener {

    public final DrawSetting2Activity activity;

    public DrawSettingCallback(DrawSetting2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices result) {
        if (result.isSuccess()) {
            try {
                // Parsing here serves only as a check: a JSONException skips the dialog and just
                // prints the stack trace.
                new JSONObject(result.retData);
                DialogCreator
                        .createOneConfirmButtonDialogWithTitle(
                                activity,
                                "提示",
                                "我知道了",
                                "您的提款方式变更申请已提交成功，您可在提款设置内查看变更状态，感谢您的使用",
                                new RestartDrawListener(activity)).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DialogCreator.createConfirmDialog(activity, "我知道了", result.retMsg).show();
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity.activity, R.string.socket_fail);
    }
}
