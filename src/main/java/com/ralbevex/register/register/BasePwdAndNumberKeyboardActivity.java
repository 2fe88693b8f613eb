/*
 * Base activity that replaces the system soft keyboard with a custom numeric keypad for chosen
 * EditText fields. A field opts in by having its hashCode mapped to a maximum length in
 * maxLengthByViewHash; focus and touch events on such a field hide the system input, set the
 * keypad mode through showKeyboardFor and remember the field in focusedEditText, while losing
 * focus, the hide button or the back key dismiss it. LengthLimitWatcher caps the input and moves
 * focus on when a field is full. keypadContainer must be set before show and dismiss do anything,
 * and keyboardView and keypadHideButton are then used without null checks.
 */
package com.ralbevex.register.register;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ralbevex.register.R;
import com.belrivio.common.ui.activity.AppBaseActivity;
import com.common.ui.component.ClearEditText;

import app.register.listener.HintFocusListener;
import app.register.listener.NumericKeypad;
import app.device.info.DensityUtil2;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一的数字键盘解决方案
 */

public class BasePwdAndNumberKeyboardActivity extends
		AppBaseActivity implements View.OnFocusChangeListener,
		View.OnTouchListener {

	/**
	 * 持有的外部容器基类
	 * 在直接继承本类也可以用于切换焦点等功能
	 */
	public ViewGroup formContainer;
	/**
	 * 持有的键盘模式激活状态 与 对应按钮的最大长度
	 */
	public Map<Integer, Integer> maxLengthByViewHash = new HashMap<Integer, Integer>();
	/**
	 * 持有的Util类 会控制焦点切换时的行为
	 */
	public final HintFocusListener focusHelper = new HintFocusListener();
	/**
	 * 持有的 自定义键盘Root
	 */
	public NumericKeypad keyboardView;
	/**
	 * The field the keypad currently serves; null when dismissed, and the only field
	 * dismissKeyboardFor acts on.
	 */
	public EditText focusedEditText;
	public Button keypadHideButton;
	/**
	 * 持有的 键盘的容器
	 */
    public ViewGroup keypadContainer;
    /**
     * Optional extra action run after the hide button has closed the keypad.
     */
    public View.OnClickListener keypadHideListener;

	public Activity hostActivity;

	/**
	 * Starts with focusHelper's keyboardSuppressed flag switched on.
	 */
	@SuppressLint("UseSparseArrays")
	public BasePwdAndNumberKeyboardActivity() {
        //默认抑制键盘
        focusHelper.keyboardSuppressed=true;
    }

	@Override
	public void onClick(View view) {
		int id = view.getId();
        // Only the keypad's hide button is handled; its listener is set to this activity in
        // showKeyboardFor.
        if (id == R.id.id_keypad_hide) {
            hideKeyboard();
            if (keypadHideListener != null) {
                keypadHideListener.onClick(view);
            }
        }
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (view instanceof ClearEditText) {
			((ClearEditText) view).onFocusChange(view, hasFocus);
		}
		if(view instanceof EditText){
			focusHelper.onFocusChange(view, hasFocus);
		}

		if (hasFocus) {
			if (view instanceof EditText) {
				// Lookup is by the view's hashCode, so a field is handled here only if that hash
				// was put in maxLengthByViewHash.
				if (maxLengthByViewHash.containsKey(view.hashCode())) {
					DensityUtil2.hideSoftInput(view);
					showKeyboardFor((EditText)view,maxLengthByViewHash.get(view.hashCode()));
				}
			}
		} else {
			if (view instanceof EditText) {
				// Any EditText losing focus is passed on, but dismissKeyboardFor ignores fields
				// other than focusedEditText.
				dismissKeyboardFor((EditText)view);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the keypad and is consumed; when no keypad is showing, the normal back
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && hasKeyboardContainer() && this.isKeyboardShowing()) {
			this.hideKeyboard();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (maxLengthByViewHash.containsKey(view.hashCode())) {
			switch (motionEvent.getAction()) {
				// On down only the system input is hidden, and false is returned, so the field
				// still receives the down event.
				case MotionEvent.ACTION_DOWN:
					DensityUtil2.hideSoftInput(view);
					break;
				case MotionEvent.ACTION_UP:
					EditText editText = (EditText)view;
					showKeyboardFor(editText,
							maxLengthByViewHash.get(view.hashCode()));
					// Returning true below stops the field's own onTouchEvent from running, so a
					// ClearEditText gets the up event passed on by hand here.
					if (view instanceof ClearEditText) {
						((ClearEditText) view).onTouchEvent(motionEvent);
					}
					view.requestFocus();
					Layout layout = editText.getLayout();
					int index = 0;
					if(layout != null){
						float x = motionEvent.getX();
						x += editText.getScrollX();
						// Maps the tap to a character offset on the first line only, after adding
						// the horizontal scroll; a tap inside the text moves back one place
						// (offset 3 becomes 2), while a tap past the line's end keeps the end
						// offset.
						index = layout.getOffsetForHorizontal(0, x);
						if(index>0 && !(x > layout.getLineMax(0))){
							index--;
						}
					}
					Selection.setSelection(editText.getEditableText(), index);
					return true;
				default:
					break;
			}
		}
		return false;
	}

	public void hideKeyboard() {
		if (focusedEditText != null) {
			dismissKeyboardFor(focusedEditText);
		}
	}

	public void dismissKeyboardFor(EditText editText) {
		if (!hasKeyboardContainer()) {
			return;
		}
		// A different field losing focus leaves the keypad and focusedEditText untouched.
		if (editText.equals(focusedEditText)) {
			if(keyboardView.keypadRoot.getVisibility() == View.VISIBLE) {
				keyboardView.keypadRoot.setVisibility(View.GONE);
			}
			this.focusedEditText = null;
			this.onKeyboardVisibilityChanged(false, this.keypadContainer.getHeight());
		}

	}

	public boolean hasKeyboardContainer() {
		return this.keypadContainer != null;
	}

	public boolean isKeyboardShowing() {
		if (!this.hasKeyboardContainer()) {
			return false;
		} else if(keyboardView.keypadRoot==null){
			return View.INVISIBLE==View.VISIBLE;
		}else {
		     return keyboardView.keypadRoot.getVisibility() == View.VISIBLE;
		}
	}


	/**
	 * Text watcher that enforces maxLength on a field; inputType 1 also rejects a leading zero.
	 */
	public class LengthLimitWatcher implements TextWatcher {
		public int maxLength;
		public int inputType;

		public LengthLimitWatcher(int maxLength, int inputType) {
			this.maxLength = maxLength;
			this.inputType = inputType;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// With inputType 1 a first character of '0' clears the whole text, so typing '0' into
			// an empty field leaves it empty.
			if ((this.inputType == 1) && (editable.length()> 0) && editable.charAt(0) == '0') {
				editable.clear();
				return;
			} else {
				if (editable.length() == maxLength) {
					// Saved first because hideKeyboard sets focusedEditText to null.
					EditText temp = focusedEditText;
					hideKeyboard();
					if (BasePwdAndNumberKeyboardActivity.this.hasKeyboardContainer()) {
						// 130 is View.FOCUS_DOWN, so focus moves from the full field to the next
						// field below it inside formContainer.
						View nextView = formContainer.focusSearch(temp, 130);
						if (nextView != null) {
							nextView.requestFocus();
						}
					}
				} else if (editable.length() > maxLength) {
					// Removes the character at index maxLength; the edit fires this watcher again,
					// so text of length 8 with maxLength 6 shrinks by one per call until it
					// reaches 6, which then hides the keypad as above.
					editable.delete(maxLength, maxLength + 1);
				}

			}
		}
	}


	public void showKeyboardFor(EditText editText,int maxLength) {
		if (!this.hasKeyboardContainer()) {
			return;
		}
		// keyboardView and keypadHideButton must be set whenever keypadContainer is, since neither
		// is null-checked.
		keyboardView.setKeypadMode(editText,maxLength);
		this.focusedEditText = editText;
		this.keypadHideButton.setOnClickListener(this);
		this.onKeyboardVisibilityChanged(true, this.keypadContainer.getHeight());
	}

	/**
	 * Empty hook called after show and dismiss with the container's current height; subclasses
	 * override it to adjust their layout.
	 */
	public void onKeyboardVisibilityChanged(boolean shown, int keyboardHeight) {

	}

}
