/*
 * Edit text that shows a clear icon at its right edge and empties its text when a touch is
 * released over that area. The constructor takes the right compound drawable from the layout, or a
 * default drawable, and starts with it hidden; afterTextChanged then shows it only while the text
 * is non-empty, and only after setShowClean(true) has been called.
 */
package com.common.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.common.ui.R;

/**
 * A customized edittext.
 *
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearIcon;
    public boolean showClean = false;

    public ClearEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        // Index 2 of getCompoundDrawables is the right drawable; its bounds are set here because
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without them.
        clearIcon = getCompoundDrawables()[2];

        if (clearIcon == null)
        {
            clearIcon = getResources().getDrawable(R.drawable.btn_dl_close);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIconVisible(false);
        setOnFocusChangeListener(this);

        // Show or hide the clear icon as the text changes
        addTextChangedListener(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from 10 px left of the total right padding to 10 px past the
                // inner right padding edge; with width 500, total right padding 60 and right
                // padding 20 it is 430 < x < 490.
                boolean isClean = (event.getX() > (getWidth() - getTotalPaddingRight() - 10))
                        && (event.getX() < ((getWidth() - getPaddingRight()) + 10));
                if (isClean) {
                    setText("");
                }
            }
        }

        // The event still reaches the base class, so cursor placement and focus happen as usual
        // even after clearing.
        return super.onTouchEvent(event);
    }

    /**
     * Shows or hides the clear icon.
     *
     * @param visible whether the clear icon is shown
     */
    public void setClearIconVisible(boolean visible)
    {
        Drawable right = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (showClean) {
            setClearIconVisible(s.toString().length() > 0);
        }

    }


    public void setShowClean(boolean isShow) {
        showClean = isShow;
    }
}
