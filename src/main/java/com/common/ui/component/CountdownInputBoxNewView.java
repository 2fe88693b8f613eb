/*
 * Compound view pairing a verification-code input with a send button whose label counts down while
 * a timer runs. The constructor inflates the layout, then limits the input to six digits and turns
 * on its clear icon. The button's enabled state comes from two pieces of shared state: the
 * verifyCodeEnabled flag set by callers, and whether timer exists and is running.
 * setVerifyCodeButtonEnable and resetButton both read them, so the button turns on only when the
 * caller allows it and no countdown is in progress.
 */
package com.common.ui.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.ui.R;

/**
 * <p>View containing editText,button<p/>
 */
public class CountdownInputBoxNewView extends LinearLayout {
	public Context context;
	public ClearEditText verifyCodeEdit;
	public Button verifyCodeButton;
	/**
	 * Caller-controlled permission to enable the button, kept so that a finished or cancelled
	 * countdown restores the right state.
	 */
	public boolean verifyCodeEnabled;
	public VerifyCodeTimer timer;

	public CountdownInputBoxNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.ui_cutdown_eidt_new, this);

		verifyCodeEdit = (ClearEditText) findViewById(R.id.plat_activity_input_verifycode_edittext);
		verifyCodeButton = (Button) findViewById(R.id.plat_activity_input_get_verifycode_button);

		setEditHint(R.string.ui_SMS_verifyCode);

		/**<p>删除按钮*/
		verifyCodeEdit.setShowClean(true);
		setEditLength(6);
		setEditInputType(InputType.TYPE_CLASS_NUMBER);
	}

	public class VerifyCodeTimer extends CountDownTimer {

		public boolean running = false;

		/**
		 * @param millisInFuture    总时间
		 * @param countDownInterval 回调间隔
		 */
		public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			resetButton();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left, rounded down: 59500 ms gives 59.
			verifyCodeButton.setText(String.format((context.getString(R.string.ui_count_prompt2)), millisUntilFinished / 1000));
		}

		/**
		 * Restores the resend label and re-applies verifyCodeEnabled rather than enabling the
		 * button unconditionally.
		 */
		public final void resetButton() {
			if (verifyCodeEnabled) {
				verifyCodeButton.setEnabled(true);
			} else {
				verifyCodeButton.setEnabled(false);
			}
			verifyCodeButton.setText(context.getResources().getString(R.string.again_send));
			running = false;
		}

	}

	public void cancelCountdown() {
		// Does nothing unless a timer is running; afterwards timer is null, so
		// setVerifyCodeButtonEnable treats the countdown as over.
		if (timer != null && timer.running) {
			timer.running = false;
			timer.resetButton();
			timer.cancel();
			timer = null;
		}
	}

	public Button getVerifyCodeButton() {
		return verifyCodeButton;
	}

	public String getVerifyCodeText() {
		return verifyCodeEdit.getText().toString().trim();
	}

	public EditText getVerifycodeEdit() {
		return verifyCodeEdit;
	}

	public void setEditHint(CharSequence hint) {
		verifyCodeEdit.setHint(hint);
	}

	public void setEditInputType(int inputType) {
		verifyCodeEdit.setInputType(inputType);
	}

	public void setEditLength(int length) {
		// Replaces any existing input filters with a single length filter.
		verifyCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}

	public void setEditTextChangeListener(TextWatcher l) {
		verifyCodeEdit.addTextChangedListener(l);
	}

	public void setGetVerifyCodeListener(View.OnClickListener listener) {
		// A null listener is ignored, leaving any earlier click listener in place.
		if(listener == null){
			return;
		}
		verifyCodeButton.setOnClickListener(listener);
	}

	public void setHintTextColor(int hintTextColor) {
		verifyCodeEdit.setHintTextColor(hintTextColor);
	}

	public void setVerifyCodeButtonColor(int verifyCodeButtonColor) {
		verifyCodeButton.setTextColor(verifyCodeButtonColor);
	}

	public void setVerifyCodeButtonEnable(boolean isEnable) {
		this.verifyCodeEnabled = isEnable;
		if ((((timer == null) || (!timer.running))) && (verifyCodeEnabled)) {
			verifyCodeButton.setEnabled(true);
		} else {
			verifyCodeButton.setEnabled(false);
		}
	}

	public void setEditHint(int resid) {
		verifyCodeEdit.setHint(resid);
	}
}
