/*
 * Posts true to the collect model's visibleState when the user pulls to refresh, and does nothing
 * else itself.
 */
package app.ui.main.collect.observers

import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

// Pull-to-refresh callback
class CollectRefreshListener(val model: CollectFragmentModel) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // postValue can be called from any thread.
        model.visibleState.postValue(true)
    }
}
