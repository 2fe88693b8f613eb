package com.fenvetix.ui2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The waiting dialog of the old requests: a spinner with an optional message under it.
 */
public class ProgressDialog extends Dialog {
    public final TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setVisibility(android.view.View.GONE);
        layout.addView(messageView);
        setContentView(layout);
    }

    /**
     * Null or empty hides the message line.
     */
    public void setProgressMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
