package com.fenvetix.dorledex.activity.dorledex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.component.AdForIntenetViewPager;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;
import com.fenvetix.platform.bean.AdvBean;

import java.util.List;

/**
 * The pages of an old banner: each ad's picture over the slot's background; a tap opens the ad,
 * and the curtain listener hears when the first page's picture has loaded.
 */
public class AdViewpageAdapter extends PagerAdapter {
    private final Context context;
    private final List<AdvBean> advList;
    private final AdDownloadManager.adType adType;
    private AdForIntenetViewPager.onCurtainInterface curtainListener;

    public AdViewpageAdapter(Context context, List<AdvBean> advList, AdDownloadManager.adType adType) {
        this.context = context;
        this.advList = advList;
        this.adType = adType;
    }

    @Override
    public int getCount() {
        return advList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final AdvBean adv = advList.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(adv.getImagePath()).placeholder(adType.getDrawableRes())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The curtain (a pulled-down ad) shows once its first page has loaded.
                        if (position == 0 && curtainListener != null) {
                            curtainListener.onCurtainChange(true);
                        }
                        return false;
                    }
                }).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveNativeUtils.getInstance().openAdv(context, adv);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Lets go of the pages' pictures before the pager takes a new adapter. */
    public void clear() {
        Glide.get(context).clearMemory();
    }

    public void setOnCurtainInterface(AdForIntenetViewPager.onCurtainInterface listener) {
        curtainListener = listener;
    }
}
