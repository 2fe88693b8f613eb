/*
 * Shows a list of ad images in a RecyclerView that refreshes itself from LiveData. onChanged
 * replaces the whole item list with the emitted list and redraws every row. Each bound row loads
 * its image URL with Glide and gets a click listener built from this adapter and the row position.
 */
package com.fenvetix.advsdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvetix.advsdk.R;
import com.fenvetix.advsdk.bean.AdShowData;

import app.adv.core.adapter.AdItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LKLAdvRecyclerViewAdapter extends RecyclerView.Adapter implements Observer {
    public List<AdShowData> items = new ArrayList<>();

    /**
     * Looks up iv_content once per inflated row, so binding does not repeat the lookup.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_content);
        }
    }

    /**
     * 这个方法决定了我们创建的布局样式
     */
    @NonNull
    public AdViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        // The parent is passed with attachToRoot false, so the row takes the parent's layout
        // params while RecyclerView attaches the row itself.
        View viewMap =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lkl_ad_item_adv, parent, false);
        return new AdViewHolder(viewMap);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    /**
     * 这个方法将会比较频繁的调用，每次需要加载Item时都会调用，所以这里应该尽量保证内部代码逻辑清晰高效
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AdViewHolder instances.
        AdViewHolder adHolder = (AdViewHolder) holder;
        Glide.with(adHolder.imageView.getContext())
                .load(items.get(position).getImageUrl())
                .into(adHolder.imageView);
        adHolder.imageView.setOnClickListener(new AdItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onChanged(Object o) {
        // The observed LiveData must emit a List of AdShowData for this unchecked cast to work.
        // The elements are then copied into the adapter's own list instead of keeping the emitted
        // list object.
        List<AdShowData> updateData = (List<AdShowData>) o;
        items.clear();
        items.addAll(updateData);
        // There is no per-item diff, so every visible row is rebound after each emission.
        notifyDataSetChanged();
    }
}
