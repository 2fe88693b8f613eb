/*
 * On a click, opens the home grid item's GeneralBean through ActiveNativeUtils, taking the context
 * from the bound image view.
 */
package app.ad.click

import android.view.View
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ItemGriddingHomeViewBinding
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class GriddingHomeClickListener(val dataBinding: ItemGriddingHomeViewBinding, val directedBean: GeneralBean) : View.OnClickListener {

    override fun onClick(v: View) {
        ActiveNativeUtils.getInstance().openAdv(dataBinding.imageView.context, directedBean)
    }
}
