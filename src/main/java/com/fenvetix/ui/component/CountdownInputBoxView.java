package com.fenvetix.ui.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A verification-code row: title, code input and a "get code" button that counts down 60 seconds
 * after a code was sent.
 */
public class CountdownInputBoxView extends LinearLayout {
    private static final int SECONDS = 60;
    private final TextView titleView;
    private final EditText codeEdit;
    private final TextView codeButton;
    private CountDownTimer timer;

    public CountdownInputBoxView(Context context) {
        this(context, null);
    }

    public CountdownInputBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        codeEdit = new EditText(context);
        codeButton = new TextView(context);
        codeButton.setText("获取验证码");
        codeButton.setPadding(16, 8, 16, 8);
        addView(titleView);
        addView(codeEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(codeButton);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setEditLength(int length) {
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setEditInputType(int type) {
        codeEdit.setInputType(type);
    }

    public void setGetVerifyCodeListener(OnClickListener listener) {
        codeButton.setOnClickListener(listener);
    }

    public TextView getVerfyCodeButton() {
        return codeButton;
    }

    public EditText getVerifycodeEdit() {
        return codeEdit;
    }

    /** Disables the button and shows the seconds left until another code may be asked for. */
    public void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        codeButton.setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText("重新获取");
            }
        }.start();
    }
}
