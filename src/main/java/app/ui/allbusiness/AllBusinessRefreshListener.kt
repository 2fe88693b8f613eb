package app.ui.allbusiness

import com.fenvetix.dorledex.ui.all.AllBusinessActivity

import f.p.a.b.b.a.f_2
import f.p.a.b.b.c.e_2

class AllBusinessRefreshListener: e_2 {

    val activity: AllBusinessActivity

    constructor(activity: AllBusinessActivity) {
        this.activity = activity
    }

    override fun a(refreshLayout: f_2) {
        activity.mViewBinding.refreshLayout.i()
    }
}
