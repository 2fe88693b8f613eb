/*
 * Holds the state of the D0 opening screen. Merchant fields are copied once into LiveData for
 * display, and the face-auth display values are derived from the stored biopsy status.
 * doOpenMethod submits the open request and reports the result through a callback.
 */
package com.fenvetix.dorledex.ui.amount.drawings

import android.support.v4.media.session.AppHelpers
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.model.BaseViewModel

class D0DrawingsActivityModel : BaseViewModel() {
    /**
     * Read lazily from the app's user info on first use. Every field below is seeded from that
     * single read, so later changes to the user info do not update them.
     */
    private val merchantInfoBean: Lazy<MerchantInfoBean?> = lazy {
        App.instance.userInfo.merchantInfoBean
    }

    var repository: D0DrawingsActivityRepository = D0DrawingsActivityRepository.INSTANCE

    var businessName: MutableLiveData<String> = MutableLiveData(merchantInfoBean.value?.businessName)
    var address: MutableLiveData<String> = MutableLiveData(merchantInfoBean.value?.address)
    var accountName: MutableLiveData<String> = MutableLiveData(merchantInfoBean.value?.accountName)
    var userCertNo: MutableLiveData<String> = MutableLiveData(merchantInfoBean.value?.userCertNo)

    var isUserCertNoEmpty: MutableLiveData<Boolean> =
        MutableLiveData(TextUtils.isEmpty(merchantInfoBean.value?.userCertNo))

    var bankName: MutableLiveData<String> = MutableLiveData(merchantInfoBean.value?.bankName)
    var accountNo: MutableLiveData<String> = MutableLiveData(merchantInfoBean.value?.accountNo)

    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * True only when biopsyStatus is exactly "00". A missing merchant bean or any other status
     * gives false, which shows the unverified text, the hint colour, the entry and the arrow.
     */
    var isFaceAuthSuccess = App.instance.userInfo.merchantInfoBean?.biopsyStatus == "00"

    var faceAuthStatusText = MutableLiveData(if (isFaceAuthSuccess) "已认证" else "未认证 >")

    var faceAuthStatusColor = MutableLiveData(
        if (isFaceAuthSuccess) com.fenvetix.appcomponent.lakalaweex.R.color.black else R.color.hint_color
    )

    var showFaceAuthEntry = MutableLiveData(!isFaceAuthSuccess)

    var showFaceAuthArrow = MutableLiveData(!isFaceAuthSuccess)

    init {
        title.postValue("提款服务开通")
        rightText.postValue("业务说明")
    }

    /**
     * retCode "0000" passes the pending-application message and true. Any other code passes the
     * server message, or empty text, and false. When the response or its code is null, the
     * callback is never called.
     */
    fun doOpenMethod(block: (String, Boolean) -> Unit) {
        AppHelpers.launchInViewModel(this) {
            val result = request(true, true) {
                repository.openD0()
            }
            val retCode = result.data?.getRetCode()
            if (retCode != null) {
                if (retCode == "0000") {
                    block("业务正在申请中，稍后即可使用", true)
                } else {
                    block(result.data?.getRetMsg() ?: "", false)
                }
            }
        }
    }
}
