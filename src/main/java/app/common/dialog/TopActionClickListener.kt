/*
 * On a click, opens the optional GeneralBean through ActiveNativeUtils with the action bar's
 * context.
 */
package app.common.dialog

import android.view.View
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.component.TopActionBar
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class TopActionClickListener(private val generalBean: GeneralBean?, private val actionBar: TopActionBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null bean makes the click do nothing, so the bar can carry an empty action.
        if (null != generalBean) {
            ActiveNativeUtils.getInstance().openAdv(actionBar.context, generalBean)
        }
    }

}
