/*
 * Declares the view and presenter pair for a personal-information form. The view shows field
 * errors, a loading state and company, job-title and work-phone values. The presenter handles
 * next, save and back clicks, activity results, spinner choices and form submission.
 */
package com.fenvetix.dorledex.activity.dorledex.loan.personinfo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvetix.dorledex.activity.BaseView;

/**
 * 个人信息契约类
 */
public interface CreditPersonInfoContract {
    /**
     * The view is typed to this contract's Presenter through BaseView.
     */
    interface CreditBusinessView extends BaseView<Presenter> {
        void showFieldError(EditText editText, String str);

        void showLoading2();

        void showCompanyAddress(String companyAddress);

        void showCompanyName(String companyName);

        void showJobTitle(String jobTitle);

        void showWorkPhone(String workPhone);
    }


    public static abstract class Presenter {

        public abstract void onNextClick();

        public abstract void onSaveClick();

        public abstract void onBackClick();

        /**
         * Receives the request code and result Intent along with two EditText fields that the
         * implementation can use for that result.
         */
        public abstract void handleActivityResult(int requestCode, Intent data, EditText editText, EditText editText2);

        public abstract void handleSpinnerSelection(View view, Spinner spinner, Spinner spinner2, Spinner spinner3);

        /**
         * The thirteen fields are passed by position only. All of them share one type, so callers
         * and the implementation must agree on the order, and nothing checks it.
         */
        public abstract void submitFormFields(EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13);

        public abstract void selectCompany(String company);

        public abstract void selectJobTitle(String jobTitle);
    }

}
