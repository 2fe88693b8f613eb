/*
 * Splash entry screen that first hashes the app's signing certificates with MD5 and compares the
 * result with a stored value, either closing at once or starting the splash sequence. That
 * sequence runs in one coroutine: it may wait for a guide fragment, switches on app flags and
 * first-open SDK setup, connects Huawei push when it applies, then picks a destination. Logged-in
 * users who pass the privacy check go to a splash ad, or to the main screen when no ad id exists.
 * Everyone else goes to login. The ad listener fields and the companion's navigateToMain let ad
 * callbacks leave the screen later.
 */
package com.fenvetix.dorledex.ui.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.support.v4.media.session.AppHelpers
import android.text.TextUtils
import androidx.activity.viewModels
import app.ad.splash.SplashAdLoader
import app.adv.core.AdManager
import app.login.guide.GuideResultHolder
import app.push.core.PushManager
import app.ui.splash.SplashAdCallback
import app.ui.splash.SplashAdListener
import app.ui.viewmodel.ViewModelBinding
import cn.leancloud.LCMixPushManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvetix.advsdk.view.LKLAdSplashView
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.lklbase.utils.SignaturesCheckPlugin
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivitySplashBinding
import com.fenvetix.dorledex.enums.PrivacyType
import com.fenvetix.dorledex.enums.direction.AdType
import com.fenvetix.dorledex.manage.AvosManage
import com.fenvetix.dorledex.manage.LklAdvManage
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.login.LoginActivity
import com.fenvetix.dorledex.ui.login.activity.guide.GuideResultFragment
import com.fenvetix.dorledex.ui.login.activity.guide.finishGuide
import com.fenvetix.dorledex.ui.main.MainActivity
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 闪屏页面
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Activity-scoped view model; its isLogin() decides between the ad path and the login path.
     */
    private val viewModel by viewModels<SplashActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    /**
     * ViewModel 绑定
     */
    override fun createBindingConfig(): ViewModelBinding {
        // The view model and the activity itself are both handed to the binding config, under the
        // numeric keys shown.
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@SplashActivity)
        }
    }

    /**
     * 计算应用签名的 MD5，与 validMd5 相同时关闭页面，否则进入闪屏流程
     */
    override fun initView() {
        val validMd5 = ""
        val app = SignaturesCheckPlugin.app
        val packageName = app.packageName
        // Signatures are looked up only for a non-empty package name, and a NameNotFoundException
        // becomes null instead of propagating.
        val signatures: Array<Signature>? = if (!TextUtils.isEmpty(packageName)) {
            try {
                app.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)?.signatures
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // Each certificate is hashed on its own and the hashes are joined by newlines with none at
        // the end, so two certificates give "hash1\nhash2". Each hash is 32 lowercase hex
        // characters, because the 16 digest bytes take two characters each.
        val md5 = if (signatures != null && signatures.isNotEmpty()) {
            val builder = StringBuilder()
            for (i in signatures.indices) {
                val sign = signatures[i].toByteArray()
                val hexDigits = charArrayOf(
                        '0', '1', '2', '3', '4', '5', '6', '7',
                        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
                )
                var hex: String? = null
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(sign)
                    val digestByte = digest.digest()
                    val chars = CharArray(digestByte.size * 2)
                    var index = 0
                    for (b in digestByte) {
                        // The high nibble comes first. For byte 0xA3, b.toInt() is sign-extended
                        // to -93, ushr 4 and 0xf gives 0xa ('a'), and the low nibble gives 3,
                        // producing "a3".
                        chars[index++] = hexDigits[b.toInt() ushr 4 and 0xf]
                        chars[index++] = hexDigits[b.toInt() and 0xf]
                    }
                    hex = String(chars)
                } catch (e: Exception) {
                }
                builder.append(hex)
                if (i != signatures.size - 1) {
                    builder.append("\n")
                }
            }
            builder.toString()
        } else {
            null
        }
        // Both sides are uppercased, so the comparison ignores the case of the hex digits. A match
        // closes the activity; any other value runs initSplash.
        if (TextUtils.equals(md5!!.uppercase(), validMd5.uppercase())) {
            finish()
        } else {
            initSplash()
        }
    }

    private fun initSplash() {
        // Each suspendCoroutine below pauses this single coroutine until its callback resumes it,
        // so the steps run strictly in order.
        AppHelpers.launchInActivity(this) {
            val guideResult = GuideResultHolder(this@SplashActivity)
            suspendCoroutine<Boolean> { continuation ->
                if (!LklPreferences.instance.sp.getBoolean("isFirst8_0OpenVersion", true)) {
                    continuation.resume(false)
                } else {
                    guideResult.apply {
                        val activity = activityRef.get()
                        // When the activity is missing or finishing, no fragment is attached and
                        // this branch does not resume the continuation.
                        if (activity != null && !activity.isFinishing) {
                            // Reusing a fragment already registered under the tag avoids adding a
                            // second guide fragment when the activity is re-created.
                            val guideResultFragment =
                                    activity.supportFragmentManager.findFragmentByTag(tag) as GuideResultFragment?
                            if (guideResultFragment != null) {
                                fragment = guideResultFragment
                            } else {
                                val newFragment = GuideResultFragment()
                                fragment = newFragment
                                // The add is posted to the main dispatcher and committed with
                                // commitAllowingStateLoss, so it does not throw if state was
                                // already saved.
                                CoroutineScope(Dispatchers.Main).launch {
                                    activity.supportFragmentManager.beginTransaction()
                                            .add(newFragment, tag)
                                            .commitAllowingStateLoss()
                                }
                            }
                            // The continuation is resumed from this callback for both the reused
                            // and the new fragment; finishGuide also records that the guide was seen.
                            fragment.onGuideFinish = {
                                finishGuide(continuation, this)
                            }
                        }
                    }
                }
            }
            // Reached only after the guide step has resumed.
            val app = App.instance
            /**
             * 跳转操作
             */
            app.apply {
                isCheckEnabled = true
                isForeground = true
                // Analytics, push, ad SDK and crash collection are set up here only when
                // isFirstOpen is true.
                if (isFirstOpen) {
                    AvosManage.instance.initAnalytics()
                    AvosManage.instance.initPush()
                    LklAdvManage.init()
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                }
            }
            /**
             * 华为 HMS
             */
            val pushManager = PushManager.instance
            // The HMS connection needs both an enabled push delegate and a Huawei device; the
            // token is passed through even if it is null.
            if (pushManager.delegate?.enabled == true && pushManager.isHuaweiDevice) {
                LCMixPushManager.connectHMS(this@SplashActivity, pushManager.delegate?.token)
            }
            // Because of &&, checkYdjr (and any privacy prompt) runs only for logged-in users.
            if (viewModel.isLogin() && checkYdjr()) {
                // 取闪屏广告 id：优先 banner，其次广告，多个时取第一个
                val splashAdId = suspendCoroutine<String> { continuation ->
                    val directionalBean = App.instance.userInfo.directionalBean
                    // Without a directionalBean there is no page content, so both ids below become
                    // null.
                    val pageContent = if (directionalBean != null) {
                        val type = AdType.SPLASH_AD
                        directionalBean.getPageContent(type.page, type.group)
                    } else {
                        null
                    }
                    val bannerId = pageContent?.listBanner?.firstOrNull()?.bannerId
                    val adId = pageContent?.listAd?.firstOrNull()?.adId
                    // For example, bannerId "12,34" yields "12". With neither id present, ""
                    // splits to [""], giving an empty id that leads to the main screen.
                    continuation.resume((bannerId ?: adId ?: "").split(",")[0])
                }
                if (splashAdId.isEmpty()) {
                    toMainActivity()
                    return@launchInActivity
                }
                // The screen is not finished here. Leaving it is left to the ad loader and the
                // splash ad callbacks.
                AdManager.getInstance().loadAdBeans(splashAdId, SplashAdLoader(binding.adSplashView))
                return@launchInActivity
            }
            /**
             * 跳转到登录界面操作
             */
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            // Reached when the user is not logged in or declined the privacy agreement. Finishing
            // keeps the splash screen out of the back stack.
            finish()
        }
    }

    /**
     * Bridges a launched coroutine back into a suspending Boolean result for the caller in
     * initSplash.
     */
    private suspend fun checkYdjr(): Boolean = suspendCoroutine { continuation ->
        AppHelpers.launchInActivity(this) {
            val mainService = ServiceManage.instance.mainService
            // When no check is needed, the result is true without any request.
            if (!mainService.ydjrUtil.needCheck(true)) {
                continuation.resume(true)
                return@launchInActivity
            }
            val resp = ServiceManage.instance.mainService
                    .requestPrivacyAgreement(this@SplashActivity, PrivacyType.LOGIN)
            // Only an explicit user cancel yields false; every other response counts as accepted.
            if (resp.isUserActionCancel()) {
                continuation.resume(false)
            } else {
                continuation.resume(true)
            }
        }
    }

    private fun toMainActivity(bundle: Bundle? = null) {
        // Calling finish() right after the launch removes the splash screen, so pressing Back on
        // the main screen does not return to it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * super is not called, so the Back key does nothing while this screen is shown.
     */
    override fun onBackPressed() {
        /**
         * 广告页面禁止返回
         */
    }

    /**
     * 广告相关
     */
    @JvmField var adListener: LKLAdSplashView.OnSplashViewClickListener = SplashAdCallback(this)

    @JvmField var splashAdCallback: LKLAdSplashView.OnSplashFinishCallback = SplashAdListener(this)

    /**
     * Gives ad callbacks a static way to reach the private toMainActivity of a given splash
     * instance.
     */
    companion object {
        /** 闪屏广告结束后进入主页 */
        @JvmStatic
        fun navigateToMain(activity: SplashActivity, bundle: Bundle?, flag: Int) = activity.toMainActivity(bundle)
    }
}
