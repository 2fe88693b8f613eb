/*
 * Handles pull-to-refresh on AllBusinessActivity by calling finishRefresh on the activity's bound
 * refreshLayout right away, so the gesture ends without loading any data.
 */
package app.ui.allbusiness

import com.fenvetix.dorledex.ui.all.AllBusinessActivity

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AllBusinessRefreshListener: OnRefreshListener {

    val activity: AllBusinessActivity

    constructor(activity: AllBusinessActivity) {
        this.activity = activity
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.binding.refreshLayout.finishRefresh()
    }
}
