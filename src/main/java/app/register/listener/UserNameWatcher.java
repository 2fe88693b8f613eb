/*
 * Uses the user-name field's hint as an inline prompt: while the field is empty the hint shows the
 * user_name_error3 text, and once text is present it is blanked.
 */
package app.register.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;

public class UserNameWatcher implements TextWatcher {

    public final MerchantRegisterActivity activity;

    public UserNameWatcher(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String currentText = activity.userNameEdit.getText().toString();
        String hintString;
        if (TextUtils.isEmpty(currentText))
            hintString = activity.getString(R.string.user_name_error3);
        else
            hintString = "";

        // The hint is replaced only when it differs, so typing into a field that already has text
        // does not reset it on every keystroke.
        if (!TextUtils.equals(hintString, activity.userNameEdit.getHint())) {
            activity.userNameEdit.setHint(hintString);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
