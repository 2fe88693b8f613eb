/*
 * Home-screen variant of the directed grid that reads its DirectedType code from the same
 * DirectedView styleable. It seeds the list with DefaultAdvManage defaults at construction, and
 * the homemanagerBinding binding adapter later swaps in page content from a DirectionalBean. The
 * adapter holds the same list instance, which each update clears and refills in place before
 * notifying.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.adapter.list.GriddingHomeViewAdapter
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.HomeViewGriddingBinding
import com.fenvetix.dorledex.enums.direction.DirectedType

class HomeDirectedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val dataBinding: HomeViewGriddingBinding by lazy {
        val dataBinding = DataBindingUtil.inflate<HomeViewGriddingBinding>(
            LayoutInflater.from(context),
            R.layout.home_view_gridding,
            null, false
        )
        dataBinding.setVariable(7, this)
        dataBinding
    }

    /**
     * Lazy so it reads directedTypeCode after init sets it. It is first touched by the default
     * lookup in init and stays fixed afterwards.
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
     * 适配器
     */
    val adapter = GriddingHomeViewAdapter(list)

    /**
     * Reuses the DirectedView styleable. It is read once in init and then recycled, so it must not
     * be accessed again.
     */
    private val typedArray: TypedArray by lazy {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DirectedView
        )
    }

    init {
        addView(dataBinding.root)
        // Styleable index 0 with 0 as the fallback when the attribute is absent.
        directedTypeCode = typedArray.getInt(0, 0)
        typedArray.recycle()

        list.clear()
        val dirvideolist = DefaultAdvManage.INSTANCE.getDirectedDefault(directedType)
        list.addAll(dirvideolist)
        adapter.notifyDataSetChanged()

    }


    companion object {

        @BindingAdapter(value = ["homemanagerBinding"], requireAll = true)
        @JvmStatic
        fun refreshList(view: HomeDirectedView, managerBinding: DirectionalBean?) {
            // An unmapped type code makes every binding call a no-op.
            val directedType = view.directedType ?: return
            //获取到对应位置的广告
            val directionalBean =
                managerBinding?.getPageContent(directedType.page, directedType.group)
            val listGeneral = directionalBean?.listGeneral
            // Only a null list falls back to defaults. An empty list from the bean is copied as is
            // and leaves the grid empty.
            if (listGeneral==null){
                view.list.clear()
                // Also reached when managerBinding is null or has no content for this page and
                // group, so an unbound view keeps showing defaults.
                view.list.addAll(DefaultAdvManage.INSTANCE.getDirectedDefault(view.directedType))
                view.adapter.notifyDataSetChanged()
            } else {
                view.list.clear()
                view.list.addAll(listGeneral)
                view.adapter.notifyDataSetChanged()
            }

        }
    }
}
