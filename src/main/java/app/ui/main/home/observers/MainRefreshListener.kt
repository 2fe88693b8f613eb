package app.ui.main.home.observers

import android.support.v4.media.session.PlaybackStateCompatApi21
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentModel
import f.p.a.b.b.a.f_2
import f.p.a.b.b.c.e_2

// Pull-to-refresh callback
class MainRefreshListener(private val model: MainFragmentModel) : e_2 {
    override fun a(refreshLayout: f_2) {
        // refreshModelAndNet(false) runs in the block handed to t0, not directly in this callback.
        PlaybackStateCompatApi21.t0(model) {
            model.refreshModelAndNet(false)
        }
    }
}
