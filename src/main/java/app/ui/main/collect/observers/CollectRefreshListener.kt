package app.ui.main.collect.observers

import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragmentModel
import f.p.a.b.b.a.f_2
import f.p.a.b.b.c.e_2

// Pull-to-refresh callback
class CollectRefreshListener(val model: CollectFragmentModel) : e_2 {
    override fun a(refreshLayout: f_2) {
        // postValue may be called off the main thread; observers receive it later.
        model.visibleState.postValue(true)
    }
}
