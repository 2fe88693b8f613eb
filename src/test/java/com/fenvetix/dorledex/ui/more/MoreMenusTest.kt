package com.fenvetix.dorledex.ui.more

import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity
import com.common.ui.dialog.AlertDialog
import com.fenvetix.dorledex.component.DirectedView
import com.fenvetix.dorledex.databinding.ActivityAboutBindingImpl
import com.fenvetix.dorledex.databinding.ActivityFollowBindingImpl
import com.fenvetix.dorledex.databinding.ActivityMoreBindingImpl
import com.fenvetix.dorledex.databinding.ActivityPermissionDetailBindingImpl
import com.fenvetix.dorledex.databinding.ActivityProtocalBindingImpl
import com.fenvetix.dorledex.databinding.ActivitySafeManagerBindingImpl
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.about.AboutActivity
import com.fenvetix.dorledex.ui.all.AllBusinessActivity
import com.fenvetix.dorledex.ui.amount.SignedIn
import com.fenvetix.dorledex.ui.follow.FollowActivity
import com.fenvetix.dorledex.ui.follow.activity.FollowFenvetixActivity
import com.fenvetix.dorledex.ui.login.activity.forgotPassword.ForgotPasswordActivity
import com.fenvetix.dorledex.ui.login.activity.newPassword.NewPasswordActivity
import com.fenvetix.dorledex.ui.permission.PermissionManageActivity
import com.fenvetix.dorledex.ui.permission.detail.PermissionDetailActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType
import com.fenvetix.dorledex.ui.safe.SafeManagerActivity
import com.fenvetix.dorledex.ui.web.AdWebActivity
import com.fenvetix.dorledex.weex.WeexBusinessType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pages the menus open, each reached through the router key or row the app uses.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenusTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = SignedIn.backend()
    }

    /** Opens the page the router gives for the key, as the menus do, and builds it from that intent. */
    private inline fun <reified T : FragmentActivity> page(from: FragmentActivity, key: NativeType): T {
        ActiveNativeUtils.getInstance().openNative(from, key)
        return built(SignedIn.nextScreen(from)!!)
    }

    private inline fun <reified T : FragmentActivity> built(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun next(activity: FragmentActivity, click: View): Intent {
        click.performClick()
        return SignedIn.nextScreen(activity)!!
    }

    private fun dialog(activity: FragmentActivity): AlertDialog {
        var dialog: AlertDialog? = null
        SignedIn.until { dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().lastOrNull(); dialog != null }
        return dialog!!
    }

    @Test
    fun moreRowsOpenTheirPages() {
        val more = page<MoreActivity>(SignedIn.merchant(), NativeType.MORE)
        val rows = more.binding as ActivityMoreBindingImpl
        assertEquals("关于我们", rows.aboutItem.getTitleText())
        assertEquals(AboutActivity::class.java.name, next(more, rows.aboutItem).component?.className)
        assertEquals(FollowActivity::class.java.name, next(more, rows.focusUsItem).component?.className)
        assertEquals(SafeManagerActivity::class.java.name, next(more, rows.safeManagerItem).component?.className)
        val rules = next(more, rows.transactionRulesItem)
        assertEquals(ProtocalType.TRANSACTION_RULES, rules.getSerializableExtra(ProtocalActivity.KEY))

        rows.logoutView.performClick()
        val ask = dialog(more)
        assertEquals(more.getString(2131755806), ask.messageText)
        ask.buttonViews[0]!!.performClick() // cancel: the merchant stays signed in
        SignedIn.until(300) { false }
        assertTrue(more.supportFragmentManager.fragments.none { it is AlertDialog })
        assertTrue(com.fenvetix.dorledex.App.instance.userInfo.loginBean != null)

        rows.logoutView.performClick()
        dialog(more).buttonViews[1]!!.performClick() // logout: the user is cleared and the login screen opens
        assertEquals(com.fenvetix.dorledex.ui.login.LoginActivity::class.java.name, SignedIn.nextScreen(more)!!.component?.className)
        assertTrue(com.fenvetix.dorledex.App.instance.userInfo.loginBean == null)
    }

    @Test
    fun aboutAndProtocolPages() {
        val more = page<MoreActivity>(SignedIn.merchant(), NativeType.MORE)
        val about = built<AboutActivity>(next(more, (more.binding as ActivityMoreBindingImpl).aboutItem))
        val views = about.binding as ActivityAboutBindingImpl
        assertEquals("版本：V8.0.0", views.versionText.text.toString())
        assertNotNull(views.qrCodeImage.drawable) // the logo
        val user = built<ProtocalActivity>(next(about, views.userText))
        assertEquals(ProtocalType.USER.url, (user.binding as ActivityProtocalBindingImpl).mboundView1.url)

        val byUrl = Intent(about, ProtocalActivity::class.java).putExtra(ProtocalActivity.TITLE, "说明")
            .putExtra(ProtocalActivity.URL, ProtocalType.NIGHT_HELP.url)
        val page = built<ProtocalActivity>(byUrl)
        assertEquals(ProtocalType.NIGHT_HELP.url, (page.binding as ActivityProtocalBindingImpl).mboundView1.url)
        assertEquals(View.GONE, page.binding.contentText.visibility)
    }

    @Test
    fun followOpensWechat() {
        val follow = page<FollowActivity>(SignedIn.merchant(), NativeType.FOCUS_US)
        val column = (follow.binding.root as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(3, (0 until column.childCount).map { column.getChildAt(it) }.count { it is ImageView && it.drawable != null }) // its three images
        val wechat = built<FollowFenvetixActivity>(next(follow, (follow.binding as ActivityFollowBindingImpl).rlFollowFenvetix))
        val download = next(wechat, wechat.binding.titleText) // WeChat is not installed: its download page
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(wechat.wechatUrl, download.dataString)
    }

    @Test
    fun followWithWechatListingNoLauncherStaysOnThePage() {
        val follow = page<FollowActivity>(SignedIn.merchant(), NativeType.FOCUS_US)
        val wechat = built<FollowFenvetixActivity>(next(follow, (follow.binding as ActivityFollowBindingImpl).rlFollowFenvetix))
        // WeChat is installed but disabled: the phone lists no launcher activity for it
        shadowOf(wechat.packageManager).installPackage(PackageInfo().apply { packageName = wechat.wechatPackage })
        wechat.binding.titleText.performClick()
        assertFalse(wechat.isFinishing)
    }

    @Test
    fun safeManagerRowsAndPermissions() {
        val safe = page<SafeManagerActivity>(configured(), NativeType.SAFE_MANAGER)
        val rows = safe.binding as ActivitySafeManagerBindingImpl
        assertEquals(NewPasswordActivity::class.java.name, next(safe, rows.mboundView1).component?.className)
        assertEquals(ForgotPasswordActivity::class.java.name, next(safe, rows.mboundView2).component?.className)
        val privacy = next(safe, rows.mboundView4.dataBinding.infoLayout) // the privacy policy's page
        assertEquals(AdWebActivity::class.java.name, privacy.component?.className)
        assertTrue(privacy.getStringExtra("adUrl")!!.startsWith(ProtocalType.SERVICE_PRIVACY.url + "?ticket="))
        assertEquals("权限管理", rows.mboundView5.getTitleText())

        val list = built<PermissionManageActivity>(next(safe, rows.mboundView5.dataBinding.infoLayout)).binding.permissionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0)
        val detail = built<PermissionDetailActivity>(next(list.context as FragmentActivity, first))
        val page = (detail.binding as ActivityPermissionDetailBindingImpl).webView
        assertEquals(detail.permission.url, page.url)
        shadowOf(detail.application).grantPermissions(*detail.permission.permissionName.toTypedArray())
        detail.webViewClient.shouldOverrideUrlLoading(page, "lklmpos://action=native?launch=setting")
        val settings = SignedIn.nextScreen(detail)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
    }

    /** The page configuration, fetched as the home tab does on opening. */
    private fun configured(): FragmentActivity {
        val from = SignedIn.merchant()
        SignedIn.await { ServiceManage.instance.mainService.initDirection() }
        return from
    }

    @Test
    fun allBusinessShowsItsGrids() {
        val all = page<AllBusinessActivity>(configured(), NativeType.MULTI_ORIENTATION)
        val grids = mutableListOf<DirectedView>()
        fun find(v: View) { if (v is DirectedView) grids.add(v) else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) } }
        find(all.binding.root)
        // the configured groups all000002 to all000005 (the built-in entries and more, in their own order)
        assertTrue(SignedIn.until { grids[0].list.map { it.advTitle } == listOf("刷卡收款", "扫码收款", "云闪付", "提款", "撤销交易", "交易查询", "划款查询") })
        assertEquals(listOf("提款", "积分查询", "获取积分", "积分兑换", "积分抽奖"), grids[1].list.map { it.advTitle })
        assertEquals(listOf("信用卡还款", "余额查询"), grids[2].list.map { it.advTitle })
        val grid = grids[3]
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        val list = grid.getChildAt(0) as RecyclerView
        val item = (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0)
        val merchant = next(all, item)
        assertEquals(WxPageActivity::class.java.name, merchant.component?.className)
        assertTrue(merchant.getStringExtra("url")!!.endsWith(WeexBusinessType.MERCHANT_INFO.path))
    }
}
