/*
 * Handles the second stage of bank-card scanning. It takes the OCR reply, stores the recognised
 * card number on the activity, then queries "common/bankcard/bininfo/<cardNo>" to check that
 * number. Only a BIN reply that carries an accountType gets the number written into the card
 * field, after which the activity's focus-loss handling runs on it. A parse failure or an
 * unsuccessful reply at either stage ends in a toast and leaves the field unchanged.
 */
package app.register.listener;

import android.text.TextUtils;

import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.NamedValue;
import app.http.callback2.ResultListener;
import app.register.request.BaseRequest;
import app.register.request.MerchantRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BankBinQueryCallback implements ResultListener {

    public final MerchantRegisterActivity activity;

    public BankBinQueryCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices services) {
        if (services.isSuccess()) {
            try {
                JSONObject json = new JSONObject(services.retData);
                // ocrCardNo is kept on the activity because the nested listener reads it later. A
                // missing "cardNo" key throws and falls to the outer catch.
                activity.ocrCardNo = json.getString("cardNo");
                BaseRequest request = MerchantRequest.getInstance();
                String cardNo = activity.ocrCardNo;
                ResultListener binInfoListener = new ResultListener() {
                    @Override
                    public void onResult(ResultServices services) {
                        if (services.isSuccess()) {
                            try {
                                JSONObject json = new JSONObject(services.retData);

                                // A null or absent accountType means the BIN lookup did not
                                // recognise the number, so it is rejected with the OCR error
                                // message.
                                if (json.isNull("accountType")) {
                                    ToastUtil.toast(activity.activity, R.string.ocr_bank_card_eror);
                                    return;
                                }
                                if (!TextUtils.isEmpty(activity.ocrCardNo)) {
                                    activity.bankCardEdit.setText(activity.ocrCardNo);
                                    // Calling onFocusChange with false reuses the checks the
                                    // activity runs when the user leaves the card field.
                                    activity.onFocusChange(activity.bankCardEdit, false);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.toast(activity.activity, R.string.ocr_bank_card_eror);
                            }
                        } else {
                            ToastUtil.toast(activity.activity, services.retMsg);
                        }
                    }

                    @Override
                    public void onEvent(HttpConnectEvent event) {
                        ToastUtil.toast(activity, "网络请求失败");
                    }
                };
                // The card number travels as a path segment, so the parameter list sent with it
                // stays empty.
                StringBuffer url = new StringBuffer().append("common/bankcard/bininfo/").append(cardNo);
                ArrayList<NamedValue> params = new ArrayList<>();
                request.sendRequest(url.toString(), params, binInfoListener);

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.toast(activity.activity, R.string.ocr_bank_card_eror);
            }
        } else {
            ToastUtil.toast(activity.activity, R.string.ocr_bank_card_eror);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        // A network failure on the OCR call closes the progress dialog and shows the socket error.
        activity.dismissDialogDelayed();
        ToastUtil.toast(activity.activity, R.string.socket_error);
    }
}
