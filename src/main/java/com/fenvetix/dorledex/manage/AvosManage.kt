package com.fenvetix.dorledex.manage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.analytics.Analytics
import app.push.core.PushCallback
import app.push.core.PushManager
import app.push.core.RegisterObserver
import cn.leancloud.LCInstallation
import com.fenvetix.component.push.PUSH_TYPE
import com.fenvetix.dorledex.bean.NotifyBean
import com.fenvetix.dorledex.notify.NotificationPusher
import com.fenvetix.lklbase.utils.AppContextUtil
import com.fenvetix.lklbase.utils.AppUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import core.track.sdk.http.config.HttpConfig
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 统计(AVOS)、远程配置与推送的初始化。推送消息经 PushManager 的回调到这里，发一条通知，
 * 点开后由 NotificationClickedReceiver 打开消息中心。
 */
class AvosManage : PushCallback {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AvosManage() }
    }

    private val application by lazy { AppContextUtil.context }

    /** 统计：埋点服务与配置地址都取 App 设置的埋点地址，渠道取 App 的渠道号 */
    fun initAnalytics() {
        Analytics.init(application, "YOUR_AVOS_APP_ID", "YOUR_AVOS_APP_KEY", AppUtil.channelId,
                HttpConfig.baseUrl, false, HttpConfig.baseUrl + "config", "MPOS_SKB")
    }

    /** 远程配置：MainService 连上后由它查询并存入用户信息与数据库 */
    fun initConfig() {
        GlobalScope.launch(Dispatchers.Main) {
            while (!ServiceManage.instance.connected) delay(50)
            ServiceManage.instance.mainService.initConfigQuery(false, false) { _, _ -> }
        }
    }

    /** 推送：回调交给 PushManager，注册当前安装 */
    fun initPush() {
        val manager = PushManager.instance
        manager.callback = this
        LCInstallation.getCurrentInstallation().saveInBackground()
                .subscribeOn(Schedulers.io())
                .subscribe(RegisterObserver(manager))
    }

    /** 厂商通道(vivo)的通知点击：与点开通知相同 */
    override fun onPushTypeChanged(type: PUSH_TYPE, alias: String) {
        NotificationPusher.createPendingIntent(alias).send()
    }

    /** 收到的推送消息发成通知：标题与内容取消息的 title 与 alert */
    override fun onAlias(alias: String) {
        // 空的或非 JSON 的推送不发通知，丢弃
        val message = try { Gson().fromJson(alias, NotifyBean::class.java) } catch (e: JsonSyntaxException) { null } ?: return
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(application, "push")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.title)
                .setContentText(message.alert)
                .setAutoCancel(true)
                .setContentIntent(NotificationPusher.createPendingIntent(alias))
                .build()
        manager.notify(alias.hashCode(), notification)
    }

    override fun onResult(code: Int, msg: String?) {
        Log.i("AvosManage", "push register $code $msg")
    }
}
