/*
 * Grid adapter that shows three groups of business entries, each under a header, with headers
 * spanning the full grid row. loadData starts each group from the entries supplied by
 * DefaultAdvManage, merges in server entries parsed from the JSON keys ALL_SY, ALL_KSH and
 * ALL_OTHER by their one-based position, and then flattens everything into items with header beans
 * in between. View types, span sizes and binding all decide between header and entry by comparing
 * an item's getAdvAdIdx with titleMarker.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fenvetix.platform.bean.MainAdvBean;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.ActiveNaviUtils;
import com.fenvetix.dorledex.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Flat list actually shown: a header, its entries, and so on for each group, ending with an
     * empty header.
     */
    private List<MainAdvBean> items = new ArrayList<>();
    /**
     * Merged entries per group. Index 0 is the "收银" group, 1 is "卡生活" and 2 is "其他".
     */
    private List<List<MainAdvBean>> listData = new ArrayList<>();
    /**
     * Server entries per group, kept apart until they are merged into listData.
     */
    private List<List<MainAdvBean>> groupedData = new ArrayList<>();
    private int normalType = 0;
    // Items whose index equals this marker are section headers
    private int titleMarker = -1;
    private int titleType = 1;

    class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView icon2;
        TextView title;

        NormalViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_icon);
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.icon2 = (ImageView) view.findViewById(R.id.iv_icon2);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Pairs each group key with the header title that buildItems uses for that group.
     */
    public enum AllBusinessType {
        SY("SY", "收银"),
        KSH("KSH", "卡生活"),
        OTHER("OTHER", "其他");

        private String key;
        private String title;

        private AllBusinessType(String key, String title) {
            this.key = key;
            this.title = title;
        }
    }

    /**
     * initGroups must run first, because clearData and loadData index groups 0 to 2.
     */
    public AllBusinessAdapter(Context context, String str) {
        this.context = context;
        initGroups();
        loadData(str);
    }

    public void initGroups() {
        for (int i = 0; i < 3; i++) {
            this.listData.add(new ArrayList<MainAdvBean>());
            this.groupedData.add(new ArrayList<MainAdvBean>());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (i == this.titleType) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_all_business_title, viewGroup, false);
            return new TitleViewHolder(view);
        }
        view = LayoutInflater.from(this.context).inflate(R.layout.adapter_item_adv_small, viewGroup, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) != this.titleType) {
            final MainAdvBean mainAdvBean = this.items.get(i);
            NormalViewHolder normalViewHolder = (NormalViewHolder) viewHolder;
            normalViewHolder.title.setText(mainAdvBean.getTitle());
            if (!TextUtils.isEmpty(mainAdvBean.getAdvImageUrl()) && mainAdvBean.getAdvImageUrl().contains("drawable://")) {
                normalViewHolder.icon.setBackgroundResource(Integer.valueOf(mainAdvBean.getAdvImageUrl().split("drawable://")[1]).intValue());
            } else if (!TextUtils.isEmpty(mainAdvBean.getAdvImageUrl())) {
                // Other URLs load through Glide, with pic_zw passed to both dV and dW.
                Glide.with(this.context).load(mainAdvBean.getAdvImageUrl()).dV(R.drawable.pic_zw).dW(R.drawable.pic_zw).into(normalViewHolder.icon);
            }
            normalViewHolder.icon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("广告点击");
                    stringBuilder.append(mainAdvBean.getAdvId());
                    DorledexStatisticManager.getInstance().onEvent(stringBuilder.toString(), AllBusinessAdapter.this.context);
                    // The context must be an AppBaseActivity, or this cast fails when the icon is
                    // tapped.
                    ActiveNaviUtils.navigate((AppBaseActivity) AllBusinessAdapter.this.context, mainAdvBean);
                }
            });
            return;
        }
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        // The trailing header built with an empty title is hidden instead of showing a blank row.
        if (TextUtils.isEmpty(this.items.get(i).getTitle())) {
            titleViewHolder.title.setVisibility(View.GONE);
        } else {
            titleViewHolder.title.setVisibility(View.VISIBLE);
        }
        titleViewHolder.title.setText(this.items.get(i).getTitle());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView must already use a GridLayoutManager when this adapter is attached,
        // because the cast fails otherwise.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Section headers take the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return AllBusinessAdapter.this.getItemViewType(i) == AllBusinessAdapter.this.titleType ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i).getAdvAdIdx() == this.titleMarker ? this.titleType : this.normalType;
    }

    public void loadData(String str) {
        // Clearing first keeps a reload from stacking new entries on top of old ones.
        clearData();
        DefaultAdvManage.getInstance().addAdvsToGroups(this.listData);
        JSONObject jSONObject = null;
        try {
            // Malformed JSON is only logged. The object then stays null, so only the default
            // entries are shown.
            jSONObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jSONObject != null && jSONObject.has("ALL_SY")) {
            this.groupedData.get(0).addAll(JSON.parseArray(jSONObject.optString("ALL_SY"), MainAdvBean.class));
        }
        if (jSONObject != null && jSONObject.has("ALL_KSH")) {
            this.groupedData.get(1).addAll(JSON.parseArray(jSONObject.optString("ALL_KSH"), MainAdvBean.class));
        }
        if (jSONObject != null && jSONObject.has("ALL_OTHER")) {
            this.groupedData.get(2).addAll(JSON.parseArray(jSONObject.optString("ALL_OTHER"), MainAdvBean.class));
        }
        // Server items replace defaults at their 1-based index, or are appended past the end
        for (int i = 0; i < this.groupedData.size(); i++) {
            // A group with 4 defaults and a server entry with index 2 replaces position 1. An
            // entry with index 6 is appended as the fifth item rather than placed at 6. If an
            // entry with index 5 follows it, that entry now replaces the one just appended, so the
            // order of the server entries matters.
            for (int i2 = 0; i2 < this.groupedData.get(i).size(); i2++) {
                MainAdvBean mainAdvBean = this.groupedData.get(i).get(i2);
                if (mainAdvBean.getAdvAdIdx() > this.listData.get(i).size()) {
                    this.listData.get(i).add(mainAdvBean);
                } else {
                    this.listData.get(i).set(mainAdvBean.getAdvAdIdx() - 1, mainAdvBean);
                }
            }
        }
        refreshList();
    }

    public void clearData() {
        this.items.clear();
        for (int i = 0; i < 3; i++) {
            this.listData.get(i).clear();
            this.groupedData.get(i).clear();
        }
    }

    private void refreshList() {
        buildItems();
        notifyDataSetChanged();
    }

    /**
     * Items are appended without clearing, so this relies on clearData having emptied the list
     * beforehand.
     */
    private void buildItems() {
        this.items.add(new MainAdvBean("收银", "-1"));
        this.items.addAll(this.listData.get(0));
        this.items.add(new MainAdvBean("卡生活", "-1"));
        this.items.addAll(this.listData.get(1));
        this.items.add(new MainAdvBean("其他", "-1"));
        this.items.addAll(this.listData.get(2));
        this.items.add(new MainAdvBean("", "-1"));
    }
}
