/*
 * On a click, opens the second entry of the card ad view's list, so the list must hold at least
 * two items.
 */
package app.common.dialog

import android.view.View
import com.fenvetix.dorledex.component.HomeGivenCardAdView
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class GivenCardAdSecondClickListener(private val cardAdView: HomeGivenCardAdView) : View.OnClickListener {

    override fun onClick(v: View?) {
        ActiveNativeUtils.getInstance().openAdv(cardAdView.dataBinding.root.context, cardAdView.list[1])
    }

}
