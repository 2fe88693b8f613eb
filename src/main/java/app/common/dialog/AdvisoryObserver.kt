/*
 * Each time the observed directional data changes, walks the recycler view's keys and maps each
 * one to an AdvisoryType. For each key that has both a type and a registered adapter, it derives a
 * resource id from the type's page and group. It then has AdManager observe ads for that id, with
 * the adapter acting as both target and lifecycle owner source.
 */
package app.common.dialog

import androidx.lifecycle.Observer
import app.adv.core.AdManager
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.component.AdvisoryRecyclerView
import com.fenvetix.dorledex.enums.direction.AdvisoryType

/**
 * 特定预留广告位(卡片区域) on Data changed 的回调事件
 * 根据数据组装广告位 id，进行广告请求
 */
class AdvisoryObserver(private val recyclerView: AdvisoryRecyclerView) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // Null data is accepted and still reaches observeAds with an empty id.
        val directionalBean = t as DirectionalBean?

        recyclerView.keys.forEach { key ->

            val advisoryType = AdvisoryType.fromKey(key)

            if (null != advisoryType) {
                val adapter = recyclerView.adaptersByKey[key]
                if (null != adapter) {
                    val pageContent = directionalBean?.getPageContent(advisoryType.page, advisoryType.group)
                    val bannerId = pageContent?.listBanner?.firstOrNull()?.bannerId
                    val adId = pageContent?.listAd?.firstOrNull()?.adId
                    // The first banner's id takes precedence over the first ad's id; if neither
                    // exists, an empty string is passed.
                    val resId = bannerId ?: adId ?: ""
                    AdManager.getInstance().observeAds(adapter, adapter.lifecycleOwner, resId, adapter)
                }
            }
        }
    }

}
