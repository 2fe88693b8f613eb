/*
 * Receives the ad data for the floating main ad and sets the main fragment's cardVisible from the
 * first entry.
 */
package app.ui.main.home.observers

import app.adv.callback.AdBeansCallback
import com.fenvetix.advsdk.bean.AdShowData
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment

class AdImageCallback(private val fragment: MainFragment) : AdBeansCallback {
    override fun onResult(adBeans: MutableList<AdShowData>?) {
        // True when the list is null or empty or the first image URL is null or empty; false only
        // for a non-empty first imageUrl, such as "a.png".
        fragment.viewModel.cardVisible.postValue(
            adBeans?.firstOrNull()?.imageUrl?.isEmpty() ?: true
        )
    }
}
