/*
 * Sets up the generic tab bar with four titled tabs, each with a checked and an unchecked image,
 * and selects the first one. Every constructor runs initView after the parent constructor has
 * cleared the children, so a newly built bar has exactly four tabs.
 */
package com.fenvetix.dorledex.component.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class FenvetixTabLayout extends TabLayout {
    public FenvetixTabLayout(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        // The size and color setters must come before the addTab calls, because addTab copies the
        // current values into each new tab: images are 26 by 26 dp, with a 2 dp gap above 10 sp
        // text. No listener can be set yet during construction, so checking index 0 here notifies
        // nobody.
        setImageHeight(26)
                .setImageWidth(26)
                .setTextSize(10)
                .setBottomMarginOfImage(2)
                .setTextColorStateResId(2131034556)
                .addTab
                        (new TabView.Builder()
                                .setTitle("首页")
                                .setCheckImage(new TabView.CheckImage(2131492913, 2131492914)))
                .addTab(new TabView.Builder()
                        .setTitle("收付款")
                        .setCheckImage(new TabView.CheckImage(2131492918, 2131492919)))

                .addTab(new TabView.Builder()
                        .setTitle("发现")
                        .setCheckImage(new TabView.CheckImage(2131492888, 2131492889)))

                .addTab(new TabView.Builder()
                        .setTitle("我的")
                        .setCheckImage(new TabView.CheckImage(2131492931, 2131492932)))

                .checkedByIndex(0);
    }

    public FenvetixTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FenvetixTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
