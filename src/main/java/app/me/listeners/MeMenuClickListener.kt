/*
 * Opens the target of the given GeneralBean through ActiveNativeUtils.openAdv when a personal
 * centre menu is clicked, but only while the fragment has an activity.
 */
package app.me.listeners

import android.view.View

import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.ui.main.fragment.me.MeFragment

/**
 * 个人中心点击侦听
 *
 */
class MeMenuClickListener(
    private val fragment: MeFragment,
    private val bean: GeneralBean?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // bean is asserted non-null, so a listener built with null throws on click.
        fragment.activity?.let { activity ->
            ActiveNativeUtils.getInstance().openAdv(activity, bean!!)
        }
    }

}
