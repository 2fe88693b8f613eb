/*
 * Wheel adapter whose items are the consecutive integers from minValue to maxValue. Each index
 * maps to minValue plus the index, is optionally formatted with a format string, and is shown with
 * an optional label appended.
 */
package com.fenvetix.dorledex.activity.wallet.datapick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private String label;
    private int maxValue;
    private int minValue;
    private String numberFormat;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        // A null format makes getItemText fall back to plain decimal text.
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String numberFormat) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.numberFormat = numberFormat;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        // With minValue 1990 and index 5 the value is 1995. With format "%02d", minValue 1 and
        // index 0, the text is "01".
        int value = minValue + index;
        return numberFormat != null ? String.format(numberFormat, new Object[]{Integer.valueOf(value)}) : Integer.toString(value);
    }

    @Override
    public int getItemCount() {
        // Both bounds are inclusive: minValue 1 and maxValue 12 give 12 items. A maxValue below
        // minValue gives a count of zero or less.
        return (maxValue - minValue) + 1;
    }

    @Override
    public View getItemView(int index, View view, ViewGroup viewGroup) {
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        if (view == null) {
            view = createItemView(itemResourceId, viewGroup);
        }
        TextView textView = findTextView(view, textViewId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            StringBuilder stringBuilder = new StringBuilder();
            // A null text is replaced by an empty string before the label is appended, so value 5
            // with label "h" shows "5h".
            if (text == null) {
                text = "";
            }
            textView.setText(stringBuilder.append(text).append(this.label != null ? this.label : "").toString());
            // configureTextView is applied only when itemResourceId is -1.
            if (itemResourceId == -1) {
                configureTextView(textView);
            }
        }
        return view;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
