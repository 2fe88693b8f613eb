package com.fenvetix.dorledex.ui.main

import backend.BackendServer
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.component.tabLayout.TabView
import com.fenvetix.dorledex.start.LoggedIn
import com.fenvetix.dorledex.ui.amount.SignedIn
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A logged-in open reaches the main screen; its tab bar switches the four tabs, the checked one showing its checked image; MainActivity.start returns to the first tab; a second back soon after exits. */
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

    /** Whether the tab shows the GIF [gif] (the picture Glide decoded from those bytes). */
    private fun shows(tab: TabView, gif: Int): Boolean {
        val buffer = (tab.ivLogo.drawable as? GifDrawable)?.buffer?.duplicate() ?: return false
        buffer.position(0)
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        return bytes.contentEquals(tab.resources.openRawResource(gif).readBytes())
    }

    @Test
    fun fourTabsAndDoubleBackExits() {
        val screen = LoggedIn.openMain()
        val main = screen.get()
        assertTrue(SignedIn.until { main.mainFragment.isVisible })
        val tabs = main.binding.tabLayout
        val fragments = listOf(main.mainFragment, main.collectFragment, main.findFragment, main.meFragment)
        val checked = listOf(R.raw.tab_home_checked_mainmenu, R.raw.tab_collect_checked_mainmenu,
                R.raw.tab_find_checked_mainmenu, R.raw.tab_me_checked_mainmenu)
        for (i in 3 downTo 0) {
            tabs.getChildAt(i).performClick()
            assertTrue("tab $i", SignedIn.until { fragments.withIndex().all { (j, f) -> f.isVisible == (j == i) } })
            assertTrue("tab $i image", SignedIn.until { shows(tabs.getChildAt(i) as TabView, checked[i]) })
        }
        // MainActivity.start (as a finished withdrawal calls it) returns to the first tab, its tab checked
        tabs.getChildAt(3).performClick()
        MainActivity.start(main)
        screen.newIntent(shadowOf(main).nextStartedActivity) // the host's part: the system hands it to the singleTask screen
        assertTrue(SignedIn.until { main.mainFragment.isVisible && !main.meFragment.isVisible })
        assertTrue((tabs.getChildAt(0) as TabView).isChecked && !(tabs.getChildAt(3) as TabView).isChecked)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        Thread.sleep(50)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
