/*
 * Shows a BaseDialog on whichever activity ActivityManageUtil reports as topmost. showErrorDialog
 * first stores the dialog in the shared pendingDialog field. If that activity is finishing, it
 * tries again after 1000 ms on the main thread, without the tag. Otherwise it shows pendingDialog,
 * skipping the show when a BaseDialog with the same tag is already showing. The activity itself
 * ignores the back button.
 */
package com.belrivio.common.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fenvetix.lklbase.utils.ActivityManageUtil
import com.belrivio.common.ui.BaseDialog

open class ErrorDialogActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Because this override is empty, back presses do nothing while this activity is on top.
     */
    override fun onBackPressed() {}

    /**
     * 显示对话框，主要为异常显示对话框
     */
    companion object {

        /**
         * 显示错误对话框
         * @param dialog dialog
         * @param tag fragment tag
         */
        @JvmStatic
        fun showErrorDialog(dialog: BaseDialog?, tag: String?) {
            pendingDialog = dialog

            val fragmentActivity = ActivityManageUtil.instance.topActivity as FragmentActivity?
            if (fragmentActivity != null) {
                if (fragmentActivity.isFinishing) {
                    val duration = 1000L
                    // 如果暂时不能显示，延后一段时间再次尝试
                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {
                            showErrorDialog(dialog, null)
                        }
                    }, duration)
                } else {
                    try {
                        if (TextUtils.isEmpty(tag)) {
                            // Shows pendingDialog, not the dialog argument, so a later call that
                            // replaces the field changes what gets shown.
                            pendingDialog!!.show(fragmentActivity.supportFragmentManager)
                        } else {
                            // A missing or hidden fragment under tag passes this check; a fragment
                            // that is not a BaseDialog makes the cast throw, and the catch below
                            // swallows it.
                            if ((fragmentActivity.supportFragmentManager.findFragmentByTag(tag) as BaseDialog?)?.isShowing != true) {
                                pendingDialog!!.show(fragmentActivity.supportFragmentManager, tag!!)
                            }
                        }
                    } catch (ignore: Exception) {
                        // 显示失败时忽略
                    }
                }
            }
        }

        @JvmField
        var pendingDialog: BaseDialog? = null
    }
}
