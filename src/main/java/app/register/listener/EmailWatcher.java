/*
 * Revalidates the email field after every edit, keeping activity.emailValid and the error label in
 * step, then asks the activity to update the submit state.
 */
package app.register.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralbevex.register.register.MerchantRegisterActivity;

import app.http.core.common.util.ValidateUtil;

public class EmailWatcher implements TextWatcher {

    public final MerchantRegisterActivity activity;

    public EmailWatcher(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = activity.emailEdit.getText().toString();
        // The email is optional: an empty field counts as valid and hides the error. Only
        // non-empty text goes through ValidateUtil.isEmail.
        if (content.length() == 0) {
            activity.emailErrorText.setText("");
            activity.emailValid = true;
        } else if (!ValidateUtil.isEmail(content)) {
            activity.emailErrorText.setText("邮箱格式有误,请核对后重新输入");
            activity.emailValid = false;
        } else {
            activity.emailErrorText.setText("");
            activity.emailValid = true;
        }
        // The label is visible only for non-empty, malformed input. updateSubmitState runs last so
        // it sees the new emailValid value.
        activity.emailErrorText.setVisibility(activity.emailValid ? View.GONE : View.VISIBLE);
        activity.updateSubmitState();
    }
}
