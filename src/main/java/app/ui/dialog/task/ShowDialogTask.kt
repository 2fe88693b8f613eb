package app.ui.dialog.task

import androidx.fragment.app.FragmentManager
import com.common.ui.dialog.AlertDialog

/**
 * 在主线程显示对话框；页面状态已保存（如已退到后台）时不再提交，免得 commit 抛异常
 */
class ShowDialogTask(private val dialog: AlertDialog?, private val fm: FragmentManager?) : Runnable {

    override fun run() {
        val manager = fm ?: return
        val alert = dialog ?: return
        if (manager.isStateSaved || manager.isDestroyed) {
            return
        }
        alert.show(manager, alert.javaClass.simpleName)
    }
}
