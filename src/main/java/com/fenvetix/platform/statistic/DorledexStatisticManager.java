package com.fenvetix.platform.statistic;

import android.content.Context;

/**
 * Names of the old screens' analytics events; the templates take the screen's labels. Events the
 * old ad views name themselves (exposure and click of an ad) go out through onEvent.
 */
public class DorledexStatisticManager {
    private static final DorledexStatisticManager instance = new DorledexStatisticManager();

    public static DorledexStatisticManager getInstance() {
        return instance;
    }

    public void onEvent(String event, Context context) {
        PublicToEvent.onEvent(event, context);
    }

    public static final String CREDIT_AUTH_ENTER = "CreditAuthEnter";
    public static final String CREDIT_AUTH_SUCCESS = "CreditAuthSuccess";
    public static final String CREDIT_AUTH_INPUT = "CreditAuthInput_%s_%s_%s";
    public static final String BUS_LICENSE_AUTH = "BusLicenseAuth";
    public static final String D0_OPEN = "D0Open";
    public static final String D0_CONFIRM_APPLY = "D0ConfirmApply";
    public static final String D0_AGREEMENT = "D0Agreement";
    public static final String ONE_DAY_LOAN_DESCRIPTION = "OneDayLoanDescription";
    public static final String ONE_DAY_LOAN_OPEN = "OneDayLoanOpen";
    public static final String ONE_DAY_LOAN_AGREEMENT = "OneDayLoanAgreement";
    public static final String KAOLA_CREDIT_PAGE = "KaoLaCreditPage";
    public static final String CREDIT_AUTH_SUBMIT = "CreditAuthSubmit_%s_%s_%s";
}
