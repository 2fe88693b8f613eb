/*
 * Shows up to two home-page gift cards built from the DefaultAdvManage defaults for
 * DirectedType.MAIN_HD. Construction inflates the layout and sizes both cards from the screen
 * width at a 358:99 ratio. It then loads each card's image, either from a local resource id or
 * through Glide, and attaches a click listener that receives this view. With no entries the whole
 * view is hidden, and with one entry only the bottom card shows.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.common.dialog.GivenCardAdClickListener
import app.common.dialog.GivenCardAdSecondClickListener
import com.bumptech.glide.Glide
import com.fenvetix.lklbase.utils.UIUtil
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ViewHomeGivenCardBinding
import com.fenvetix.dorledex.enums.direction.DirectedType

/**
 * 首页赠送卡片广告
 */
class HomeGivenCardAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val dataBinding: ViewHomeGivenCardBinding by lazy {
        val dataBinding = DataBindingUtil.inflate<ViewHomeGivenCardBinding>(
            LayoutInflater.from(context),
            R.layout.view_home_given_card,
            null, false
        )
        dataBinding.setVariable(7, this)
        dataBinding
    }


    var list: MutableList<GeneralBean> = ArrayList()



    init {
        addView(dataBinding.root)
        list.clear()
        list.addAll(DefaultAdvManage.INSTANCE.getDirectedDefault(DirectedType.MAIN_HD))

        /**
         *  按 358:99 的宽高比计算卡片高度
         */
        val scrollview = context.resources.getDimension(R.dimen.dimen_34).toInt()
        // Card width is the screen width minus the dimen_34 inset. For example, a 1080 px screen
        // with a 102 px inset gives 978 px.
        val width = UIUtil.getScreenWidth() - scrollview
        // Integer math truncates the result: 978 * 99 = 96822, and 96822 / 358 gives 270 px.
        val height = (width * 99) / 358
        val layoutParams = dataBinding.bottomCardView.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        dataBinding.bottomCardView.layoutParams = layoutParams
        // Both cards receive the same LayoutParams object, so they share one size, and a later
        // change to either card's params affects both.
        dataBinding.topCardView.layoutParams = layoutParams

        if (list.size == 0) {
            //隐藏广告布局
            visibility = View.GONE
        } else {
            val url = list[0].advImageUrl
            if (url.contains("drawable://")) {
                //这是本地资源
                val split = url.split("drawable://")
                dataBinding.bottomIconView.setImageResource(Integer.parseInt(split[1]))
            } else {
                //网络图片
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(dataBinding.bottomIconView.context).load(url)
                        .placeholder(R.drawable.placeholder_default)
                        .error(R.drawable.placeholder_default).into(dataBinding.bottomIconView)
                }
            }
            dataBinding.bottomCardView.setOnClickListener(GivenCardAdClickListener(this))
            if (list.size == 1) {
                //只有一张时隐藏第二张卡片
                dataBinding.topCardView.visibility = View.GONE
            }
            // Only a list of exactly two entries fills the second card and gives it a click
            // listener.
            if (list.size == 2) {
                val url2 = list[1].advImageUrl
                if (url2.contains("drawable://")) {
                    //这是本地资源
                    val split = url2.split("drawable://")
                    dataBinding.topIconView.setImageResource(Integer.parseInt(split[1]))
                } else {
                    //网络图片
                    if (!TextUtils.isEmpty(url2)) {
                        Glide.with(dataBinding.topIconView.context).load(url2)
                            .placeholder(R.drawable.placeholder_default)
                            .error(R.drawable.placeholder_default).into(dataBinding.topIconView)
                    }
                }
                dataBinding.topCardView.setOnClickListener(GivenCardAdSecondClickListener(this))
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
