/*
 * Holds the LiveData that the scan-pay result layout binds to, each one seeded with a default that
 * the result activity overwrites by posting in initData. The colour and icon fields hold resource
 * ids, not resolved colours or drawables.
 */
package com.fenvetix.dorledex.ui.amount.scanPayResult

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.common.presenter.StringUtil2 as StringUtil
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.model.BaseViewModel

class ScanPayResultActivityModel : BaseViewModel() {
    val amount = StringUtil.newLiveData("")
    val finishTime = StringUtil.newLiveData("")

    val statusColor = MutableLiveData<Int>().apply { value = R.color.red_e60012 } //扫码收款成功

    val statusText = StringUtil.newLiveData("扫码收款成功")
    val statusTextColor = MutableLiveData<Int>().apply { value = com.fenvetix.appcomponent.lakalaweex.R.color.gray_999999 }
    val successLayoutVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }
    val failureLayoutVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val resultIcon = MutableLiveData<Int>().apply { value = R.drawable.icon_scan_pay_fail }

    val errorMsgVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val errorMsg = StringUtil.newLiveData("")

    /**
     * title comes from BaseViewModel and is set here, so each instance starts with the result-page
     * heading.
     */
    init {
        title.postValue("交易结果")
    }

}
