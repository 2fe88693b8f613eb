/*
 * Shows two side-by-side promotional images for the home or integral ad type and opens the tapped
 * ad. bindAdvData overlays ads parsed from a JSON object onto the default slots from
 * DefaultAdvManage, keeping only ads whose 1-based index falls inside the slot list. It then draws
 * each slot into the image view at that index and stores the ad as the view's tag. onClick reads
 * that tag back and hands it to ActiveNativeUtils. Image sizes are set once at construction from
 * the screen width.
 */
package com.fenvetix.dorledex.component;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.adapter.DefaultAdvManage;
import com.fenvetix.dorledex.common.Parameters;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;
import com.fenvetix.dorledex.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页广告位批推view
 */
public class HomeGivenAdView extends FrameLayout implements View.OnClickListener {
    private View view;
    private Context context;
    private ImageView leftImage;
    private ImageView rightImage;
    /**
     * Slots tied to image views by ad index; the default ads are put in here before parsed ads
     * overwrite positions.
     */
    private List<MainAdvBean> advSlots = new ArrayList<>();
    /**
     * Ads parsed for the current type, held here before merging.
     */
    private List<MainAdvBean> list = new ArrayList<>();
    /**
     * Image views in index order: index 1 is the left image and index 2 the right.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public HomeGivenAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HomeGivenAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null root drops the layout root's layout attributes, so match-parent
        // width and wrap-content height are set explicitly before adding it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_given_ad, null);
        leftImage = (ImageView) view.findViewById(R.id.iv_butten_left);
        rightImage = (ImageView) view.findViewById(R.id.iv_butten_right);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        imageViews.add(leftImage);
        imageViews.add(rightImage);

        ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lParams);
        this.addView(view);

        // Called from both constructors, so the view must be created with an Activity context for
        // the cast inside.
        adjustImageSize();
    }

    public void bindAdvData(String advJsonData, GivenAdType adType) {
        resetAdvs();
        DefaultAdvManage.getInstance().getAdvsByType(advSlots, adType);
        JSONObject advs = null;
        try {
            advs = new JSONObject(advJsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the JSON failed to parse, advs is null and only the default slots are drawn.
        switch (adType) {
            case HOME_HD:
                if (advs != null && advs.has("HOME_HD")) {
                    LogUtil.d("HomeGivenAdView", advs.optString("HOME_HD"));
                    list.addAll(JSON.parseArray(advs.optString("HOME_HD"), MainAdvBean.class));
                }
                break;
            case INTEGRAL_HD:
                if (advs != null && advs.has("JF_HD")) {
                    LogUtil.d("HomeGivenAdView", advs.optString("JF_HD"));
                    list.addAll(JSON.parseArray(advs.optString("JF_HD"), MainAdvBean.class));
                }
                break;
            default:
                break;
        }
        for (int i = 0; i < list.size(); i++) {
            MainAdvBean adv = list.get(i);
            int idx = adv.getAdvAdIdx() - 1;
            // Parsed ads never add slots here: with two slots, an ad at index 3 is dropped,
            // whereas the grid view appends it.
            if (idx >= 0 && idx < advSlots.size()) {
                advSlots.set(idx, adv);
            }
        }
        for (int j = 0; j < advSlots.size(); j++) {
            MainAdvBean adv = advSlots.get(j);
            // The image view is picked by the slot ad's own index, so every ad in advSlots needs
            // an index of 1 or 2.
            ImageView view = imageViews.get(adv.getAdvAdIdx() - 1);
            if (adv.getAdvImageUrl().contains("drawable://")) {
                view.setBackgroundResource(Integer.valueOf((adv.getAdvImageUrl().split("drawable://")[1])));
            } else if (!TextUtils.isEmpty(adv.getAdvImageUrl())) {
                Glide.with(context).load(adv.getAdvImageUrl()).
                        placeholder(R.drawable.integral_bg).
                        error(R.drawable.integral_bg).
                        into(view);
            }
            // onClick reads this tag, so each image opens the ad from the latest bind.
            view.setTag(R.id.tag, adv);
        }
    }

    public void resetAdvs() {
        list.clear();
        advSlots.clear();

        // Clearing tags keeps a view that gets no slot on rebind from opening an earlier ad.
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setTag(R.id.tag, null);
        }
    }

    @Override
    public void onClick(View v) {
        MainAdvBean adv = (MainAdvBean) v.getTag(R.id.tag);
        ActiveNativeUtils.getInstance().openAdv(context, adv);
    }


    /**
     * 按屏幕的实际宽高调整图片大小
     */
    private void adjustImageSize() {
        // Runs before Parameters.screenWidth is read below.
        ScreenUtil.initScreenSize((Activity) getContext());
        int itemwidth = (int) getContext().getResources().getDimension(R.dimen.padding_47);
        int statedWidth = (Parameters.screenWidth - itemwidth) / 2;
        // Keeps a 164:72 aspect ratio: a 1080 screen with a 60 px margin gives (1080 - 60) / 2 =
        // 510 wide and 510 * 72 / 164 = 223 high after integer division.
        int statedHeight = statedWidth * 72 / 164;

        ViewGroup.LayoutParams lp = leftImage
                .getLayoutParams();
        lp.height = statedHeight;
        lp.width = statedWidth;
        leftImage.setLayoutParams(lp);
        // Both images share the same LayoutParams object, so they always get equal sizes.
        rightImage.setLayoutParams(lp);
    }

}
