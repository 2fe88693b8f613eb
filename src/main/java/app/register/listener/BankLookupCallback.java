/*
 * Completes a bank-card lookup started by BankCardFocusListener: it stores a successful result
 * under the queried number and relays both results and network events to every callback registered
 * on that listener.
 */
package app.register.listener;

import androidx.annotation.Nullable;

import com.ralbevex.register.bean.OpenBankInfo;
import com.belrivio.net.HttpConnectEvent;

public class BankLookupCallback extends OpenBankCallback {

    public final BankCardFocusListener cardInput;
    public final String cardNumber;

    public BankLookupCallback(BankCardFocusListener cardInput, String cardNumber) {
        this.cardInput = cardInput;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onBankResult(@Nullable OpenBankInfo aOpenBankInfo, @Nullable String aSimpleName) {
        // Null results are not cached, so the same number is queried again on the next focus loss.
        if (aOpenBankInfo != null) {
            cardInput.bankInfoCache.put(cardNumber, aOpenBankInfo);
        }
        for (OpenBankCallback cb : cardInput.callbacks) {
            cb.onBankResult(aOpenBankInfo, aSimpleName);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent aEvent) {
        for (OpenBankCallback cb : cardInput.callbacks) {
            cb.onEvent(aEvent);
        }
    }
}
