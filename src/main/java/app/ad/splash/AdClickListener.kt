/*
 * Handles a click on the splash ad by asking AdManager for the click data stored under the ad's
 * key. The callback then opens MainActivity with that data, closes the splash activity and sends
 * an analytics event. It expects the splash view's click listener to be a SplashAdCallback and
 * takes the activity to start from it. User identifiers go into the event only when both the id
 * and the mobile number are present.
 */
package app.ad.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.adv.callback.ClickUrlCallback
import app.adv.core.AdManager
import app.analytics.Analytics
import app.ui.splash.SplashAdCallback
import com.fenvetix.advsdk.bean.AdClickBean
import com.fenvetix.advsdk.bean.AdShowData
import com.fenvetix.advsdk.view.LKLAdSplashView
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.manage.AvosManage
import com.fenvetix.dorledex.ui.main.MainActivity
import java.util.LinkedHashMap

open class AdClickListener(private val splashView: LKLAdSplashView, private val adData: AdShowData) :
    View.OnClickListener {
    override fun onClick(v: View) {
        AdManager.getInstance().getClickUrl(adData.key, object : ClickUrlCallback {
            override fun onResult(bean: AdClickBean) {
                // The `as` cast throws if the listener is not a SplashAdCallback, and also if it
                // is null.
                val callback = splashView.clickListener as SplashAdCallback
                val activity = callback.splashActivity

                // 带着广告点击信息进入首页
                val bundle: Bundle? = bundleOf("splashClickBean" to bean)
                val intent = Intent(activity, MainActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                activity.startActivity(intent)
                activity.finish()

                // For key "A1" the event name becomes x_点击_启动页_广告_A1（幸运抽奖）.
                val event = StringBuilder("x_点击_启动页_广告_").append(bean.key)
                    .append("（幸运抽奖）").toString()
                AvosManage.instance
                val params = LinkedHashMap<String, String>()
                val userId = App.instance.userInfo.merchantInfoBean?.userId
                val userMobile = App.instance.userInfo.merchantInfoBean?.userMobile
                // 仅在用户信息完整时附带用户标识
                if (!userId.isNullOrEmpty() && !userMobile.isNullOrEmpty()) {
                    params["userMobile"] = userMobile
                    params["mobile"] = userMobile
                    params["coreUserId"] = userId
                }
                // When the user info is incomplete the event is still sent, with an empty
                // parameter map.
                Analytics.getInstance().sendEvent(event, params)
            }
        })
    }
}
