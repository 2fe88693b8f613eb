/*
 * Screen for opening the D0 drawings service. The view model holds the merchant details and
 * face-auth state, which are shown through data binding, and this activity connects user actions
 * to it. Face authentication is started from a dialog callback, and a successful result comes back
 * through initView into the view model's LiveData. The confirm callback asks the view model to
 * submit the open request, and the outcome returns to detailOpenStatus, which shows a one-button
 * dialog.
 */
package com.fenvetix.dorledex.ui.amount.drawings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.common.ui.component.NavigationBar
import com.common.ui.dialog.AlertDialog
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.business.ydjr.FaceAuthBusiness
import com.fenvetix.dorledex.databinding.ActivityD0DrawingsBinding
import com.fenvetix.dorledex.ui.main.MainActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType
import app.common.dialog.DialogHelper
import app.ui.viewmodel.ViewModelBinding

/**
 * D0开通界面
 */
class D0DrawingsActivity : BaseActivity<ActivityD0DrawingsBinding>() {
    val viewModel: D0DrawingsActivityModel by viewModels()
    /**
     * Built when the activity object is constructed, so it exists before onCreate and before
     * initView registers its callback.
     */
    val faceAuthBusiness = FaceAuthBusiness(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_d0_drawings)
    }

    override fun onNavigationBarItemClick(item: NavigationBar.NavigationBarItem?) {
        super.onNavigationBarItemClick(item)
        // Only the action item opens the D0 description page; every other item gets only the base
        // class handling.
        if (item == NavigationBar.NavigationBarItem.action) {
            startActivity(Intent(this, ProtocalActivity::class.java).apply {
                putExtra("protocalKey", ProtocalType.D0_DESCRIPTION)
            })
        }
    }

    override fun createBindingConfig(): ViewModelBinding {
        // 10 and 2 are the data-binding variable ids of the view model and the activity
        val binding = ViewModelBinding(10, viewModel)
        binding.addBindingParam(2, this)
        return binding
    }

    override fun initView() {
        // Only a true result changes state. The flag is set first, so the colour and both
        // visibility values below read it as true, which gives black text and hides the entry and
        // the arrow.
        faceAuthBusiness.setIsFaceSuccess { face ->
            if (face) {
                viewModel.isFaceAuthSuccess = true
                viewModel.faceAuthStatusText.value = "已认证"
                viewModel.faceAuthStatusColor.value =
                    if (viewModel.isFaceAuthSuccess) com.fenvetix.appcomponent.lakalaweex.R.color.black else R.color.hint_color
                viewModel.showFaceAuthEntry.value = !viewModel.isFaceAuthSuccess
                viewModel.showFaceAuthArrow.value = !viewModel.isFaceAuthSuccess
            }
        }
    }

    // 点击确定后判断的结果回调
    private fun detailOpenStatus(content: String, isSuccess: Boolean) {
        DialogHelper.show(
            this,
            message = content,
            buttons = arrayOf("确认")
        ) { _, dialog ->
            dialog.dismiss()
            // On failure the dialog only closes, and the user stays on this screen to try again.
            if (isSuccess) {
                // 跳转到首页
                MainActivity.start(this)
                // 回收当前界面
                finish()
            }
        }
    }

    class GoOpenD0DialogCallback(private val activity: D0DrawingsActivity) : (Int, AlertDialog) -> Unit {
        override fun invoke(which: Int, alertDialog: AlertDialog) {
            alertDialog.dismiss()
            // Button index 1 starts face authentication; any other index only closes the dialog.
            when (which) {
                1 -> {
                    activity.faceAuthBusiness.start()
                }
            }
        }
    }

    class GoOpenD0ConfirmCallback(private val activity: D0DrawingsActivity) : (Int, AlertDialog) -> Unit {
        override fun invoke(which: Int, dialog: AlertDialog) {
            dialog.dismiss()

            // 点击确定后提交信息到服务器
            activity.viewModel.doOpenMethod(activity::detailOpenStatus)
        }
    }
}
