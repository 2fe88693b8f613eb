package com.fenvetix.dorledex.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.fenvetix.dorledex.component.AdvisoryRecyclerView
import com.fenvetix.dorledex.component.FindAdvisoryRecyclerView
import com.fenvetix.dorledex.start.LoggedIn
import com.fenvetix.dorledex.ui.amount.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11–J14: each tab of the main screen shows the logged-in merchant's data from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough for each tab (see MainScreenTest)
class HomeTabsTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun backend() {
            server = BackendServer.start(0)
            System.setProperty("dorledex.backend", server.baseUrl())
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    /** Opens the main screen logged in, taps the tab, and gives the tab's view once [shows] holds for it. */
    private fun tab(index: Int, shows: (View) -> Boolean): View {
        val main = LoggedIn.openMain().get()
        main.binding.tabLayout.getChildAt(index).performClick()
        val view = listOf(main.mainFragment, main.collectFragment, main.findFragment, main.meFragment)[index].requireView()
        assertTrue("tab $index shows " + texts(view), SignedIn.until { view.isShown && shows(view) })
        return view
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown && !view.text.isNullOrEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun items(type: Class<out RecyclerView>, view: View): Int = if (type.isInstance(view)) (view as RecyclerView).adapter?.itemCount ?: 0
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { items(type, g.getChildAt(it)) } } ?: 0

    @Test
    fun homeShowsScoreTodayMenusMessageAndAdvisories() {
        // score and today's amount, the page configuration's menus, the latest message, the advisory ads
        tab(0) { texts(it).containsAll(listOf("1280", "0.00", "扫码收款", "欢迎使用")) && items(AdvisoryRecyclerView::class.java, it) > 0 }
    }

    @Test
    fun collectShowsItsConfiguredEntries() {
        tab(1) { texts(it).containsAll(listOf("刷卡收款", "扫码收款", "余额查询", "商户信息")) }
    }

    @Test
    fun findShowsItsMenusAndAdvisories() {
        tab(2) { texts(it).containsAll(listOf("积分", "卡券")) && items(FindAdvisoryRecyclerView::class.java, it) > 0 }
    }

    @Test
    fun meShowsTheAccountAndTodaysAmount() {
        tab(3) { texts(it).containsAll(listOf("13800000000", "张三", "0.00")) }
    }
}
