/*
 * Shows an ad pager whose slot is chosen by the adTypeId layout attribute, and keys it from sticky
 * "directed" DirectionalBean events. The init block reads the attribute and sets up click
 * forwarding. initAdView then subscribes with the given owner, and each event goes to
 * updateLklKeys, which picks the key for that slot.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.common.dialog.AdClickForwarder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.advsdk.view.LKLAdViewPager
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.enums.direction.AdType

// 定向广告的View，按布局属性中配置的类型取对应的广告位
class LKLAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LKLAdViewPager(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val adTypedArray: TypedArray by lazy {
        context.obtainStyledAttributes(attrs, R.styleable.lklAdView)
    }

    private var adTypeId: Int = -1

    /**
     * This is lazy so the lookup runs after init has read adTypeId; a plain initializer here would
     * run first and see -1. It stays null when no AdType index matches, and then updateLklKeys
     * does nothing.
     */
    private val adType: AdType? by lazy {
        AdType.values().find { it.index == adTypeId }
    }

    init {
        adTypeId = adTypedArray.getInt(R.styleable.lklAdView_adTypeId, -1)
        adTypedArray.recycle()
        setOnAdViewPagerClick(AdClickForwarder(context))
    }

    private fun updateLklKeys(bean: DirectionalBean?) {
        adType?.let { type ->
            val content = bean?.getPageContent(type.page, type.group)
            val bannerId = content?.listBanner?.getOrNull(DEFAULT_INDEX)?.bannerId
            val adId = content?.listAd?.getOrNull(DEFAULT_INDEX)?.adId

            // A banner id wins over an ad id, and only the first entry of each list is looked at.
            setLklKeys(bannerId ?: adId ?: "")
        }
    }

    override fun initAdView(owner: LifecycleOwner?) {
        super.initAdView(owner)
        owner?.let {
            LiveEventBus.get("directed", DirectionalBean::class.java)
                .observeSticky(owner) { updateLklKeys(it) }
        }
    }
}
