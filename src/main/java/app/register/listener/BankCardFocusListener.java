/*
 * Looks up the issuing bank for a card number when a card-number EditText loses focus. Results are
 * cached by trimmed number in bankInfoCache. A cache hit goes straight to every registered
 * callback. A miss goes through MerchantRequest with a BankLookupCallback, which fills the cache
 * and passes the result to the same callbacks list.
 */
package app.register.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralbevex.register.bean.BankBusid;
import com.ralbevex.register.bean.OpenBankInfo;
import com.belrivio.net.HttpConnectEvent;

import app.register.request.MerchantRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardFocusListener implements View.OnFocusChangeListener {
    public Map<String, OpenBankInfo> bankInfoCache = new HashMap<>();
    public List<OpenBankCallback> callbacks = new ArrayList<>();
    public boolean lookupEnabled = true;

    public BankBusid busType = BankBusid.TRANSFER;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus || !(v instanceof EditText)) {
            return;
        }
        String input = ((EditText) v).getText().toString();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        if (lookupEnabled) {
            String trimmed = input.trim();
            // Length is measured on the untrimmed text, so surrounding spaces count toward the 14
            // to 19 range, while the cache key and query use the trimmed value.
            if (input.length() >= 14 && input.length() <= 19) {
                if (bankInfoCache.containsKey(trimmed)) {
                    OpenBankInfo bizResp = bankInfoCache.get(trimmed);
                    for (OpenBankCallback cb : callbacks) {
                        // Cached hits are delivered with an empty simple name.
                        cb.onBankResult(bizResp, "");
                    }
                } else {
                    MerchantRequest.getInstance().queryBankBin(busType,
                            trimmed,
                            new BankLookupCallback(this, trimmed));
                }
            }
        }
    }

    public abstract static class EmptyBankLookupCallback extends OpenBankCallback {
        @Override
        public void onEvent(HttpConnectEvent aEvent) {
            // 忽略网络事件
        }
    }
}
