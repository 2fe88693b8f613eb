/*
 * Builds a compound view of an icon and a title, read from the iconTextView styleable attributes
 * and shown in layout_icontextview, which is inflated into this layout.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.dorledex.R;

public class IconTextView extends LinearLayout {
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.iconTextView);
        // Falls back to logo_new_2 when the icon attribute is absent; a missing title leaves the
        // text null.
        int icon = a.getResourceId(R.styleable.iconTextView_iconres, R.drawable.logo_new_2);
        String title = a.getString(R.styleable.iconTextView_title);
        // The values are read out first because a TypedArray must not be used after recycle.
        a.recycle();
        setIconAndTitle(context, icon, title);

    }

    private void setIconAndTitle(Context context, int icon, String title) {
        LayoutInflater factory = LayoutInflater.from(context);
        // Attaching to this adds the inflated content directly as children of the layout.
        View view = factory.inflate(R.layout.layout_icontextview, this, true);
        ImageView icon_iv = (ImageView) view.findViewById(R.id.iv_icon);
        TextView title_tv = (TextView) view.findViewById(R.id.tv_title);
        icon_iv.setImageResource(icon);
        title_tv.setText(title);
    }
}
