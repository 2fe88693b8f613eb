/*
 * Grid adapter that shows a list of ads as an icon with a title, using the big or small item
 * layout chosen by the ad type. Each icon comes either from a local drawable resource or from a
 * URL loaded with Glide. Tapping the second icon logs a click event carrying the ad id and then
 * opens the ad through ActiveNativeUtils.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;

import java.util.List;

public class AdvGridAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0 and the grid shows nothing.
     */
    List<MainAdvBean> advList = null;
    Context context;

    GivenAdType adType;

    @Override
    public Object getItem(int i) {
        return getAdv(i);
    }

    public AdvGridAdapter(Context context, List<MainAdvBean> advList, GivenAdType adType2) {
        this.advList = advList;
        this.context = context;
        this.adType = adType2;
    }

    @Override
    public int getCount() {
        if (advList == null) {
            return 0;
        }
        return advList.size();
    }

    /**
     * Reads the list directly, so callers must pass a position below getCount.
     */
    public MainAdvBean getAdv(int i) {
        return advList.get(i);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // The layout is picked once per inflated view, so every cell in one adapter shares the
            // big or small layout. Inflating with a null parent ignores the grid's layout params
            // for the root view.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(adType.isBigIcon() ? R.layout.adapter_item_adv_big : R.layout.adapter_item_adv_small, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.icon2 = (ImageView) view.findViewById(R.id.iv_icon2);
            view.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder in the tag, which saves repeating the
            // findViewById lookups.
            viewHolder = (ViewHolder) view.getTag();
        }
        MainAdvBean adv = getAdv(i);
        String advImageUrl = adv.getAdvImageUrl();
        String title = adv.getTitle();
        if (advImageUrl.contains("drawable://")) {
            viewHolder.icon.setImageResource(Integer.valueOf(advImageUrl.split("drawable://")[1]));
        } else if (!TextUtils.isEmpty(advImageUrl)) {
            // pic_zw is shown both while loading and when the load fails. An empty URL skips this
            // branch, so the icon keeps whatever image it had.
            Glide.with(context).load(advImageUrl).placeholder(R.drawable.pic_zw).error(R.drawable.pic_zw).into(viewHolder.icon);
        }
        viewHolder.title.setText(title);
        // The listener is replaced on every bind so that a recycled view opens the ad for its
        // current position.
        viewHolder.icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainAdvBean adv = getAdv(i);
                // The event name is the fixed prefix "广告点击" followed by the ad id, so each ad is
                // counted separately.
                DorledexStatisticManager.getInstance().onEvent("广告点击" + adv.getAdvId(), context);
                ActiveNativeUtils.getInstance().openAdv(context, adv);
            }
        });
        return view;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable if the list changes.
        return (long) i;
    }

    private class ViewHolder {
        ImageView icon;
        ImageView icon2;
        TextView title;

        private ViewHolder() {
        }
    }
}
