package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.dorledex.adapter.list.AdvisoryAdapter

class AdvisoryRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @JvmField
    var keys = mutableListOf<String>()

    @JvmField
    var adaptersByKey = hashMapOf<String, AdvisoryAdapter>()

}
