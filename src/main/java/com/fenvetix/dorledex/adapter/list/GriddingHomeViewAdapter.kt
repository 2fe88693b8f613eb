/*
 * Shows a list of GeneralBean banner cards that is passed in through the constructor. Each card is
 * sized from the screen width and shows either a bundled drawable or a remote image. Each card
 * also gets a click listener that receives the binding and the bean.
 */
package com.fenvetix.dorledex.adapter.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ad.click.GriddingHomeClickListener
import com.bumptech.glide.Glide
import com.fenvetix.lklbase.utils.UIUtil
import com.fenvetix.appcomponent.paymentManager.R
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ItemGriddingHomeViewBinding

class GriddingHomeViewAdapter(var items: List<GeneralBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GriddingHomeViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_gridding_home_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as GriddingHomeViewHolder
        val binding = bindingHolder.binding
        val bean = items[position]
        binding.cvCardBottom.run {
            val i = context.getResources().getDimension(R.dimen.margin_10).toInt()
            // The width is the screen width minus the margin_10 dimension, and the height keeps a
            // 358:99 width-to-height ratio. Example: w = 1060 px gives h = 99 * 1060 / 358 = 293
            // after integer division. Multiplying first leaves the truncation to the last step.
            val w = UIUtil.getScreenWidth() - i
            val h = 99 * w / 358
            // The existing params object is edited and then assigned back, because assigning
            // layoutParams makes the view lay itself out again at the new size.
            layoutParams.run {
                height = h
                width = w
                binding.cvCardBottom.layoutParams = this
            }
            binding.imageView.apply {
                val url = bean.advImageUrl
                // "drawable://<id>" points at a local drawable resource
                if (url.contains("drawable://")) {
                    setImageResource(url.split("drawable://")[1].toInt())
                } else if(!TextUtils.isEmpty(url)) {
                    Glide.with(binding.imageView.context).load(url).into(
                        binding.imageView
                    )
                }
            }
            binding.cvCardBottom.setOnClickListener(
                GriddingHomeClickListener(
                    binding,
                    bean
                )
            )
        }
    }

    class GriddingHomeViewHolder(dataBinding: ItemGriddingHomeViewBinding)
        : RecyclerView.ViewHolder(dataBinding.root)
    {
        var binding: ItemGriddingHomeViewBinding = dataBinding
    }
}
