/*
 * Shows a grid of GeneralBean entries, each as a title and an image inside a clickable layout.
 * onCreateViewHolder inflates item_gridding_view through data binding and wraps it in a holder.
 * onBindViewHolder then fills that holder from the bean at the same position in beans, and gives
 * the layout a GriddingClickListener built from that bean and binding.
 */
package com.fenvetix.dorledex.adapter.list

import app.ad.click.GriddingClickListener
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ItemGriddingViewBinding

class GriddingViewAdapter(list: MutableList<GeneralBean>) :
    RecyclerView.Adapter<GriddingViewAdapter.GriddingViewHolder>() {

    var beans: MutableList<GeneralBean> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GriddingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_gridding_view, parent, false)
        return GriddingViewHolder(binding as ItemGriddingViewBinding)
    }

    override fun onBindViewHolder(viewHolder: GriddingViewHolder, position: Int) {
        val binding = viewHolder.binding
        val bean = beans[position]
        binding.textView.text = bean.advTitle

        val imageUrl = bean.advImageUrl
        if (imageUrl.contains("drawable://")) {
            val relId = imageUrl.split("drawable://")[1].toInt()
            binding.imageView.setImageResource(relId)
        } else if (!TextUtils.isEmpty(imageUrl)) { //非空
            Glide.with(binding.imageView.context)
                .load(imageUrl)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .into(binding.imageView)
        }

        binding.linearLayout.setOnClickListener(GriddingClickListener(bean, binding))
    }

    override fun getItemCount(): Int = beans.size

    class GriddingViewHolder(dataBinding: ItemGriddingViewBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var binding: ItemGriddingViewBinding = dataBinding
    }

}
