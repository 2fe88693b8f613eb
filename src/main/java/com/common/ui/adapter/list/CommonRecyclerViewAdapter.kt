/*
 * Shows a list of arbitrary objects in RecyclerView rows that all inflate one data-binding layout.
 * Each holder keeps the binding made when its row is created. When a row is bound, its item, its
 * adapter position and every extra variable from the map are written into that binding by variable
 * id and then applied at once.
 */
package com.common.ui.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson

/**
 * 列表适配器
 */
class CommonRecyclerViewAdapter constructor(
    var layoutId: Int,
    var beanId: Int,
    var positionId: Int,
    var items: List<Any>,
    var variables: HashMap<Int, Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val map = HashMap<Int, Any>()
        val mBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false,
        )
        // The variable ids and the extra-variable map are handed to the holder, and
        // onBindViewHolder reads them back from there.
        val commonViewHolder = CommonViewHolder(mBinding.root, beanId, positionId, variables)
        commonViewHolder.binding = mBinding
        return commonViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val commonViewHolder = holder as CommonViewHolder
        val t = Gson().toJson(items)
        val bean = items[position]
        val mBinding = commonViewHolder.binding
        mBinding?.setVariable(commonViewHolder.beanId, bean)
        mBinding?.setVariable(commonViewHolder.positionId, commonViewHolder.adapterPosition)
        commonViewHolder.variables?.forEach { t, u -> mBinding?.setVariable(t, u) }
        // This applies the new values right away, so a recycled row does not briefly show the
        // previous item's values.
        mBinding!!.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

}
