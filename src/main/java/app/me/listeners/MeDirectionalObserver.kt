/*
 * Observes a directional configuration and binds three slots of MeFragment from it: the draw
 * button, the sign button and the standby advert. For each slot it looks up that menu's page and
 * group, then binds the first GeneralBean of the content list. When the list is missing or empty,
 * the slot falls back instead.
 */
package app.me.listeners

import androidx.lifecycle.Observer

import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.ui.main.fragment.me.MeFragment

class MeDirectionalObserver(private val fragment: MeFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // A null value leaves bean null, so every slot takes its fallback. A non-null value of
        // another type throws ClassCastException.
        val bean = if (t == null) null else t as DirectionalBean
        val drawList = bean?.getPageContent(
            fragment.drawMenu.page,
            fragment.drawMenu.group
        )?.listGeneral
        // Falls back to the fragment's default drawMenuBean.
        if (drawList == null || drawList.isEmpty()) {
            fragment.bindDrawButton(fragment.drawMenuBean)
        } else {
            fragment.bindDrawButton(drawList.get(0))
        }
        val signList = bean?.getPageContent(
            fragment.signMenu.page,
            fragment.signMenu.group
        )?.listGeneral
        if (signList == null || signList.isEmpty()) {
            fragment.bindSignButton(fragment.signMenuBean)
        } else {
            fragment.bindSignButton(signList.get(0))
        }
        val standbyList = bean?.getPageContent(
            fragment.standbyMenu.page,
            fragment.standbyMenu.group
        )?.listGeneral
        // Unlike the two buttons, the advert has no default bean and is bound with null.
        if (standbyList == null || standbyList.isEmpty()) {
            fragment.bindAdvert(null)
        } else {
            fragment.bindAdvert(standbyList.get(0))
        }
    }
}
