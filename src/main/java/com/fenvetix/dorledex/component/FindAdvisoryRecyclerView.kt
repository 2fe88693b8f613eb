/*
 * Adds no behaviour to RecyclerView, only public, Java-visible storage of string keys and
 * FindAdvisoryAdapter instances mapped by key.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.dorledex.adapter.list.FindAdvisoryAdapter

class FindAdvisoryRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        const val defaultMode: Int = 0
    }

    @JvmField
    var keys = mutableListOf<String>()

    /**
     * Meant to be looked up by the strings in keys, but nothing here keeps the two in step.
     */
    @JvmField
    var adaptersByKey = hashMapOf<String, FindAdvisoryAdapter>()

}
