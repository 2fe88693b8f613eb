/*
 * On a click, opens the second optional GeneralBean through ActiveNativeUtils with the action
 * bar's context.
 */
package app.common.dialog

import android.view.View
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.component.TopActionBar
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class TopActionSecondClickListener(private val generalBean: GeneralBean?, private val actionBar: TopActionBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null bean leaves the click without effect.
        if (null != generalBean) {
            ActiveNativeUtils.getInstance().openAdv(actionBar.context, generalBean)
        }
    }

}
