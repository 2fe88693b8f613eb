package com.fenvetix.dorledex.datadefine;

import java.io.Serializable;

/**
 * An authenticated credit card as v1.0/business/bankcard/getCreditCardInfo lists it.
 */
public class CreditCardBean implements Serializable {
    private String bankCardName;
    private String bankCardNum;
    private TabBankLogo tabBankLogo;

    public String getBankCardName() {
        return bankCardName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public TabBankLogo getTabBankLogo() {
        return tabBankLogo;
    }

    public static class TabBankLogo implements Serializable {
        private String bankLogo;

        public String getBankLogo() {
            return bankLogo;
        }
    }
}
