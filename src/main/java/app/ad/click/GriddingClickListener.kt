/*
 * When a grid item is clicked, opens its GeneralBean through ActiveNativeUtils.
 */
package app.ad.click

import android.view.View
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ItemGriddingViewBinding
import com.fenvetix.dorledex.natives.ActiveNativeUtils

class GriddingClickListener(val directedBean: GeneralBean, val dataBinding: ItemGriddingViewBinding) : View.OnClickListener {

    override fun onClick(v: View) {
        GsonUtil.INSTANCE.toJson(directedBean)
        // The bound image view supplies the context, so the listener needs no separate Context
        // argument.
        ActiveNativeUtils.getInstance().openAdv(dataBinding.imageView.context, directedBean)

    }
}
