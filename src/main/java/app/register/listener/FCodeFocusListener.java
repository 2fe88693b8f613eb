/*
 * When the view is clicked, focus moves to the edit_f_code field and the soft keyboard is forced
 * open, but only while that field is enabled.
 */
package app.register.listener;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;

public class FCodeFocusListener implements View.OnClickListener {
    public final MerchantRegisterActivity activity;

    public FCodeFocusListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText editText = activity.findViewById(R.id.edit_f_code);
        if (editText.isEnabled()) {
            // The field is made focusable before requestFocus, because a view that is not
            // focusable ignores the request.
            editText.setFocusable(true);
            editText.requestFocus();
            activity.inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
