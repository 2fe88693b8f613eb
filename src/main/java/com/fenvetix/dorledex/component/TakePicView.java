package com.fenvetix.dorledex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.dorledex.R;

/**
 * A photo slot: a camera icon with two lines of text until a photo is taken, then the photo.
 */
public class TakePicView extends FrameLayout {
    private final ImageView imageView;
    private final LinearLayout linearLayout;
    private final ImageView imageView2;
    private final TextView tvLine1;
    private final TextView tvLine2;

    public TakePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        imageView2 = new ImageView(context);
        imageView2.setImageResource(R.drawable.icon_details_prompt);
        tvLine1 = new TextView(context);
        tvLine2 = new TextView(context);
        linearLayout.addView(imageView2);
        linearLayout.addView(tvLine1);
        linearLayout.addView(tvLine2);
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getImageView2() {
        return imageView2;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public TextView getTvLine1() {
        return tvLine1;
    }

    public TextView getTvLine2() {
        return tvLine2;
    }
}
