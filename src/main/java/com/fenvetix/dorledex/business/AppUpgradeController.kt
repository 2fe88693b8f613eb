package com.fenvetix.dorledex.business

import android.content.Intent
import app.common.dialog.DialogHelper
import com.fenvetix.dorledex.manage.ActivityManage
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.repository.GlobalRepository
import com.fenvetix.dorledex.service.upgrade.AppUpgradeService
import com.fenvetix.lklbase.utils.AppUtil
import com.fenvetix.lklbase.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 版本升级：查询升级信息，有新版本时弹框，确认后由 AppUpgradeService 下载安装；结束时回调。
 */
class AppUpgradeController {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppUpgradeController() }
    }

    private var showProgress = false
    private var showToast = false
    private var showLatest = true
    private var onEnd: (() -> Unit)? = null

    /** 是否显示加载框、错误提示，以及已是最新版本时是否提示 */
    fun setConfig(showProgress: Boolean, showToast: Boolean, showLatest: Boolean = true): AppUpgradeController {
        this.showProgress = showProgress
        this.showToast = showToast
        this.showLatest = showLatest
        onEnd = null
        return this
    }

    fun setOnEndListener(listener: () -> Unit): AppUpgradeController {
        onEnd = listener
        return this
    }

    fun start() {
        GlobalScope.launch(Dispatchers.Main) {
            val model = ServiceManage.instance.mainService.model
            val info = model.request(showProgress, showToast) { GlobalRepository.INSTANCE.getUpgradeInfo() }.data?.resultObj
            val current = AppUtil.versionCode.toIntOrNull() ?: 0
            if (info == null || (info.cv.toIntOrNull() ?: 0) <= current) {
                if (info != null && showLatest) ToastUtil.show("已是最新版本")
                end()
                return@launch
            }
            val activity = ActivityManage.getInstance().getTopActivity()
            val buttons = if (info.must) arrayOf("立即升级") else arrayOf("以后再说", "立即升级")
            DialogHelper.show(activity, info.title, info.remark, buttons) { index, dialog ->
                dialog.dismiss()
                if (index == buttons.size - 1) {
                    activity.startService(Intent(activity, AppUpgradeService::class.java).putExtra("url", info.url))
                }
                end()
            }
        }
    }

    private fun end() {
        onEnd?.invoke()
        onEnd = null
    }
}
