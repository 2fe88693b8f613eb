/*
 * Turns a successful protocol query into a dialog: retData is parsed as JSON into a
 * PrivacyChoiceListener, which builds a ProtocalDialog whose button handler is a
 * ProtocalDialogListener for the same activity and type.
 */
package protocal.ui;

import com.alibaba.fastjson.JSON;
import com.ralbevex.register.protocal.ProtocalActivity;
import com.ralbevex.register.protocal.ProtocalType;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;
import app.register.dialog.ProtocalDialog;
import app.register.model.PrivacyChoiceListener;

/**
 * 协议结果回调
 */
public class ProtocalResultCallback implements ResultListener {

    public final ProtocalActivity activity;
    public final ProtocalType type;


    public ProtocalResultCallback(ProtocalActivity activity, ProtocalType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResult(ResultServices aMessage) {
        if (aMessage.isSuccess()) {
            try{
                // Any parse or dialog error is caught and printed, and a null parse result is
                // skipped, so a bad payload shows no dialog instead of crashing.
                PrivacyChoiceListener listener = JSON.parseObject(aMessage.retData, PrivacyChoiceListener.class);
                if (listener != null) {
                    ProtocalDialog protocalDialog = new ProtocalDialog(activity, listener);
                    protocalDialog.listener = new ProtocalDialogListener(activity, type);
                    protocalDialog.dialog.show();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures are ignored, as are unsuccessful replies above.
     */
    @Override
    public void onEvent(HttpConnectEvent aEvent) {

    }

}
