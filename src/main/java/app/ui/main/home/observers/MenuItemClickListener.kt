/*
 * Opens the GeneralBean passed in at construction through ActiveNativeUtils.openAdv when the view
 * is clicked.
 */
package app.ui.main.home.observers

import android.view.View
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment

class MenuItemClickListener(private val fragment: MainFragment, private val bean: GeneralBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            // If the fragment has no activity at click time, the click does nothing.
            activity?.run {
                ActiveNativeUtils.getInstance().openAdv(this, bean)
            }
        }
    }
}
