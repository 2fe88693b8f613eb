/*
 * Runs the guide screen, with the title bar hidden and back navigation ignored. It gives its view
 * model two callbacks: one shows the privacy dialog and one shows a network error alert. The
 * privacy dialog suspends a coroutine until a button is chosen. That choice either finishes the
 * activity or scrolls the guide list back to its first page. The error alert offers exit, which
 * closes every managed activity, or retry, which reruns itemClick on the view model.
 */
package com.fenvetix.dorledex.ui.login.activity.guide

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.AppHelpers
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.presenter.StringUtil2
import app.common.dialog.DialogHelper
import app.ui.viewmodel.ViewModelBinding
import com.common.ui.dialog.AlertDialog
import com.fenvetix.lklbase.utils.ActivityManageUtil
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.databinding.ActivityGuideBinding
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    companion object {
        const val START_POSITION = 0
    }

    private val viewModel by viewModels<GuideActivityModel>()
    var layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(BR.vm, this.viewModel).apply {
            putExtra(BR.activity, this@GuideActivity)
        }
    }

    override fun initView() {
        setTitleBarVisibility(View.GONE)
        baseActivityModel.navIconColor.postValue(View.GONE)
        // Both are bound as function references, so the view model holds references to this
        // activity through them.
        viewModel.showPrivacy = this::firstPrivacy
        viewModel.netError = this::netError
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
    }

    // Back navigation is disabled on the guide screen
    override fun onBackPressed() {
    }

    /**
     * Agreement links open ProtocalActivity with the item's title and URL; if either is null, the
     * !! operator throws.
     */
    private fun firstPrivacy(bean: PrivacyAgreementBean) {
        AppHelpers.launchInActivity(this) {
            val dialog = PrivacyNewDialog.newInstance(bean)
            dialog.setOnAgreementSelected {
                ProtocalActivity.start(
                    this@GuideActivity,
                    it.agreementTitle!!,
                    it.agreementUrl!!
                )
            }

            // Index 0 resumes false and index 1 resumes true. Any other index leaves the coroutine
            // suspended. A second resume would throw, so the dialog must report only one choice.
            val agreement = suspendCoroutine<Boolean> {
                dialog.setOnPositionSelected { index ->
                    if (index == 0) {
                        it.resume(false)
                    } else if (index == 1) {
                        it.resume(true)
                    }
                }

                dialog.show(supportFragmentManager, "privacy")
            }

            // For example, pressing button 1 closes the guide, while button 0 returns the list to
            // position 0.
            if (agreement) {
                finish()
            } else {
                binding.guideList.scrollToPosition(START_POSITION)
            }
        }

    }

    private fun netError(errorMsg: String) {
        // Button 0 is exit and button 1 is retry, matching the indices the listener checks.
        val positionNames = arrayOf("退出", "重试")
        val listener: (Int, AlertDialog) -> Unit = { index, alertDialog ->
            alertDialog.dismiss()
            if (index == 0) {
                // Exit closes every activity tracked by ActivityManageUtil, not just this screen.
                ActivityManageUtil.instance.finishAllActivities()
            } else {
                viewModel.apply {
                    // Retry only when page 3 is the last guide page
                    if (3 == guideImages.size - 1) {
                        // Retry reruns itemClick through AppHelpers with the view model as its
                        // holder.
                        AppHelpers.launchInViewModel(this) {
                            itemClick()
                        }
                    }
                }
            }
        }

        val dialog = AlertDialog()
        dialog.hostActivity = this
        // The title is a fixed string, so this branch always runs. The text goes into titleView
        // when the dialog already has one; otherwise it is stored in the title field.
        if (!TextUtils.isEmpty("提示")) {
            val titleView = dialog.titleView
            if (titleView != null) {
                titleView.text = "提示"
            } else {
                dialog.title = "提示"
            }
        }
        // When errorMsg is empty, the dialog gets no message.
        if (!TextUtils.isEmpty(errorMsg)) {
            val messageView = dialog.messageView
            if (messageView != null) {
                messageView.text = errorMsg
            } else {
                dialog.message = errorMsg
            }
        }
        dialog.buttonTexts = positionNames
        // There is one empty button slot per label, so the two arrays stay the same length.
        dialog.buttonViews = arrayOfNulls<Button>(positionNames.size)
        dialog.listener = DialogHelper.DialogButtonListener(listener)
        val hostActivity = dialog.hostActivity
        // The dialog is shown only while its host activity is not finishing, and the show is
        // posted to the main looper.
        if (hostActivity != null && !hostActivity.isFinishing) {
            StringUtil2.postDialogShow(dialog, hostActivity.supportFragmentManager, Handler(Looper.getMainLooper()))
        }
    }
}
