package com.fenvetix.dorledex.ui.main

import backend.BackendServer
import com.fenvetix.dorledex.start.LoggedIn
import com.fenvetix.dorledex.ui.amount.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J10: a logged-in open reaches the main screen; its tab bar switches the four tabs; a second back soon after exits. */
// A phone tall enough for each tab: in Robolectric's default 470dp screen the Me tab squeezes its ad pager below the
// height the pager's layout listener sets, and that listener then lays the screen out again on every frame.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class MainScreenTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun backend() {
            server = BackendServer.start(0)
            System.setProperty("dorledex.backend", server.baseUrl())
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    @Test
    fun fourTabsAndDoubleBackExits() {
        val main = LoggedIn.openMain().get()
        assertTrue(SignedIn.until { main.mainFragment.isVisible })
        val tabs = main.binding.tabLayout
        val fragments = listOf(main.mainFragment, main.collectFragment, main.findFragment, main.meFragment)
        for (i in 3 downTo 0) {
            tabs.getChildAt(i).performClick()
            assertTrue("tab $i", SignedIn.until { fragments.withIndex().all { (j, f) -> f.isVisible == (j == i) } })
        }
        main.onBackPressed()
        assertFalse(main.isFinishing)
        Thread.sleep(50)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
