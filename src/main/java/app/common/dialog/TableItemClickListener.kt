/*
 * On a click, opens the held GeneralBean through ActiveNativeUtils, using the table item view's
 * own context.
 */
package app.common.dialog

import android.view.View
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.component.TableItemView
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class TableItemClickListener(private val itemView: TableItemView, private val generalBean: GeneralBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        ActiveNativeUtils.getInstance().openAdv(itemView.context, generalBean)
    }

}
