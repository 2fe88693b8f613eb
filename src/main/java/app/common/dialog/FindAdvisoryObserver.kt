/*
 * Reacts to new directional data for the find page's recycler view by re-requesting ads for every
 * key that resolves to an AdvisoryType and has an adapter. For each such key, it picks a resource
 * id from that type's page and group content. It then calls observeAds, supplying the adapter
 * together with its lifecycle owner.
 */
package app.common.dialog

import androidx.lifecycle.Observer
import app.adv.core.AdManager
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.component.FindAdvisoryRecyclerView
import com.fenvetix.dorledex.enums.direction.AdvisoryType

/**
 * 发现页面特定预留广告位(卡片区域) on Data changed 的回调事件
 */
class FindAdvisoryObserver(private val recyclerView: FindAdvisoryRecyclerView) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // The value may be null; each matched adapter is then still registered, with an empty id.
        val directionalBean = t as DirectionalBean?

        recyclerView.keys.forEach { key ->
            val advisoryType = AdvisoryType.fromKey(key)
            if (null != advisoryType) {
                val adapter = recyclerView.adaptersByKey[key]
                if (null != adapter) {
                    val pageContent = directionalBean?.getPageContent(advisoryType.page, advisoryType.group)
                    val bannerId = pageContent?.listBanner?.firstOrNull()?.bannerId
                    val adId = pageContent?.listAd?.firstOrNull()?.adId
                    // Uses the first banner id if present, otherwise the first ad id, otherwise an
                    // empty string.
                    val resId = bannerId ?: adId ?: ""
                    AdManager.getInstance().observeAds(adapter, adapter.lifecycleOwner, resId, adapter)
                }
            }
        }
    }

}
