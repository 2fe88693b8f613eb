package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 展架广告界面
 */
class LKLAdRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attributeSet, defStyleAttr) {

}
