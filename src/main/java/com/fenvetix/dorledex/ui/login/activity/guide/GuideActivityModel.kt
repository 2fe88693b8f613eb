/*
 * Backs the guide screen with four drawable ids as pages, a binding setup for the page item layout
 * and a snap helper that stops scrolling on one page at a time. A click fetches the privacy
 * agreement for the REGISTER scene and passes it to showPrivacy, or reports a message through
 * netError. Both callbacks are lateinit, so they must be assigned before itemClick runs.
 */
package com.fenvetix.dorledex.ui.login.activity.guide

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.binding.state.BindingState
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.model.BaseViewModel
import com.fenvetix.dorledex.repository.GlobalRepository
import kotlinx.coroutines.launch

class GuideActivityModel : BaseViewModel() {
    private var globalRepository = GlobalRepository.INSTANCE
    lateinit var showPrivacy: (bean: PrivacyAgreementBean) -> Unit
    var guideImages: List<Int> = arrayListOf(
        R.drawable.ic_guider_item_1,
        R.drawable.ic_guider_item_2,
        R.drawable.ic_guider_item_3,
        R.drawable.ic_guider_item_4,
    )

    var adapterConfig = BindingState().apply {
        // binds this model to data-binding variable id 10 of the item layout
        values.put(10, this@GuideActivityModel)
        layoutRes = R.layout.item_guide
        sizeHint = 3
        flags = 8
    }

    val pagerSnapHelper = PagerSnapHelper()

    private suspend fun getIsAgree(): PrivacyAgreementBean? {
        val result = request(true, true) {
            globalRepository.getPrivacyAgreementInfo("REGISTER")
        }
        // Only retCode "0000" counts as success. A null response also goes to the else branch, so
        // netError gets the fixed fallback text.
        if (result.data?.getRetCode() == "0000") {
            result.data?.let { return it.getRetData() }
        } else {
            netError(result.data?.getRetMsg() ?: "网络环境异常，请检查网络后重试")
        }
        return null
    }

    lateinit var netError: (it: String) -> Unit

    fun itemClick() {
        viewModelScope.launch {
            getIsAgree()?.let {
                showPrivacy(it)
            }
        }
    }
}
