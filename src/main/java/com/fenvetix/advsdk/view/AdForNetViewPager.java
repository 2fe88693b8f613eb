/*
 * Ad ViewPager fed by LiveData. dataObserver refills adShowDataList in place, rebuilds and
 * refreshes the adapter, redraws the page pointers on the pager held by the success listener, and
 * reports an empty result to the curtain listener. The setters forward styling and listeners to
 * the adapter, which this class never assigns, so it must be set before any setter runs or data
 * arrives.
 */
package com.fenvetix.advsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Px;
import androidx.lifecycle.Observer;

import com.fenvetix.advsdk.R;
import com.fenvetix.advsdk.adapter.AdViewPagerAdapter;
import com.fenvetix.advsdk.bean.AdShowData;

import app.ad.splash.AdViewPagerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Filename: AdForNetViewPager
 * @Description: 次继承ViewPager, 保持数据list的同一性
 */
public class AdForNetViewPager extends AdViewPager {
    public AdViewPagerAdapter adapter;
    public List<AdShowData> adShowDataList = new ArrayList<>();

    public AdForNetViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(@Px int radius) {
        // The radius is kept in errorRes, which dataObserver reapplies through setCornerRadius
        // after each rebuild.
        adapter.errorRes = radius;
        adapter.setCornerRadius(radius);
    }

    public void setBackResource(@DrawableRes int backResource) {
        adapter.emptyImageRes = backResource;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置轮播图的错误图
     */
    public void setErrorRes(@DrawableRes int errorRes) {
        adapter.placeholderRes = errorRes;
        adapter.notifyDataSetChanged();
    }

    public void setOnDateSuccess(LKLAdViewPager.OnDateSuccessListener onDateSuccessListener) {
        this.onDateSuccessListener = onDateSuccessListener;
    }

    public LKLAdViewPager.OnDateSuccessListener onDateSuccessListener;

    public void setOnAdViewPagerClick(LKLAdViewPager.AdClickListener clickListener) {
        adapter.clickListener = clickListener;
    }

    public interface CurtainListener {
        void onCurtainShow(boolean isShow);

    }

    public CurtainListener curtainListener;

    public void setOnCurtainInterface(CurtainListener curtainListener) {
        // The listener goes to both the adapter and this view; this view's copy is used only for
        // the empty-data report.
        adapter.loadCallback = curtainListener;
        this.curtainListener = curtainListener;
    }

    public Observer<List<AdShowData>> dataObserver = new Observer<List<AdShowData>>() {
        @Override
        public void onChanged(List<AdShowData> datas) {
            // Clearing and refilling keeps the same list object, so holders of adShowDataList see
            // the new items without needing a new reference.
            AdForNetViewPager.this.adShowDataList.clear();
            AdForNetViewPager.this.adShowDataList.addAll(datas);
            adapter.createViews(adapter.context, adapter.ads);
            adapter.notifyDataSetChanged();
            adapter.setCornerRadius(adapter.errorRes);

            if (null != onDateSuccessListener) {
                int size = adShowDataList.size();
                // onDateSuccessListener must be an AdViewPagerListener, or this cast throws.
                LKLAdViewPager pager = ((AdViewPagerListener) onDateSuccessListener).pager;
                // With 0 or 1 items the pointer row is hidden and its children are left as they
                // were; pageCount is updated only when there are 2 or more.
                if (size <= 1) {
                    pager.pointerLayout.setVisibility(View.GONE);
                } else {
                    // one pointer per page, the first one selected
                    pager.pointerLayout.setVisibility(View.VISIBLE);
                    pager.pointerLayout.removeAllViews();
                    pager.pageCount = size;
                    for (int index = 0; index < size; index++) {
                        ImageView pointer = new ImageView(pager.getContext());
                        pointer.setImageResource(R.drawable.select_ad_pointer);
                        // The pointer size is read from the dimension once, then reused for later
                        // pointers and later updates.
                        if (pager.pointerSize == 0) {
                            pager.pointerSize = (int) pager.getContext().getResources().getDimension(R.dimen.lkl_adv_x4);
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pager.pointerSize, pager.pointerSize);
                        // Both side margins use the same dimension, so neighbouring pointers are
                        // two margins apart. For 3 items the row holds 3 views, with the first one
                        // selected.
                        params.rightMargin = params.leftMargin = (int) pager.getContext().getResources()
                                .getDimension(R.dimen.lkl_adv_x3);
                        if (index == 0) {
                            pointer.setSelected(true);
                        }
                        pager.pointerLayout.addView(pointer, params);
                    }
                }
            }
            // Only an empty list triggers onCurtainShow(false); a non-empty list makes no curtain
            // call here.
            if (null != curtainListener && datas.size() == 0) {
                curtainListener.onCurtainShow(false);
            }
        }
    };
}
