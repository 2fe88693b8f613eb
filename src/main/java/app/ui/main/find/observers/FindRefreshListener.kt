package app.ui.main.find.observers

import com.fenvetix.dorledex.ui.main.fragment.find.FindFragmentModel
import f.p.a.b.b.a.f_2
import f.p.a.b.b.c.e_2

// Pull-to-refresh callback
class FindRefreshListener(private val model: FindFragmentModel) : e_2 {
    override fun a(refreshLayout: f_2) {
        // postValue may be called off the main thread; observers receive it later.
        model.loadingState.postValue(true)
    }
}
