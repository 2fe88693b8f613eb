package com.fenvetix.dorledex.activity.authentication.bean;

import java.util.List;

/**
 * One page of the banks whose credit cards can be authenticated.
 */
public class CreditBankShowBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String bankName;
        private String bankLogo;

        public String getBankName() {
            return bankName;
        }

        public String getBankLogo() {
            return bankLogo;
        }
    }
}
