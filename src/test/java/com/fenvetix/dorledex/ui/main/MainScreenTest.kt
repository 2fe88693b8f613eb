package com.fenvetix.dorledex.ui.main

import backend.BackendServer
import com.fenvetix.dorledex.start.ShadowSupportFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J10: a logged-in user opens the main screen from the splash; four tabs; double back exits. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSupportFactory::class], instrumentedPackages = ["net.sqlcipher.database"])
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
        val activity = LoggedIn.main().get()
        assertTrue(activity.mainFragment.isVisible)
        activity.switchTab(3)
        LoggedIn.idle()
        assertTrue(activity.meFragment.isVisible)
        assertTrue(!activity.mainFragment.isVisible)
        activity.onBackPressed()
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
