/*
 * Forwards a click on an item of the curtain ad pager to ActiveNativeUtils.openAdClick, using the
 * dialog's context. When the dialog has no context the click is dropped.
 */
package app.curtain.listeners

import com.fenvetix.advsdk.bean.AdClickBean
import com.fenvetix.advsdk.view.LKLAdViewPager
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialog

class CurtainAdClickListener(private val dialog: CurtainAdDialog) : LKLAdViewPager.AdClickListener {

    override fun onAdClick(bean: AdClickBean?) {
        dialog.context?.let { context ->
            ActiveNativeUtils.getInstance().openAdClick(context, bean)
        }
    }

}
