/*
 * Shows a list of card images whose heights are scaled from the screen width. Each bound card gets
 * a MainCardClickListener holding the adapter itself, the position and the holder, so the listener
 * can reach the public cards and indices.
 */
package com.fenvetix.dorledex.adapter.list

import app.ad.click.MainCardClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.lklbase.utils.UIUtil
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.CardBean
import com.fenvetix.dorledex.databinding.ItemMainCardBinding

class MainCardAdapter(list: List<CardBean>) : RecyclerView.Adapter<MainCardAdapter.MainCardViewHolder>() {
    var cards: List<CardBean> = list
    var indices: MutableList<Int> = mutableListOf()

    init {
        // indices starts as 0, 1, ..., cards.size - 1, one entry per card in list order; an empty
        // list leaves it empty.
        cards.forEachIndexed { i, bean -> indices.add(i) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCardViewHolder {
        val binding: ItemMainCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_main_card, parent, false
        )

        var params: ViewGroup.LayoutParams = binding.imageView.layoutParams
        // Heights are set once per holder when it is created, not on each bind, since every card
        // shares the same computed sizes.
        params.height = cardHeight.value
        binding.imageView.layoutParams = params

        params = binding.backgroundView.layoutParams
        params.height = clickHeight.value
        binding.backgroundView.layoutParams = params

        return MainCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainCardViewHolder, position: Int) {
        val binding = holder.binding
        binding.imageView.setImageResource(cards[position].icon)
        binding.backgroundView.setOnClickListener(MainCardClickListener(this, position, holder))
    }

    override fun getItemCount(): Int = cards.size

    class MainCardViewHolder(dataBinding: ItemMainCardBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        var binding: ItemMainCardBinding = dataBinding
    }

    companion object {
        /**
         * Each size is computed on first read and then cached. Heights keep a 570:1080 ratio to
         * their widths, multiplying before dividing, so a width of 2160 gives 2160 * 570 / 1080 =
         * 1140. The click area takes 38 dp off the screen width rather than 28, so it ends up
         * narrower and shorter than the card image.
         */
        val cardWidth = lazy { UIUtil.getScreenWidth() - UIUtil.dpToPx(28f) }
        val cardHeight = lazy { cardWidth.value.times(570).div(1080) }
        val cardInterval = lazy { cardHeight.value - UIUtil.dpToPx(20f) }
        val clickWidth = lazy { UIUtil.getScreenWidth() - UIUtil.dpToPx(38f) }
        val clickHeight = lazy { clickWidth.value.times(570).div(1080) }
    }
}
