/*
 * Picks an id for the AD_MAIN_FLOAT slot from a DirectionalBean and asks AdManager for its ad
 * data. The result goes to AdImageCallback, which sets the card's visibility.
 */
package app.ui.main.home.observers

import androidx.lifecycle.Observer
import app.adv.core.AdManager
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.enums.direction.AdType
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment

class MainFloatAdObserver(private val fragment: MainFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) = with(fragment) {
        val bean = t as DirectionalBean?
        val content = if (bean != null) (bean.getPageContent(AdType.AD_MAIN_FLOAT.page, AdType.AD_MAIN_FLOAT.group)) else null
        val bannerId = content?.listBanner?.firstOrNull()?.bannerId
        val adId = content?.listAd?.firstOrNull()?.adId
        // The first banner id wins over the first ad id; with neither, an empty string is passed
        // and the request is still made.
        val banner = bannerId ?: adId ?: ""
        AdManager.getInstance().getAdBeans(banner, AdImageCallback(fragment))
    }
}
