/*
 * Shows ads as image tiles with a caption in a RecyclerView and stays in sync by acting as an
 * Observer of List<AdShowData>. Each list it receives replaces the held items and triggers a full
 * rebind. Each tile takes its caption from the title in the ad's memo JSON, loads the ad image
 * with Glide, and gets a detail click listener built from the ad.
 */
package com.fenvetix.dorledex.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ad.click.AdShowDetailClickListener
import com.bumptech.glide.Glide
import com.fenvetix.advsdk.bean.AdShowData
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.appcomponent.paymentManager.R
import com.fenvetix.dorledex.bean.ad.MemoBean
import com.fenvetix.dorledex.databinding.ItemFindAdvisoryBinding

class FindAdvisoryAdapter(
    var lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Observer<List<AdShowData>> {

    /**
     * Only onChanged writes this list, and it always follows with notifyDataSetChanged.
     */
    private val items = mutableListOf<AdShowData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdvisoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_find_advisory, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AdvisoryViewHolder instances.
        val advisoryViewHolder = holder as AdvisoryViewHolder
        advisoryViewHolder.bindingItem(items[position])
    }

    /**
     * A null list clears the items, so the view shows no tiles instead of the previous ones.
     */
    override fun onChanged(newStrings: List<AdShowData>?) {
        var list: List<AdShowData>? = newStrings as List<AdShowData>?
        items.clear()
        if(list != null)
            items.addAll(list)
        notifyDataSetChanged()
    }

    class AdvisoryViewHolder(dataBinding: ItemFindAdvisoryBinding)
        : RecyclerView.ViewHolder(dataBinding.root)
    {
        var binding: ItemFindAdvisoryBinding = dataBinding
        fun bindingItem(adShowData: AdShowData) {
            val context = binding.root.context
            // Memo JSON that is missing or fails to parse leaves the title empty.
            val memoBean: MemoBean? = try {
                GsonUtil.INSTANCE.fromJson(adShowData.memo, MemoBean::class.java)
            } catch (e: Exception) {
                null
            }
            // A null title is set as it is, and a TextView displays that as empty text.
            binding.textView.text = memoBean?.title
            // The same default image is shown while loading and when loading fails.
            Glide.with(context)
                .load(adShowData.imageUrl)
                .placeholder(R.mipmap.csc_home_about_default)
                .error(R.mipmap.csc_home_about_default)
                .into(binding.imageView)
            binding.relativeLayout.setOnClickListener(AdShowDetailClickListener(adShowData, context))
        }
    }
}
