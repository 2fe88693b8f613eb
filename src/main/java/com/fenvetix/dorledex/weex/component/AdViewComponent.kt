/*
 * Weex component that wraps an ad view pager, with props for corner radius, placeholder image and
 * ad keys. When no keys are given but both page and group are, it listens stickily on the
 * "directed" bus and shows the first banner id, or else the first ad id, from that page's content.
 * Clicks open through ActiveNativeUtils, and curtain visibility is sent back to Weex as
 * onShowListener.
 */
package com.fenvetix.dorledex.weex.component

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.advsdk.view.LKLAdViewPager
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.directional.Content
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import org.apache.weex.WXSDKInstance
import org.apache.weex.ui.action.BasicComponentData
import org.apache.weex.ui.component.WXComponent
import org.apache.weex.ui.component.WXComponentProp
import org.apache.weex.ui.component.WXVContainer

class AdViewComponent(
    instance: WXSDKInstance?, parent: WXVContainer<*>?, basicComponentData: BasicComponentData<*>?
) : WXComponent<LKLAdViewPager>(instance, parent, basicComponentData) {

    private var page = ""
    private var group = ""
    private var keys = ""

    /**
     * A single observer instance, so removeObserver in bindDirected and destroy can find the one
     * that was registered.
     */
    private val directedObserver = Observer<DirectionalBean> {
        detailAd(it)
    }

    private fun bindDirected() {
        // Binding depends on the order in which props arrive. A keys prop that arrives after page
        // and group does not undo an existing subscription.
        if (keys.isEmpty() && page.isNotEmpty() && group.isNotEmpty()) {
            // Removing first keeps setGroup and setPage, which both call this, from registering
            // the observer twice.
            LiveEventBus.get("directed", DirectionalBean::class.java).removeObserver(directedObserver)
            // observeSticky delivers the last posted bean at once and ties the subscription to the
            // activity's lifecycle. The cast matches the FragmentActivity check in
            // initComponentHostView.
            LiveEventBus.get("directed", DirectionalBean::class.java).observeSticky(context as FragmentActivity, directedObserver)
        }
    }

    override fun destroy() {
        LiveEventBus.get("directed", DirectionalBean::class.java).removeObserver(directedObserver)
        super.destroy()
    }

    private fun detailAd(directionalBean: DirectionalBean?) {
        val pageContent: Content? = directionalBean?.getPageContent(page, group)
        val bannerId: String? = pageContent?.listBanner?.getOrNull(0)?.bannerId
        val adId: String? = pageContent?.listAd?.getOrNull(0)?.adId
        // Banner wins over ad. For example, with no banners and ads [A1] the keys are "A1", and
        // with neither list the keys are "".
        hostView.setLklKeys(bannerId ?: adId ?: "")
    }


    @WXComponentProp(name = "radius")
    fun setRadius(radius: Int) {
        hostView.setLklRadius(radius)
    }

    @WXComponentProp(name = "type")
    fun setDefaultImageType(type: String) {
        // Any value other than "0" or "1" leaves the background unchanged.
        if (type == "0") {
            hostView.setLklBack(R.mipmap.ad_mockup_top)
        } else if (type == "1") {
            hostView.setLklBack(R.mipmap.ad_mockup)
        }
    }

    @WXComponentProp(name = "keys")
    fun setAdKeys(keys: String?) {
        // Null is stored as "", so bindDirected treats it as absent.
        this.keys = keys ?: ""
        hostView.setLklKeys(keys)
    }

    @WXComponentProp(name = "group")
    fun setGroup(group: String?) {
        this.group = group ?: ""
        bindDirected()
    }

    @WXComponentProp(name = "page")
    fun setPage(page: String?) {
        this.page = page ?: ""
        bindDirected()
    }

    override fun initComponentHostView(context: Context): LKLAdViewPager? {
        // Any other context gets no host view.
        if (context !is FragmentActivity) return null
        return (LayoutInflater.from(context).inflate(R.layout.layout_ad, null) as LKLAdViewPager).apply {
            initAdView(context)
            setOnAdViewPagerClick {
                ActiveNativeUtils.getInstance().openAdClick(context, it)
            }
            setOnCurtainInterface { isShow ->
                val map = mutableMapOf<String, Any?>()
                map["isShow"] = isShow
                // The event payload is {"isShow": true|false}.
                fireEvent("onShowListener", map)
            }
        }
    }
}
