package com.fenvetix.dorledex.activity.keyboard;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;

/**
 * Base of the old input screens: their input fields report focus changes to the screen
 * (onFocusChange), where card numbers are formatted and looked up.
 */
public abstract class BasePwdAndNumberKeyboardActivity extends AppBaseActivity implements View.OnFocusChangeListener {
    private View.OnClickListener keyboardHideListener;

    /** Hooks every input field of the screen to onFocusChange; call it once the views are set up. */
    protected void setupUserInfo() {
        hookInputs(getWindow().getDecorView());
    }

    private void hookInputs(View view) {
        if (view instanceof EditText) {
            view.setOnFocusChangeListener(this);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hookInputs(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Hooks the screen's fields to onFocusChange and its keypad's hide key (if the layout has one)
     * to the screen's onClick.
     */
    protected void initKeyboard() {
        setupUserInfo();
        View hide = findViewById(R.id.id_keypad_hide);
        if (hide != null) {
            hide.setOnClickListener(keyboardHideListener != null ? keyboardHideListener : this);
        }
    }

    /** What the keypad's hide key does instead of the screen's onClick; set before initKeyboard. */
    protected void setKeyboardHideListener(View.OnClickListener listener) {
        keyboardHideListener = listener;
    }

    /** The keypad serves the focused input field: it shows while one has focus. */
    protected boolean isKeyboardShowing() {
        return getCurrentFocus() instanceof EditText;
    }

    /** Hides the keypad of the focused field as its hide key does; false when none showed. */
    protected boolean hideKeyboard() {
        View focused = getCurrentFocus();
        if (!(focused instanceof EditText)) {
            return false;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        if (keyboardHideListener != null) {
            keyboardHideListener.onClick(focused);
        }
        return true;
    }

    /** A digits-only field of at most max characters. */
    protected void bindNumberInput(EditText editText, int min, int max) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        setInputLimit(editText, min, max);
    }

    /** Lets the field take at most max characters. */
    protected void setInputLimit(EditText editText, int min, int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
