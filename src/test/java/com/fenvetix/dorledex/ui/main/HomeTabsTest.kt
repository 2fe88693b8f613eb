package com.fenvetix.dorledex.ui.main

import android.graphics.drawable.BitmapDrawable
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.adv.db.AdStatisticsDao
import backend.AdLogs
import backend.BackendServer
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fenvetix.advsdk.view.AdForNetViewPager
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.component.AdvisoryRecyclerView
import com.fenvetix.dorledex.component.FindAdvisoryRecyclerView
import com.fenvetix.dorledex.start.HostServices
import com.fenvetix.dorledex.start.LoggedIn
import com.fenvetix.dorledex.ui.all.AllBusinessActivity
import com.fenvetix.dorledex.ui.amount.SignedIn
import com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivity
import com.fenvetix.dorledex.ui.more.MoreActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11–J14, J26, J34: each tab of the main screen shows the logged-in merchant's data from the backend stand-in; the home ads' displays are uploaded. */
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

    @After fun newInstall() = HostServices.newInstall()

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

    private fun images(view: View): List<ImageView> = if (view is ImageView) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } } ?: emptyList()

    /** The colour in the middle of the picture Glide decoded into the view (none while it shows no picture). */
    private fun colour(view: ImageView): Int? = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** Taps the text, as a finger does: its nearest parent with a click listener gets the click. */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var view = found.first { (it as TextView).text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun homeShowsScoreTodayMenusMessageAndAdvisories() {
        // score and today's amount, the page configuration's menus, the latest message with its time, the advisory ads
        val home = tab(0) { view -> texts(view).containsAll(listOf("1280", "0.00", "扫码收款", "全部")) && items(AdvisoryRecyclerView::class.java, view) > 0
                && texts(view).any { it.matches(Regex("\\d\\d/\\d\\d \\d\\d:\\d\\d 欢迎使用")) } }
        // the menus' pictures (from the image host) in colours that tell them apart, a banner's picture, the online-service GIF
        val menus = listOf("刷卡收款", "扫码收款", "提款", "信用卡还款", "余额查询", "云闪付", "全部")
        fun icon(title: String) = images(ArrayList<View>().also { home.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
                .first { (it as TextView).text.toString() == title }.parent as View).single()
        val service = (home.context as MainActivity).mainFragment.binding.backgroundImage
        assertTrue("menu icons, a banner's picture, the service GIF", SignedIn.until { menus.mapNotNull { colour(icon(it)) }.toSet().size == menus.size
                && images(home).any { it.parent is AdForNetViewPager && it.isShown && it.drawable is BitmapDrawable } && service.drawable is GifDrawable })
        tap(home, "全部")
        assertEquals(AllBusinessActivity::class.java.name, SignedIn.nextScreen(home.context as FragmentActivity)?.component?.className)
    }

    private fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    @Test
    fun homeHeaderIsClearOfTheFloatingItemsAndTheTopBarShowsItsIcons() {
        val home = tab(0) { texts(it).containsAll(listOf("提现", "0.00")) }
        val binding = (home.context as MainActivity).mainFragment.getBinding()
        val card = binding.headerBinding.cardBinding
        // the service icon, the float banner and the float ad layout lie over the scrolling content, none over 提现 and today's amount
        val root = binding.root as ViewGroup
        val floating = (root.indexOfChild(binding.refreshLayout) + 1 until root.childCount).map { root.getChildAt(it) }.filter { it.isShown }
        for (row in listOf(card.firstLayout, card.firstAmountView)) {
            assertTrue(row.isShown)
            for (item in floating) assertFalse("$item over $row", Rect.intersects(rect(item), rect(row)))
        }
        for (id in listOf(R.id.title_view, R.id.subtitle_view)) {
            val icon = binding.headerBinding.actionBar.findViewById<ImageView>(id)!!
            assertTrue(icon.drawable != null && icon.isShown && !rect(icon).isEmpty)
        }
    }

    @Test
    fun homePagerDisplaysReachTheStatisticsUpload() {
        // the host's clock for the ad SDK's timers (the connection wait, the minute ticks of its upload): they run on
        // RxJava's computation scheduler, which Robolectric's clock does not drive (README)
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            LoggedIn.openMain()
            assertTrue(SignedIn.until { clock.advanceTimeBy(10, TimeUnit.MILLISECONDS)
                AdStatisticsDao.getInstance().queryAll().any { it.slId == "AD_MAIN_BANNER1" && it.displayCount > 0 } })
            clock.advanceTimeBy(61, TimeUnit.MINUTES) // its first upload comes within the hour
            assertTrue(SignedIn.until { AdLogs.of(server).any { it.contains("\"slId\":\"AD_MAIN_BANNER1\"") && !it.contains("\"displayCount\":0") } })
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun collectShowsItsConfiguredEntriesAndRevokeOpensItsScreen() {
        val collect = tab(1) { texts(it).containsAll(listOf("刷卡收款", "扫码收款", "撤销交易", "交易查询", "余额查询", "商户信息")) }
        tap(collect, "撤销交易")
        assertEquals(RevokeSwipeActivity::class.java.name, SignedIn.nextScreen(collect.context as FragmentActivity)?.component?.className)
    }

    @Test
    fun findShowsItsMenusAndAdvisories() {
        tab(2) { texts(it).containsAll(listOf("积分", "卡券")) && items(FindAdvisoryRecyclerView::class.java, it) > 0 }
    }

    @Test
    fun meShowsTheAccountAndTodaysAmount() {
        tab(3) { texts(it).containsAll(listOf("13800000000", "张三", "0.00")) }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    fun meRowsReachMoreUnderItsPictureAndTheTodayButtonHasItsWord() {
        val me = tab(3) { (it.context as MainActivity).meFragment.binding.imageView.drawable is BitmapDrawable } // the AD_MY picture
        /** The view showing the text, if it is on the screen once scrolled to as a user would. */
        fun seen(text: String): View? {
            val view = ArrayList<View>().also { me.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
                    .firstOrNull { (it as TextView).text.toString() == text } ?: return null
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            return view.takeIf { it.height > 0 && it.getGlobalVisibleRect(Rect()) }
        }
        assertTrue("rows 活动 to 更多", seen("活动") != null && seen("更多") != null)
        assertNotNull("the today card's button", seen("提款")?.background)
        tap(me, "更多")
        assertEquals(MoreActivity::class.java.name, SignedIn.nextScreen(me.context as FragmentActivity)?.component?.className)
    }
}
