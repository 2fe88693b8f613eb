/*
 * Holds the personal page state as LiveData. Account name and masked phone are filled once from
 * the cached merchant info at construction. Today's collected amount is fetched on demand, with
 * loading toggled around the request.
 */
package com.fenvetix.dorledex.ui.main.fragment.me

import androidx.lifecycle.MutableLiveData

import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.enums.MerchantStatus
import com.fenvetix.dorledex.model.BaseViewModel
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragmentRepository

import java.text.DecimalFormat

class MeFragmentModel : BaseViewModel() {

    @JvmField var loadingLiveData = MutableLiveData<Boolean>()

    //userHeader
    @JvmField var accountNameLiveData = MutableLiveData<String>()

    @JvmField var todayAmountLiveData = MutableLiveData<String>()

    @JvmField var mobileLiveData = MutableLiveData<String>()

    init {
        // NONE status shows the generic user label; a missing merchant info or name falls back to
        // asterisks.
        accountNameLiveData.value = when (App.instance.userInfo.merchantInfoBean?.getMerchantStatusTypeEnum()) {
            MerchantStatus.NONE -> {
                "用户"
            }
            else -> App.instance.userInfo.merchantInfoBean?.accountName ?: "***"
        }
        mobileLiveData.value = App.instance.userInfo.merchantInfoBean?.userMobile
                ?: "***********"
        title.postValue("我的")
    }

    /**
     * 获取今日收款金额
     */
    suspend fun getTodayCollectCount() {
        loadingLiveData.postValue(true)
        request(false, false) { MainFragmentRepository.instance.getTodayCollectCount() }.apply {
            loadingLiveData.postValue(false)
            // Only retCode 0000 counts as success, e.g. amount "12.5" becomes "12.50" and a
            // missing amount becomes "0.00".
            if (this.data?.retCode == "0000") {
                todayAmountLiveData.postValue(DecimalFormat("0.00").format(
                        (this.data?.resultObj?.amount ?: "0").toDouble()))
            } else {
                todayAmountLiveData.postValue("0.00")
            }
        }
    }
}
