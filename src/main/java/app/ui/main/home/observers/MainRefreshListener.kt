/*
 * Handles pull-to-refresh on the main screen by calling the model's onRefresh(false) through
 * AppHelpers.launchInViewModel, instead of posting a state.
 */
package app.ui.main.home.observers

import android.support.v4.media.session.AppHelpers
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

// Pull-to-refresh callback
class MainRefreshListener(private val model: MainFragmentModel) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // onRefresh runs inside the block that launchInViewModel receives, not directly in this
        // callback.
        AppHelpers.launchInViewModel(model) {
            model.onRefresh(false)
        }
    }
}
