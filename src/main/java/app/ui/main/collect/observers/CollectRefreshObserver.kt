/*
 * Ends the collect screen's pull-to-refresh animation when the observed value is true; false
 * leaves it running.
 */
package app.ui.main.collect.observers

import androidx.lifecycle.Observer
import com.fenvetix.dorledex.databinding.FragmentCollectBinding
import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragment

class CollectRefreshObserver(val fragment: CollectFragment) : Observer<Any> {
    override fun onChanged(t: Any) = with(fragment) {
        // Only Boolean values may be posted here, or the cast fails.
        if (t as Boolean) {
            (binding as FragmentCollectBinding).refreshLayout.finishRefresh()
        }
    }
}
