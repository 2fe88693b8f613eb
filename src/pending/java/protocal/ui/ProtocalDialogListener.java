/*
 * Acts on the buttons of a protocol dialog: both choices close the dialog, and agreeing to the GPS
 * permission protocol also stops location updates and hands over to merchant registration.
 */
package protocal.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ralbevex.register.protocal.ProtocalActivity;
import com.ralbevex.register.protocal.ProtocalType;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.module.location.LocationManager;

import app.register.dialog.ProtocalDialog;

/**
 * 协议监听器
 */
public class ProtocalDialogListener implements ProtocalDialog.PrivacyListener {
    public final ProtocalActivity activity;
    public final ProtocalType type;

    public ProtocalDialogListener(ProtocalActivity activity, ProtocalType type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * 弹框按钮事件处理
     */
    public void handleDialogButton(int view, AlertDialog dialog) {
        // 0 means the user declined and 1 that they agreed; any other value does nothing, not even
        // dismissing the dialog.
        switch (view) {
            case 0://协议不同意操作
                dialog.dismiss();
                break;
            case 1://协议同意操作
                dialog.dismiss();
                if(type == ProtocalType.GPS_PERMISSION){
                    stopLocation();
                }
                else if(type == ProtocalType.SCAN_COLLECTION_PROTOCOL_NEW){
                    // 无需处理
                }
                break;
        }
    }

    /**
     * Stops location, opens MerchantRegisterActivity from the activity's context, then finishes
     * the protocol screen so back does not return to it.
     */
    private void stopLocation(){
        LocationManager.getInstance().stopLocation(null);
        Intent intent = new Intent(activity.activity, MerchantRegisterActivity.class);
        activity.activity.startActivity(intent);
        activity.finish();
    }
}
