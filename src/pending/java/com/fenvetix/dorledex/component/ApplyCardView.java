/*
 * Card of four ad images laid out by view_apply_card. Both constructors inflate the layout,
 * collect the four images in the order top-left, top-right, small-left, small-right, and register
 * this view as their click listener. A click reads the MainAdvBean stored on the clicked image
 * under R.id.tag and hands it to ActiveNaviUtils.navigate. That call casts the construction
 * context to AppBaseActivity, so the card must be created with such an activity.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.ActiveNaviUtils;
import com.fenvetix.dorledex.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyCardView extends FrameLayout implements View.OnClickListener {
    private ImageView topLeftImage;
    private ImageView topRightImage;
    private ImageView smallLeftImage;
    private ImageView smallRightImage;
    private List<MainAdvBean> list = new ArrayList<>();
    private List<MainAdvBean> mainAdvList = new ArrayList<>();
    private View view;
    /**
     * Kept from construction for the activity cast in onClick.
     */
    private Context context;
    /**
     * Holds the four images in the order they are added in initView.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public ApplyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ApplyCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so explicit MATCH_PARENT by WRAP_CONTENT params are set
        // before it is added.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_apply_card, null);
        topLeftImage = (ImageView) view.findViewById(R.id.iv_ad_top_left);
        topRightImage = (ImageView) view.findViewById(R.id.iv_ad_top_right);
        smallLeftImage = (ImageView) view.findViewById(R.id.iv_card_small_left);
        smallRightImage = (ImageView) view.findViewById(R.id.iv_card_small_right);
        topLeftImage.setOnClickListener(this);
        topRightImage.setOnClickListener(this);
        smallLeftImage.setOnClickListener(this);
        smallRightImage.setOnClickListener(this);
        imageViews.add(topLeftImage);
        imageViews.add(topRightImage);
        imageViews.add(smallLeftImage);
        imageViews.add(smallRightImage);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        addView(view);
    }


    @Override
    public void onClick(View v) {
        // An image with no tag under R.id.tag yields null, which is passed on as is.
        MainAdvBean mainAdvBean = (MainAdvBean) v.getTag(R.id.tag);
        ActiveNaviUtils.navigate((AppBaseActivity) context,mainAdvBean);

    }
}
