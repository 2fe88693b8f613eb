/*
 * Declares the contract for binding a bank card in the loan flow. A view interface receives card,
 * bank, branch and merchant results to display. An abstract presenter gives the screen its calls
 * for field checks, branch search, saving and submission. A model interface checks the form and
 * loads bank data, and is given the context, the view and a CreditBankInfoModel through initModel.
 */
package com.fenvetix.dorledex.activity.dorledex.loan.bankinfo;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetix.platform.bean.MerchantInfo;
import com.fenvetix.dorledex.activity.BaseView;
import com.fenvetix.dorledex.datadefine.OpenBankInfo;
import com.fenvetix.ui.component.LabelEditText;

/**
 * 贷款-银行卡绑定
 */

public interface CreditBankInfoContract {

    /**
     * Errors arrive as plain message strings, banks and branches as OpenBankInfo objects, and the
     * search result as a single string.
     */
    interface CreditBankInfoView extends BaseView<Presenter> {

        void showBankCardError(String errorMsg);

        void showSelectedBank(OpenBankInfo openBankInfo);

        void showBankInfo(OpenBankInfo bankInfo);

        /**
         * 商户信息
         *
         * @param merchantInfo null 为新用户
         */
        void showMerchantInfo(String bankId, MerchantInfo merchantInfo);

        void showBankSearchResult(String openBankInfo);

        void showBranchError(String msg);

        void showBankBranch(OpenBankInfo bankInfo);

    }

    /**
     * Declared as an abstract class rather than an interface; as a member of an interface it is
     * implicitly public and static, so it can be subclassed without an outer instance.
     */
    abstract static class Presenter {
        /**
         * 清除填写的银行卡信息
         */
        public abstract void clear();

        public abstract void saveBankInfo(OpenBankInfo openBankInfo);

        /**
         * 用于填写信息之后 校验信息的可用性，通知外部显示提交按钮
         */
        public abstract void validateFields(View button,
                                            boolean showButton,
                                            LabelEditText cardName_edt,
                                            LabelEditText idcod_edt,
                                            String serviceContent,
                                            String licenseAgreementContent);
        /**
         * Takes the card holder, password, id and card number fields plus the agreement and delete
         * views, so a single check can span every input on the form.
         */
        public abstract void checkBankForm(
                EditText cardName_edt,
                EditText cardPassword_edt,
                EditText idcod_edt,
                TextView licenseAgreement_tv,
                EditText cardNo_edt,
                TextView cardNo_delete_edt
        );

        /**
         * 查询支行信息
         *
         * @param keyWord
         */
        public abstract void searchBank(String keyWord);

        /**
         * 提交填写的信息
         */
        public abstract void submitBankInfo();

        /**
         * Receives the target EditText directly, so the presenter works on the view's widget
         * rather than going through the view interface.
         */
        public abstract void setFieldText(String str, EditText cardName_edt);
    }

    interface Model {

        void initModel(Context context,
                       CreditBankInfoContract.CreditBankInfoView view,
                       CreditBankInfoModel bankInfoModel);

        /**
         * 校验界面填写信息
         */
        boolean isFormValid(Context context,
                            CreditBankInfoContract.CreditBankInfoView view,
                            EditText mobile_edt,
                            TextView serviceContent,
                            EditText smsCode_edt,
                            TextView serviceContent2);

        void loadBankList(Context context, String cardNO);

        /**
         * Takes the view as an argument, so the lookup has the view at hand without going through
         * the presenter.
         */
        void requestBankInfo(CreditBankInfoView view, String cardNo_edt);

    }
}
