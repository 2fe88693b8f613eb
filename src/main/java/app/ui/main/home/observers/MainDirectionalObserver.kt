/*
 * Takes the MENU_MAIN_SMALL page content from a DirectionalBean and passes its first general entry
 * to showSmallAd. A missing bean, content or list, or an empty list, gives showSmallAd(null).
 */
package app.ui.main.home.observers

import androidx.lifecycle.Observer
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.enums.direction.MenuType
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment

class MainDirectionalObserver(private val fragment: MainFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) = with(fragment) {
        // A null value is accepted; any other non-DirectionalBean fails the cast.
        val bean = t as DirectionalBean?
        val menuBean =
            if (bean != null) ((bean.getPageContent(MenuType.MENU_MAIN_SMALL.page, MenuType.MENU_MAIN_SMALL.group))?.listGeneral) else null
        if (menuBean == null || menuBean.isEmpty()) {
            showSmallAd(null)
        } else {
            // Only the first entry is used, even if the list holds more.
            showSmallAd(menuBean[0])
        }
    }
}
