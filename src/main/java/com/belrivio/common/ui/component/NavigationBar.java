package com.belrivio.common.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Top bar of the old screens: a back button on the left, the title (with an optional image after
 * it) in the middle and an action button on the right. A tap on any of them reaches the listener
 * with the item tapped.
 */
public class NavigationBar extends RelativeLayout implements View.OnClickListener {

    public enum NavigationBarItem {
        back, title, titleImg, action, close
    }

    public interface OnNavBarClickListener {
        void onNavBarItemClick(NavigationBarItem item);
    }

    public TextView backButton;
    public TextView titleView;
    public ImageView titleImgView;
    public TextView actionButton;
    public OnNavBarClickListener listener;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        backButton = new TextView(context);
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        backButton.setPadding(pad, 0, pad, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backButton, backParams);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleImgView = new ImageView(context);
        titleImgView.setVisibility(GONE);
        titleLayout.addView(titleView);
        titleLayout.addView(titleImgView);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleLayout, titleParams);

        actionButton = new TextView(context);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setPadding(pad, 0, pad, 0);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        actionParams.addRule(CENTER_VERTICAL);
        addView(actionButton, actionParams);

        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        titleImgView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == backButton) {
            listener.onNavBarItemClick(NavigationBarItem.back);
        } else if (v == titleImgView) {
            listener.onNavBarItemClick(NavigationBarItem.titleImg);
        } else if (v == titleView) {
            listener.onNavBarItemClick(NavigationBarItem.title);
        } else if (v == actionButton) {
            listener.onNavBarItemClick(NavigationBarItem.action);
        }
    }

    public void setOnNavBarClickListener(OnNavBarClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /** The image after the title; tapping it reports titleImg. */
    public void setTitleImgDrawable(int resId) {
        titleImgView.setImageResource(resId);
        titleImgView.setVisibility(VISIBLE);
    }

    public void setTitleImgLeftPadding(int padding) {
        titleImgView.setPadding(padding, 0, 0, 0);
    }

    public TextView getBackButton() {
        return backButton;
    }

    public void setBackText(String text) {
        backButton.setText(text);
    }

    public void setBackBtnTextColor(int color) {
        backButton.setTextColor(color);
    }

    public void setBackBtnVisibility(int visibility) {
        backButton.setVisibility(visibility);
    }

    /** The back arrow, drawn before the back text. */
    public void setBackButtonBackground(int resId) {
        backButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setActionBtnText(String text) {
        actionButton.setText(text);
        actionButton.setVisibility(VISIBLE);
    }

    public void setActionBtnTextColor(ColorStateList colors) {
        actionButton.setTextColor(colors);
    }

    public void setActionBtnBackground(int resId) {
        actionButton.setBackgroundResource(resId);
        actionButton.setVisibility(VISIBLE);
    }

    public void setActionBtnVisibility(int visibility) {
        actionButton.setVisibility(visibility);
    }

    public void setNavBackground(int resId) {
        setBackgroundResource(resId);
    }
}
