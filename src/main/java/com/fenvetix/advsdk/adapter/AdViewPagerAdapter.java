/*
 * Feeds a ViewPager with one image page per ad, built up front in createViews, plus one extra page
 * that repeats the first ad when there are two or more ads. instantiateItem attaches the prebuilt
 * view for a position and loads the ad image with Glide. It also wires a click that asks AdManager
 * for the click URL and forwards the result to clickListener. The first load result of page 0,
 * success or failure, is reported once through loadCallback, guarded by notifyPending.
 */
package com.fenvetix.advsdk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvetix.advsdk.R;
import com.fenvetix.advsdk.bean.AdClickBean;
import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.view.AdForNetViewPager;
import com.fenvetix.advsdk.view.CustomRoundAngleImageView;
import com.fenvetix.advsdk.view.LKLAdViewPager;

import app.adv.core.AdManager;
import app.adv.callback.ClickUrlCallback;

import java.util.ArrayList;
import java.util.List;

public class AdViewPagerAdapter extends PagerAdapter {
    public List<AdShowData> ads = null;
    public List<ImageView> imageViews = new ArrayList<>();
    public LKLAdViewPager.AdClickListener clickListener;
    public Context context;

    /**
     * Cleared by the first page-0 load result, so onCurtainShow fires at most once unless this is
     * set back to true from outside.
     */
    public boolean notifyPending = true;
    public AdForNetViewPager.CurtainListener loadCallback = null;

    public int errorRes = 0;
    /**
     * Image shown on a page that has no ad to display.
     */
    public int emptyImageRes = 0;
    /**
     * Used for both the placeholder and the error image; 0 falls back to lkl_adv_ad_bg.
     */
    public int placeholderRes = 0;

    /**
     * The cast holds because createViews only inflates CustomRoundAngleImageView pages.
     */
    public void setCornerRadius(int cornerRadius){
        for(ImageView imageView : imageViews){
            ((CustomRoundAngleImageView)imageView).setRadius(cornerRadius);
        }

    }

    public AdViewPagerAdapter(Context context, List<AdShowData> ads) {
        // Views are built from the arguments, so this works even though the fields are assigned
        // afterwards.
        createViews(context,ads);
        this.context = context;
        this.ads = ads;
    }


    public void createViews(Context context,List<AdShowData> ads){
        // Clearing first lets createViews be called again for a new ad list without keeping the
        // old pages.
        imageViews.clear();
        // Zero or one ad gives a single page, which instantiateItem fills with the empty image or
        // with that one ad.
        if(ads.size() <= 1){
            CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) LayoutInflater.from(context).inflate(R.layout.lkl_ad_imag,null,false);
            imageViews.add(imageView);
        }else{
            // one extra page beyond the ad count
            for(int i=0;i<=ads.size();i++){
                // For example, 3 ads run i from 0 to 3 and give four pages, which matches the
                // extra last page handled in instantiateItem.
                CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) LayoutInflater.from(context).inflate(R.layout.lkl_ad_imag,null,false);
                imageViews.add(imageView);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); // 移除页卡
    }

    // 获得页卡数
    @Override
    public int getCount() {
        return imageViews == null ? 0 : imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position indexes the prebuilt views, so it must stay below getCount.
        ImageView imageView = imageViews.get(position);
        container.addView(imageView); // 添加页卡
        AdShowData showData = null;
        int showSize = ads.size();
        // With no ads, the page gets no data. With one ad, it shows ad 0. Otherwise each page
        // shows the ad at its own position, except the last page.
        switch (showSize){
            case 0:
                break;
            case 1:
                showData = ads.get(0);
                break;
            default:
                // the extra last page shows the first ad again
                if(position == ads.size()){
                    // For example, with 3 ads, pages 0 to 2 show ads 0 to 2 and page 3 shows ad 0
                    // again.
                    showData = ads.get(0);
                }else{
                    showData = ads.get(position);
                }
                break;
        }


        // Pages without an ad get the fallback image and are made non-clickable, so a listener
        // left from an earlier bind of this reused view does not fire.
        if(showData == null){
            imageView.setImageResource(emptyImageRes);
            imageView.setClickable(false);
            return imageView;
        }
        imageView.setClickable(true);
        Glide.with(context)
                .load(showData.getImageUrl())
                .placeholder(placeholderRes != 0 ? placeholderRes : R.drawable.lkl_adv_ad_bg)
                .error(placeholderRes !=0 ? placeholderRes : R.drawable.lkl_adv_ad_bg)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only page 0 reports, and only once. Both callbacks return false, so
                        // Glide still places the loaded or error image itself.
                        if(notifyPending && position == 0 && loadCallback != null) {
                            notifyPending = false;
                            loadCallback.onCurtainShow(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(notifyPending && position == 0 && loadCallback != null) {
                            notifyPending = false;
                            loadCallback.onCurtainShow(true);
                        }
                        return false;
                    }
                }).into(imageView);
        // Copied into a final local so the anonymous click listener can capture it.
        final AdShowData clickData = showData;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().getClickUrl(clickData.getKey(), new ClickUrlCallback() {
                    @Override
                    public void onResult(AdClickBean bean) {
                        if(clickListener != null){
                            clickListener.onAdClick(bean);
                        }
                    }
                });
            }
        });

        return imageView;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the ImageViews themselves, since instantiateItem returns the view as its key
        // object.
        return view == object;
    }
}
