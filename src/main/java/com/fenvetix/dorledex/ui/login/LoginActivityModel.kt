/*
 * Turns tab switches on the login screen into LiveData updates. Tab 0 posts index 0 to
 * tabIndexLiveData, and tab 1 loads the "REGISTER" privacy agreement in viewModelScope and posts
 * it to privacyAgreementLiveData only on success. Any other index does nothing.
 */
package com.fenvetix.dorledex.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.base.BaseDao
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.model.BaseViewModel
import com.fenvetix.dorledex.repository.GlobalRepository
import kotlinx.coroutines.launch

class LoginActivityModel : BaseViewModel() {

    /**
     * The lambda reads the LiveData fields declared below only when it is invoked, so declaring it
     * before them is fine.
     */
    var onTabBarSwitchListener: BaseDao = BaseDao { tabIndex ->
        viewModelScope.launch {
            when (tabIndex) {
                0 -> {
                    tabIndexLiveData.postValue(0)
                }
                1 -> {
                    getIsAgree()?.let {
                        privacyAgreementLiveData.postValue(it)
                    }
                }
            }
        }
    }

    var repository: GlobalRepository = GlobalRepository.INSTANCE

    var tabIndexLiveData = MutableLiveData<Int>()

    var privacyAgreementLiveData = MutableLiveData<PrivacyAgreementBean>()

    private suspend fun getIsAgree(): PrivacyAgreementBean? {
        val request = request(true, true) {
            repository.getPrivacyAgreementInfo("REGISTER")
        }
        // "0000" marks a successful response
        if (request.data?.getRetCode() == "0000") {
            return request.data?.getRetData()
        } else if (request.data?.getRetCode() != null) {
            showToast(request.data?.getRetMsg())
        }
        return null
    }
}
