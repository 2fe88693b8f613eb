/*
 * Ends the find screen's pull-to-refresh animation when the observed value is true; false leaves
 * it running.
 */
package app.ui.main.find.observers

import androidx.lifecycle.Observer
import com.fenvetix.dorledex.databinding.FragmentFindBinding
import com.fenvetix.dorledex.ui.main.fragment.find.FindFragment

class FindRefreshObserver(val fragment: FindFragment) : Observer<Any> {
    override fun onChanged(t: Any) = with(fragment) {
        // Only Boolean values may be posted here, or the cast fails.
        if (t as Boolean) {
            (binding as FragmentFindBinding).refreshLayout.finishRefresh()
        }
    }
}
