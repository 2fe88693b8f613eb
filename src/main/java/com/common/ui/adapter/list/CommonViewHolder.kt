/*
 * Holds a row's data binding plus the variable ids and extra values that CommonRecyclerViewAdapter
 * writes into it.
 */
package com.common.ui.adapter.list

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class CommonViewHolder(
    itemView: View,
    var beanId: Int,
    var positionId: Int,
    var variables: HashMap<Int, Any>?
) : RecyclerView.ViewHolder(itemView) {

    var binding: ViewDataBinding? = null
}
