/*
 * Posts true to the find model's loadingState when the user pulls to refresh, and does nothing
 * else itself.
 */
package app.ui.main.find.observers

import com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

// Pull-to-refresh callback
class FindRefreshListener(private val model: FindFragmentModel) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // postValue can be called from any thread.
        model.loadingState.postValue(true)
    }
}
