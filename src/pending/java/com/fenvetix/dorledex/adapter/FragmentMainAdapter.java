/*
 * Shows one category of ReferBean articles (BKXX, YKGL, JCHD or KZX) in a RecyclerView, with an
 * optional header, footer and empty view. loadData parses a JSON object whose keys name the
 * categories into four lists. updateDisplayList then copies the list for the current referType
 * into displayList and notifies. getItemCount and getItemViewType together decide which positions
 * are header, footer, empty or normal rows, and getRealPosition maps adapter positions back into
 * displayList. Rows and the header store their bean as an image tag so their click handlers can
 * navigate to it.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.ReferBean;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.ActiveNaviUtils;
import com.fenvetix.dorledex.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ReferBean> displayList = new ArrayList<>();
    private List<ReferBean> bkxxList = new ArrayList<>();
    private List<ReferBean> ykglList = new ArrayList<>();
    private List<ReferBean> jchdList = new ArrayList<>();
    private List<ReferBean> kzxList = new ArrayList<>();

    private Context context;
    private View footerView;
    private View headerView;
    private View mEmptyView;
    /**
     * View type codes compared by onCreateViewHolder, onBindViewHolder and getItemViewType.
     */
    private int normalType = 0;
    private int headerType = 1;
    private int footerType = 2;
    private int emptyType = 3;

    public enum ReferType {
        BKXX,
        YKGL,
        JCHD,
        KZX
    }

    /**
     * Set only in the constructor, so each adapter instance shows a single category for its
     * lifetime.
     */
    private ReferType referType = ReferType.BKXX;

    public FragmentMainAdapter(Context context, String response, ReferType referType) {
        this.context = context;
        this.referType = referType;
        // Data is parsed and notified from the constructor, before the adapter is attached. A
        // header is added afterwards through addHeaderView.
        loadData(response);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the header, footer and empty types only when the matching view
        // is non-null, so these branches never wrap a null view.
        if (viewType == headerType) {
            return new HeaderViewHolder(headerView);
        }
        if (viewType == emptyType) {
            // The empty and footer views reuse ViewHolder, whose lookups may find none of the item
            // ids. This does no harm because onBindViewHolder returns early for both types.
            return new ViewHolder(mEmptyView);
        }
        if (viewType == footerType) {
            return new ViewHolder(footerView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_main, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == footerType) {
            return;
        }
        if (viewType == emptyType) {
            return;
        }
        if (viewType == headerType) {
            //开支向头布局没有顶部广告
            if (referType == ReferType.KZX) {
                return;
            }
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // With no data the header hides its content block instead of being removed.
            if (displayList.size() == 0) {
                headerHolder.view.setVisibility(View.GONE);
            } else {
                headerHolder.view.setVisibility(View.VISIBLE);
                // position is 0 here, so the header shows bean 0. For categories other than KZX,
                // getRealPosition does not shift positions, so rows 1 onward show beans 1 onward
                // and bean 0 appears only in the header.
                final ReferBean bean = displayList.get(position);
                headerHolder.title.setText(bean.getTitle());
                headerHolder.praiseText.setText(bean.getLikeCount() + "");
                headerHolder.imageView.setTag(R.id.tag, bean);
                headerHolder.eyeText.setText(bean.getReadCount() + "");
                Glide.with(context).load(bean.getImagePath())
                        .placeholder(R.drawable.given_ad_bg)
                        .error(R.drawable.given_ad_bg)
                        .into(new SimpleTarget<GlideDrawable>() {

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (resource.isAnimated()) {
                                    // A loop count of -1 makes an animated image repeat
                                    // indefinitely. Static images skip this step.
                                    resource.setLoopCount(-1);
                                    resource.start();
                                }
                                headerHolder.imageView.setImageDrawable(resource);
                            }
                        });
            }

        } else {
            // Worked case: for KZX with a header, position 3 gives bean 2. For any other category,
            // position 3 gives bean 3.
            final int realPos = getRealPosition(position);
            LogUtil.d("realPos", realPos + "");
            final ReferBean bean = displayList.get(realPos);
            final ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.title.setText(bean.getTitle());
            itemHolder.praiseText.setText(bean.getLikeCount() + "");
            itemHolder.eyeText.setText(bean.getReadCount() + "");
            itemHolder.imageView.setTag(R.id.tag, bean);
            // The post defers the work until after layout, so getMeasuredWidth returns the real
            // width. The height then keeps the image's aspect ratio, for example a width of 540
            // with an 800x600 image gives 540*600/800 = 405. A zero dimension gives a square, and
            // non-numeric strings make parseInt throw inside the runnable.
            itemHolder.imageView.post(new Runnable() {
                public void run() {
                    int with = itemHolder.imageView.getMeasuredWidth();
                    ViewGroup.LayoutParams params = itemHolder.imageView.getLayoutParams();
                    params.width = with;

                    if (Integer.parseInt(bean.getImageWidth()) == 0 || Integer.parseInt(bean.getImageHeight()) == 0) {
                        params.height = with;
                    } else {
                        int h = with * Integer.parseInt(bean.getImageHeight()) / Integer.parseInt(bean.getImageWidth());
                        params.height = h;
                    }
                    itemHolder.imageView.setLayoutParams(params);
                }
            });
            // Loading into a SimpleTarget means the drawable is set by hand in onResourceReady.
            // That is what allows animated images to be started first.
            Glide.with(context).load(bean.getImagePath())
                    .placeholder(R.drawable.given_ad_bg)
                    .error(R.drawable.given_ad_bg)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (resource.isAnimated()) {
                                resource.setLoopCount(-1);
                                resource.start();
                            }
                            itemHolder.imageView.setImageDrawable(resource);
                        }
                    });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // In a grid, header positions take the full span count and every other row takes one
            // span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == headerType ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Under a staggered grid, the holder at layout position 0 spans all columns, whether
            // or not it is a header.
            if (holder.getLayoutPosition() == 0) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    /**
     * 去除是头部以后的 position
     *
     * @param position
     * @return
     */
    private int getRealPosition(int position) {
        // Only KZX with a header shifts by one. This matches getItemCount, which adds a separate
        // header row only for KZX.
        return referType == ReferType.KZX && headerView != null ? (position - 1) : position;
    }


    @Override
    public int getItemCount() {
        // An empty list counts one row when there is a header or an empty view. A header adds a row only for KZX with data, and a
        // footer always adds one. E.g. KZX with 5 beans, header and footer gives 7.
        int itemCount = 0;
        itemCount = displayList.size() == 0 && headerView != null ? 1 : displayList.size();
        if (mEmptyView != null && itemCount == 0) {
            itemCount++;
        }
        if (referType == ReferType.KZX && displayList.size() != 0) {
            if (headerView != null) {
                itemCount++;
            }
        }
        if (footerView != null) {
            itemCount++;
        }
        LogUtil.d("realPos", itemCount + "itemCount");
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return headerType;
        }

        // getItemCount is recomputed on each call, so with a footer set the last position is
        // always the footer.
        if (footerView != null
                && position == getItemCount() - 1
                ) {
            return footerType;
        }

        // When displayList is empty, every position that is neither header nor footer gets the
        // empty type. With data, the empty type is never chosen.
        if (mEmptyView != null && displayList.size() == 0) {
            return emptyType;
        }
        return normalType;
    }

    /**
     * Stores the view and reports an insert at 0. For categories other than KZX that have data,
     * the count does not grow, so position 0 simply turns from a row into the header.
     */
    public void addHeaderView(View view) {
        headerView = view;
        notifyItemInserted(0);
    }

    public void loadData(String response) {
        // Clearing first makes repeated loadData calls replace rather than append. Unparseable
        // JSON leaves every list empty and returns without notifying.
        clearData();
        JSONObject json = null;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json == null) {
            return;
        }
        if (json.has("BKXX")) {
            // fastjson turns each category's array text into ReferBean objects. A missing key
            // leaves that category's list empty.
            bkxxList.addAll(JSON.parseArray(json.optString("BKXX"), ReferBean.class));
            LogUtil.d("realPos", json.optString("BKXX"));
        }
        if (json.has("YKGL")) {
            ykglList.addAll(JSON.parseArray(json.optString("YKGL"), ReferBean.class));
            LogUtil.d("realPos", json.optString("YKGL"));
        }
        if (json.has("JCHD")) {
            jchdList.addAll(JSON.parseArray(json.optString("JCHD"), ReferBean.class));
            LogUtil.d("realPos", json.optString("JCHD"));
        }
        if (json.has("KZX")) {
            kzxList.addAll(JSON.parseArray(json.optString("KZX"), ReferBean.class));
            LogUtil.d("realPos", json.optString("KZX"));
        }
        updateDisplayList();
    }

    public void clearData() {
        displayList.clear();
        bkxxList.clear();
        ykglList.clear();
        jchdList.clear();
        kzxList.clear();
    }

    /**
     * 按当前类型更新显示数据
     */
    private void updateDisplayList() {
        // Although all four categories are parsed, only the list matching referType is copied in
        // for display.
        displayList.clear();
        switch (referType) {
            case BKXX:
                displayList.addAll(bkxxList);
                break;
            case YKGL:
                displayList.addAll(ykglList);
                break;
            case JCHD:
                displayList.addAll(jchdList);
                break;
            case KZX:
                displayList.addAll(kzxList);
                break;
            default:
                break;
        }
        notifyDataSetChanged();
        notifyItemRangeChanged(1, displayList.size() - 1);

    }


    /**
     * Serves as the holder for normal rows and also wraps the empty and footer views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView title;
        TextView eyeText;
        TextView praiseText;

        /**
         * The click reads the bean from the image tag that onBindViewHolder sets on each bind, so
         * it follows the currently bound bean. context must be an AppBaseActivity for the cast to
         * succeed.
         */
        ViewHolder(final View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_content);
            title = (TextView) itemView.findViewById(R.id.tv_content);
            eyeText = (TextView) itemView.findViewById(R.id.tv_eye);
            praiseText = (TextView) itemView.findViewById(R.id.tv_praise);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReferBean topbean = (ReferBean) imageView.getTag(R.id.tag);
                    ActiveNaviUtils.navigateToRefer((AppBaseActivity) context, topbean);
                }
            });
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView eyeText;
        TextView praiseText;
        View view;

        HeaderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_tab_centre);
            title = (TextView) itemView.findViewById(R.id.tv_content);
            eyeText = (TextView) itemView.findViewById(R.id.tv_eye);
            praiseText = (TextView) itemView.findViewById(R.id.tv_praise);
            view = itemView.findViewById(R.id.rl_tab_header);
            // The header layout may lack rl_tab_header, so the click listener is set only when
            // that view is found.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReferBean topbean = (ReferBean) imageView.getTag(R.id.tag);
                        ActiveNaviUtils.navigateToRefer((AppBaseActivity) context, topbean);
                    }
                });
            }
        }
    }
}
