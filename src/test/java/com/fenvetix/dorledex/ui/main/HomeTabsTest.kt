package com.fenvetix.dorledex.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.fenvetix.dorledex.start.LoggedIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class HomeTabsTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun backend() {
            server = BackendServer.start(0)
            System.setProperty("dorledex.backend", server.baseUrl())
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && !view.text.isNullOrEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        if (view is androidx.recyclerview.widget.RecyclerView) out += "[rv " + view.javaClass.simpleName + " items=" + (view.adapter?.itemCount) + "]"
        return out
    }

    @Test
    fun explore() {
        val main = LoggedIn.openMain().get()
        LoggedIn.until { false.also { Thread.sleep(100) } }
        val fragments = listOf<Fragment>(main.mainFragment, main.collectFragment, main.findFragment, main.meFragment)
        for (i in 0..3) {
            main.binding.tabLayout.getChildAt(i).performClick()
            LoggedIn.until { false.also { Thread.sleep(100) } }
            java.io.File("/tmp/explore.txt").appendText("TAB $i: " + texts(fragments[i].requireView()) + "\n")
        }
    }
}
