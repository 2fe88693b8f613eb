/*
 * Ends the main screen's pull-to-refresh animation when the observed value is true; false leaves
 * it running.
 */
package app.ui.main.home.observers

import androidx.lifecycle.Observer
import com.fenvetix.dorledex.databinding.FragmentMainBinding
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment

class MainRefreshObserver(val fragment: MainFragment) : Observer<Any> {
    override fun onChanged(t: Any) = with(fragment) {
        // Only Boolean values may be posted here, or the cast fails.
        if (t as Boolean) {
            (binding as FragmentMainBinding).refreshLayout.finishRefresh()
        }
    }
}
