package com.fenvetix.dorledex.ui.main

import android.graphics.drawable.BitmapDrawable
import android.graphics.Rect
import android.os.Looper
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
import com.common.ui.dialog.AlertDialog
import com.fenvetix.advsdk.view.AdForNetViewPager
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.component.AdvisoryRecyclerView
import com.fenvetix.dorledex.component.FindAdvisoryRecyclerView
import com.fenvetix.dorledex.component.LKLAdView
import com.fenvetix.dorledex.databinding.FragmentMainBinding
import com.fenvetix.dorledex.manage.ActivityManage
import com.fenvetix.dorledex.start.HostServices
import com.fenvetix.dorledex.start.LoggedIn
import com.fenvetix.dorledex.ui.all.AllBusinessActivity
import com.fenvetix.dorledex.ui.amount.SignedIn
import com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivity
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialog
import com.fenvetix.dorledex.ui.more.MoreActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each tab of the main screen shows the logged-in merchant's data from the backend stand-in; the home ads' displays are uploaded. */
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

    /** The list's items laid out on screen. */
    private fun items(type: Class<out RecyclerView>, view: View): Int = if (type.isInstance(view)) (view as RecyclerView).let { list ->
                (0 until list.childCount).count { list.getChildAt(it).isShown && list.getChildAt(it).height > 0 } }
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { items(type, g.getChildAt(it)) } } ?: 0

    private fun images(view: View): List<ImageView> = if (view is ImageView) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } } ?: emptyList()

    /** The colour in the middle of the picture Glide decoded into the view (none while it shows no picture). */
    private fun colour(view: ImageView): Int? = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** The home grid's menu entries (the page configuration's, then 全部). */
    private val menus = listOf("刷卡收款", "扫码收款", "提款", "信用卡还款", "余额查询", "云闪付", "全部")

    /** The TextView under root that shows exactly the text, if any. */
    private fun textView(root: View, text: String): View? = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { (it as TextView).text.toString() == text }

    /** The view that holds the text's TextView: a menu entry, a row. */
    private fun entry(root: View, text: String) = textView(root, text)!!.parent as View

    /** Taps the text, as a finger does: its nearest parent with a click listener gets the click. */
    private fun tap(root: View, text: String) {
        var view = textView(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun homeShowsScoreTodayMenusMessageAndAdvisories() {
        // score and today's amount, the page configuration's menus, the latest message with its time, the advisory ads
        val home = tab(0) { view -> texts(view).containsAll(listOf("1280", "0.00", "扫码收款", "全部")) && items(AdvisoryRecyclerView::class.java, view) > 0
                && texts(view).any { it.matches(Regex("\\d\\d/\\d\\d \\d\\d:\\d\\d 欢迎使用")) } }
        // the menus' pictures (from the image host) in colours that tell them apart, a banner's picture, the online-service GIF
        fun icon(title: String) = images(entry(home, title)).single()
        val service = (home.context as MainActivity).mainFragment.binding.backgroundImage
        assertTrue("menu icons, a banner's picture, the service GIF", SignedIn.until { menus.mapNotNull { colour(icon(it)) }.toSet().size == menus.size
                && images(home).any { it.parent is AdForNetViewPager && it.isShown && it.drawable is BitmapDrawable } && service.drawable is GifDrawable })
        tap(home, "全部")
        assertEquals(AllBusinessActivity::class.java.name, SignedIn.nextScreen(home.context as FragmentActivity)?.component?.className)
    }

    private fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    /** The floating items shown over the home tab's scrolling content: the service icon or the float banner, the float ad layout, the guide's mark. */
    private fun floating(binding: FragmentMainBinding): List<View> = (binding.root as ViewGroup).let { root ->
        (root.indexOfChild(binding.refreshLayout) + 1 until root.childCount).map { root.getChildAt(it) }.filter { it.isShown } }

    /** The rows the list lays out. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * The home tab once [floats] holds: its floating items lie over no other, nor over 提现, today's amount, a menu
     * entry, a card of the top card or an activity banner, each scrolled up to the window's top as a user would.
     */
    private fun homeClearOfItsFloatingItems(floats: (FragmentMainBinding) -> Boolean): FragmentMainBinding {
        var binding: FragmentMainBinding? = null
        val home = tab(0) { view -> binding = (view.context as MainActivity).mainFragment.getBinding()
            texts(view).containsAll(listOf("提现", "0.00", "全部")) && floats(binding!!) }
        val card = binding!!.headerBinding.cardBinding
        // the top card's three cards and the three activity banners (the page configuration's pgh000004) are laid out
        val cards = rows(card.recyclerView)
        val banners = rows(binding!!.headerBinding.directedView.getChildAt(0) as RecyclerView)
        assertEquals("the top card's cards", 3, cards.count { it.height > 0 })
        assertEquals("the activity banners", 3, banners.count { it.height > 0 })
        val rows = listOf(card.firstLayout, card.firstAmountView) + menus.map { entry(home, it) } + cards + banners
        val floating = floating(binding!!)
        val scroll = binding!!.scrollView
        for (row in rows) {
            assertTrue(row.isShown)
            // scrolled up to the window's top, as far as the content goes
            scroll.scrollTo(0, Rect().also { (scroll.getChildAt(0) as ViewGroup).offsetDescendantRectToMyCoords(row, it) }.top)
            for (item in floating) assertFalse("$item over $row", Rect.intersects(rect(item), rect(row)))
        }
        for (item in floating) for (other in floating) {
            if (other !== item) assertFalse("$item over $other", Rect.intersects(rect(item), rect(other)))
        }
        return binding!!
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun homeRowsAreClearOfTheFloatBannerAndTheTopBarShowsItsIcons() {
        val binding = homeClearOfItsFloatingItems { b -> floating(b).any { it is LKLAdView && images(it).any { i -> i.drawable is BitmapDrawable } } }
        // scrolled to its end, the last rows (幕帘广告, the 广告 row) show in the scroll view's window, above the floating items
        val scroll = binding.scrollView
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertEquals(rect(scroll).bottom, rect(scroll.getChildAt(0)).bottom)
        for (item in floating(binding)) assertFalse("$item over the scrolled end", Rect.intersects(rect(item), rect(scroll)))
        for (id in listOf(R.id.title_view, R.id.subtitle_view)) {
            val icon = binding.headerBinding.actionBar.findViewById<ImageView>(id)!!
            assertTrue(icon.drawable != null && icon.isShown && !rect(icon).isEmpty)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun homeServiceIconKeepsAnIconsSizeWithoutAFloatBanner() {
        // the backend's page configuration names no float ad for the home page: the tab shows the online-service GIF
        System.setProperty("dorledex.backend.floatAd", "false")
        try {
            homeClearOfItsFloatingItems { it.backgroundImage.isShown && it.backgroundImage.drawable is GifDrawable }
        } finally {
            System.clearProperty("dorledex.backend.floatAd")
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun curtainAdShowsItsPictureReadablyAndCloses() {
        val home = tab(0) { texts(it).contains("幕帘广告") }
        val fragment = (home.context as MainActivity).mainFragment
        tap(home, "幕帘广告")
        var curtain: CurtainAdDialog? = null
        assertTrue(SignedIn.until { curtain = fragment.childFragmentManager.findFragmentByTag("curtainAdDialog") as CurtainAdDialog?
            curtain?.dialog?.isShowing == true && images(curtain!!.binding.adViewPager).any { it.isShown && it.drawable is BitmapDrawable } })
        val picture = images(curtain!!.binding.adViewPager).first { it.drawable is BitmapDrawable }
        assertTrue("picture ${picture.width} px wide", picture.width >= home.rootView.width / 2)
        tap(curtain!!.binding.root, "关闭")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the close's turn (350 ms)
        assertFalse(curtain!!.isAdded)
    }

    @Test
    fun curtainAdClosedWithBackLetsTheNewbieGuideFollow() {
        // the main screen's opening overlays, one after another: the upgrade offer, the curtain ad, the newbie guide
        val main = LoggedIn.openMain().get()
        var offer: AlertDialog? = null // on the app's top activity (an earlier test's screen when one ran in this JVM)
        assertTrue(SignedIn.until { offer = (ActivityManage.getInstance().topActivity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<AlertDialog>().firstOrNull(); offer != null })
        offer!!.buttonViews[0]!!.performClick() // 以后再说
        var curtain: CurtainAdDialog? = null
        assertTrue(SignedIn.until { curtain = main.mainFragment.childFragmentManager.findFragmentByTag("curtainAdDialog") as CurtainAdDialog?
            curtain?.dialog?.isShowing == true })
        curtain!!.dialog!!.onBackPressed() // the back key closes the curtain ad
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue("the newbie guide over the main screen", SignedIn.until { content.childCount > 1 })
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
            val view = textView(me, text) ?: return null
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            return view.takeIf { it.height > 0 && it.getGlobalVisibleRect(Rect()) }
        }
        assertTrue("rows 活动 to 更多", seen("活动") != null && seen("更多") != null)
        assertNotNull("the today card's button", seen("提款")?.background)
        tap(me, "更多")
        assertEquals(MoreActivity::class.java.name, SignedIn.nextScreen(me.context as FragmentActivity)?.component?.className)
    }
}
