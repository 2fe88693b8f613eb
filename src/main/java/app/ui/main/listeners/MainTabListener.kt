/*
 * Passes each checked tab index unchanged to MainActivity.switchTab.
 */
package app.ui.main.listeners

import com.fenvetix.dorledex.component.tabLayout.TabLayout
import com.fenvetix.dorledex.ui.main.MainActivity

class MainTabListener(private val activity: MainActivity): TabLayout.OnTabCheckedListener {
    override fun onTabChecked(index: Int) {
        activity.switchTab(index)
    }
}
