/*
 * Shows a grid of GeneralBean entries for one DirectedType, whose code comes from the DirectedView
 * styleable. Construction inflates the layout, reads that code, and seeds the list with
 * DefaultAdvManage defaults. Afterwards, the managerBinding binding adapter replaces the list with
 * the matching page content from a DirectionalBean. The adapter is built on the same list
 * instance, so every update clears and refills it in place, then notifies the adapter.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.adapter.list.GriddingViewAdapter
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ViewGriddingBinding
import com.fenvetix.dorledex.enums.direction.DirectedType

class DirectedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val dataBinding: ViewGriddingBinding by lazy {
        val dataBinding = DataBindingUtil.inflate<ViewGriddingBinding>(
            LayoutInflater.from(context),
            R.layout.view_gridding,
            null, false
        )
        dataBinding.setVariable(7, this)
        dataBinding
    }

    /**
     * Lazy so it reads directedTypeCode only after init has assigned it from the attribute. Its
     * first use is the default lookup in init, which fixes the value for the view's lifetime.
     */
    private val directedType: DirectedType? by lazy {
        DirectedType.fromIndex(directedTypeCode)
    }

    /**
     * 定向类型编码
     */
    private var directedTypeCode = 0

    /**
     * 列表
     */
    var list: MutableList<GeneralBean> = ArrayList()

    /**
     * 布局管理器
     */
    val gridLayoutManager = GridLayoutManager(context, 4)

    /**
     * 适配器
     */
    val adapter = GriddingViewAdapter(list)

    /**
     * Lazy so it is obtained inside init, where it is read once and recycled straight away. It
     * must not be touched after that.
     */
    private val typedArray: TypedArray by lazy {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DirectedView
        )
    }

    init {
        addView(dataBinding.root)
        // Reads styleable index 0 with 0 as the fallback, so a view without the attribute gets
        // code 0.
        directedTypeCode = typedArray.getInt(0, 0)
        typedArray.recycle()

        list.clear()
        // Seeds the grid before any binding value arrives. This line is the first access of
        // directedType, so it resolves from the code just read.
        val dirvideolist = DefaultAdvManage.INSTANCE.getDirectedDefault(directedType)
        list.addAll(dirvideolist)
        adapter.notifyDataSetChanged()

    }


    companion object {

        @BindingAdapter(value = ["managerBinding"], requireAll = true)
        @JvmStatic
        fun refreshList(view: DirectedView, managerBinding: DirectionalBean?) {
            // If DirectedType.fromIndex cannot map the code, every binding call returns here and
            // leaves the list as it is.
            val directedType = view.directedType ?: return
            //获取到对应位置的广告
            val directionalBean =
                managerBinding?.getPageContent(directedType.page, directedType.group)
            val listGeneral = directionalBean?.listGeneral
            // A null binding, missing page content or an empty list all clear the grid, with no
            // fallback to defaults.
            if (listGeneral.isNullOrEmpty()) {
                view.list.clear()
                view.adapter.notifyDataSetChanged()
            } else {
                view.list.clear()
                view.list.addAll(listGeneral)
                view.adapter.notifyDataSetChanged()
            }
        }
    }
}
