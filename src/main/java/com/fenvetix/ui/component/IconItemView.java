package com.fenvetix.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A form row whose children come from the layout; a tap on its right icon (the last ImageView
 * child) goes to the item listener.
 */
public class IconItemView extends LinearLayout {

    public enum ItemType {
        RightIcon
    }

    public interface OnClickItemListener {
        void onClickItem(View view, ItemType type);
    }

    private OnClickItemListener itemListener;

    public IconItemView(Context context) {
        super(context);
    }

    public IconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof ImageView) {
                getChildAt(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onClickItem(v, ItemType.RightIcon);
                        }
                    }
                });
                break;
            }
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        itemListener = listener;
    }
}
