/*
 * On a click, opens the first entry of the card ad view's list through ActiveNativeUtils, using
 * the root view's context.
 */
package app.common.dialog

import android.view.View
import com.fenvetix.dorledex.component.HomeGivenCardAdView
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class GivenCardAdClickListener(private val cardAdView: HomeGivenCardAdView) : View.OnClickListener {

    override fun onClick(v: View?) {
        ActiveNativeUtils.getInstance().openAdv(cardAdView.dataBinding.root.context, cardAdView.list[0])
    }

}
