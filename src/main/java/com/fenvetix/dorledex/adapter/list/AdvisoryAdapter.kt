/*
 * Displays a list of ad rows in a RecyclerView. The adapter is also an androidx Observer of
 * List<AdShowData>, so each list it receives replaces its copy and every row is rebound. Binding a
 * row parses the ad's memo JSON into a title and tag labels, loads the ad image with Glide, and
 * attaches a click listener built from the ad. It also hides the divider below the last row.
 */
package com.fenvetix.dorledex.adapter.list

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ad.click.AdShowClickListener
import com.bumptech.glide.Glide
import com.fenvetix.advsdk.bean.AdShowData
import com.fenvetix.appcomponent.paymentManager.R
import com.fenvetix.lklbase.utils.UIUtil
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.bean.ad.MemoBean
import com.fenvetix.dorledex.databinding.ItemAdvisoryBinding

class AdvisoryAdapter(
    var lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Observer<List<AdShowData>> {

    /**
     * Only onChanged changes this list, and it always follows up with a full refresh.
     */
    private val items = mutableListOf<AdShowData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return AdvisoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_advisory, parent, false
            )
       )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AdvisoryViewHolder.
        // itemCount is passed so the holder can tell whether it is the last row.
        val advisoryViewHolder = holder as AdvisoryViewHolder
        advisoryViewHolder.bindingItem(items[position], position, itemCount)
    }

    /**
     * A null list empties the adapter rather than keeping stale rows. notifyDataSetChanged rebinds
     * every row, which also moves the hidden divider to the new last row.
     */
    override fun onChanged(newStrings: List<AdShowData>?) {
        var list: List<AdShowData>? = newStrings as List<AdShowData>?
        items.clear()
        if(list != null)
            items.addAll(list)
        notifyDataSetChanged()
    }

    class AdvisoryViewHolder(dataBinding: ItemAdvisoryBinding)
        : RecyclerView.ViewHolder(dataBinding.root)
    {
        var binding: ItemAdvisoryBinding = dataBinding
        fun bindingItem(adShowData: AdShowData, position: Int, itemCount: Int) {
            val context = binding.root.context
            var memoBean: MemoBean? = null
            // Parse errors are swallowed, so memoBean stays null and the row shows an empty title
            // and no tags.
            try {
                memoBean = GsonUtil.INSTANCE.fromJson(adShowData.memo, MemoBean::class.java)
            } catch (ex: Exception) {
            }
            val title = memoBean?.title ?: ""
            binding.titleView.text = title
            // Holders are recycled, so tag views left from a previous ad must be cleared before
            // this ad's tags are added.
            binding.secondLayout.removeAllViews()
            memoBean?.tags?.let {
                for(text in it) {
                    binding.secondLayout.addView(TextView(context).apply {
                        gravity = Gravity.CENTER
                        textSize = 10f
                        this.text = text
                        // Each label wraps its text, is 14dp tall and has a 7dp gap on its right.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            UIUtil.dpToPx(14f)
                        ).apply {
                            setMargins(0, 0, UIUtil.dpToPx(7f), 0)
                        }
                        setBackgroundResource(R.drawable.csc_bg_memo_label)
                        setTextColor(context.resources.getColor(R.color.white))
                    })
                }
            }
            Glide.with(context)
                .load(adShowData.imageUrl)
                .placeholder(R.mipmap.csc_home_about_default)
                .error(R.mipmap.csc_home_about_default)
                .into(binding.imageView)
            binding.firstLayout.setOnClickListener(AdShowClickListener(adShowData, context))
            // Example: with 3 items, position 2 hides the divider while positions 0 and 1 show it.
            // The else branch restores the divider on a recycled holder.
            if(position == itemCount - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
