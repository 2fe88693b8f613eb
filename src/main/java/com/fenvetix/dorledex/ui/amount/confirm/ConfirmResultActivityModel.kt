package com.fenvetix.dorledex.ui.amount.confirm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

/**
 * 交易结果确认: the fields ActivityConfirmResultBindingImpl binds. Each of the three buttons takes an
 * action (its tag), a visibility and a text: first (subtitleData, iconData, buttonData), second (feeData,
 * hintData), third (amountData, balanceData, descData); statusData shows the button row, tipData is the
 * result icon.
 */
class ConfirmResultActivityModel : BaseViewModel() {
    @JvmField val titleData = MutableLiveData("交易结果待确认")
    @JvmField val subtitleData = MutableLiveData(ConfirmResultActivity.ACTION_RECORD)
    @JvmField val amountData = MutableLiveData("")
    @JvmField val descData = MutableLiveData("")
    @JvmField val feeData = MutableLiveData(ConfirmResultActivity.ACTION_HOME)
    @JvmField val iconData = MutableLiveData(View.VISIBLE)
    @JvmField val hintData = MutableLiveData("返回首页")
    @JvmField val statusData = MutableLiveData(View.VISIBLE)
    @JvmField val buttonData = MutableLiveData("查看交易记录")
    @JvmField val tipData = MutableLiveData(0)
    @JvmField val balanceData = MutableLiveData(View.GONE)

    init {
        title.postValue("交易结果")
    }
}
