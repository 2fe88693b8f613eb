/*
 * A three-tab home bar inflated from a data-binding layout whose handler variable is this view.
 * selectTab passes the index to the listener, then shows the matching indicator and enlarges its
 * label.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.databinding.ViewHomeTabBarBinding

class TabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val dataBinding: ViewHomeTabBarBinding by lazy {
        DataBindingUtil.inflate<ViewHomeTabBarBinding>(
            LayoutInflater.from(context), R.layout.view_home_tab_bar, null, false
        ).apply {
            setVariable(BR.handler, this@TabBarView)
        }
    }

    private val tabViews = mutableListOf<View>()
    private val tabTextViews = mutableListOf<TextView>()

    private var onIndexChangeListener: ((index: Int) -> Unit)? = null

    fun setOnIndexChangeListener(listener: ((index: Int) -> Unit)?) {
        onIndexChangeListener = listener
    }

    fun selectTab(index: Int) {
        // Indices above 2 return early, with no callback and no restyle. The selected label
        // becomes 18 sp bold, and the rest become 15 sp plain.
        if (index > 2) return
        // The listener fires before the styling and also when the current tab is picked again. The
        // selectTab(0) in init runs before any listener can be set, so the first selection is not
        // reported.
        onIndexChangeListener?.invoke(index)
        tabTextViews.forEachIndexed { i, tab ->
            if (index == i) {
                tabViews[i].visibility = View.VISIBLE
                tab.textSize = 18f
                tab.paint.isFakeBoldText = true
            } else {
                tabViews[i].visibility = View.GONE
                tab.textSize = 15f
                tab.paint.isFakeBoldText = false
            }
        }
    }

    init {
        addView(dataBinding.root)

        // The lists are filled in tab order, so each list position matches the index passed to
        // selectTab.
        tabViews.add(dataBinding.firstIndicator)
        tabViews.add(dataBinding.secondIndicator)
        tabViews.add(dataBinding.thirdIndicator)

        tabTextViews.add(dataBinding.firstTab)
        tabTextViews.add(dataBinding.secondTab)
        tabTextViews.add(dataBinding.thirdTab)
        selectTab(0)
    }
}
