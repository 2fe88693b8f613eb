/*
 * Shrinks a TextView's font after each edit so the measured text fits between the view's paddings.
 * The constructor fixes a starting size and a floor of 10. afterTextChanged measures with the
 * view's paint and steps the size down by one until the text fits or reaches the floor.
 */
package app.common.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class AutoSizeTextWatcher implements TextWatcher {

    public TextView textView;
    public Context context;
    public float currentTextSize;
    public float minTextSize;
    public Paint paint;

    public AutoSizeTextWatcher(Context context, TextView textView) {
        this.textView = textView;
        this.context = context;
        paint = textView.getPaint();
        //获取当前的TextSize
        currentTextSize = textView.getTextSize();

        // Any starting size outside 10 to 14 is replaced by 14, so a 20 becomes 14.
        if (currentTextSize < 10 || currentTextSize > 14) {
            currentTextSize = 14;
        }
        minTextSize = 10;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String currentText = s.toString();
        int textViewWidth = textView.getWidth();
        // Empty text or a view not yet laid out (width 0) leaves the size untouched.
        if ("".equals(currentText) || textViewWidth <= 0) {
            return;
        }
        //获取内容的宽度
        int textWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        //获得当前textSize画笔的宽度
        paint.setTextSize((int) (currentTextSize * context.getResources().getDisplayMetrics().density + 0.5f));
        float textWidthNoPadding = paint.measureText(currentText);
        // Every call starts again from currentTextSize, so deleting characters lets the size grow
        // back.
        float tempTextSize = currentTextSize;
        float tempMinTextSize = minTextSize;

        //判断要调整的字体，直至 textWidthNoPadding小于textWidth
        while (tempTextSize > minTextSize && textWidthNoPadding >= textWidth) {
            tempTextSize -= 1;
            if (tempTextSize <= tempMinTextSize) {
                tempTextSize = tempMinTextSize;
                break;
            }
            paint.setTextSize((int) (tempTextSize * context.getResources().getDisplayMetrics().density + 0.5f));

            textWidthNoPadding = paint.measureText(currentText);
        }

        textView.setTextSize(tempTextSize);
    }
}
