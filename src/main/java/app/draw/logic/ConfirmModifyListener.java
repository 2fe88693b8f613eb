/*
 * Confirm-button handler that posts the selected cash type, together with the activity's psamNo,
 * to the modifyCashType endpoint and then dismisses the dialog. The reply is handled by
 * DrawSettingCallback, wrapped in HttpResponseCallback.
 */
package app.draw.logic;

import android.content.DialogInterface;

import app.http.callback2.ApiRequest;
import app.http.callback2.HttpResponseCallback;

import com.belrivio.fenvetix.draw.activity.DrawSetting2Activity;
import com.belrivio.net.HttpRequest;

public class ConfirmModifyListener implements DialogInterface.OnClickListener {

    public final DrawSetting2Activity activity;

    public ConfirmModifyListener(DrawSetting2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 切换提款方式
        HttpRequest request = ApiRequest.create(activity.activity, "v1.0/business/mpos/d0/modifyCashType",
                HttpRequest.RequestMethod.POST, true);
        request.params.putString("psamNo", activity.intentMap.get("psamNo"));
        // selectedCashType is whatever value the settings screen holds at the moment the button is
        // pressed.
        request.params.putString("cashType", activity.selectedCashType);
        request.callback = new HttpResponseCallback(new DrawSettingCallback(activity));
        request.send();

        dialog.dismiss();
    }
}
