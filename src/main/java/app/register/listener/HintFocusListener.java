/*
 * Hides an EditText's hint while it is focused and puts it back when focus leaves, optionally
 * forcing the soft keyboard open on focus.
 */
package app.register.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class HintFocusListener implements View.OnFocusChangeListener {
    public boolean keyboardSuppressed = false;

    public String savedHint;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!(v instanceof EditText)) {
            return;
        }
        EditText edt = (EditText) v;
        if (hasFocus) {
            // A null hint is saved as an empty string, and the hint is cleared even when
            // keyboardSuppressed skips the keyboard.
            savedHint = (edt.getHint() == null) ? "" : edt.getHint().toString();
            edt.setHint("");
            if (keyboardSuppressed) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt, InputMethodManager.SHOW_FORCED);
        } else {
            edt.setHint(savedHint);
        }
    }
}
