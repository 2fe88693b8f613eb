package com.belrivio.common.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog of the old screens with one button per entry of buttonTexts. A tap reaches
 * buttonClickListener with the button's index; the listener decides whether to dismiss.
 */
public class AlertDialog extends BaseDialog implements View.OnClickListener {

    public interface OnButtonClickListener {
        void onButtonClick(AlertDialog dialog, View view, int whichButton);
    }

    public abstract static class ButtonClickListener implements OnButtonClickListener {
    }

    public TextView messageView;
    public String message;
    public String[] buttonTexts = new String[0];
    public Button[] buttons;
    public OnButtonClickListener buttonClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        root.addView(messageView);
        LinearLayout buttonRow = new LinearLayout(getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        if (buttons == null || buttons.length != buttonTexts.length) {
            buttons = new Button[buttonTexts.length];
        }
        for (int i = 0; i < buttonTexts.length; i++) {
            buttons[i] = new Button(getContext());
            buttons[i].setText(buttonTexts[i]);
            buttons[i].setTag(i);
            buttons[i].setOnClickListener(this);
            buttonRow.addView(buttons[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttonRow);
        return root;
    }

    @Override
    public void onClick(View v) {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClick(this, v, (Integer) v.getTag());
        }
    }
}
