/*
 * Holds the trade detail screen's text: successTitle and signedText start with fixed labels, while
 * panText, timeText and amountText stay empty until TradeResultActivity posts them.
 */
package com.fenvetix.dorledex.ui.amount.result.info

import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class TradeResultActivityModel : BaseViewModel(){

    val successTitle : MutableLiveData<String> = MutableLiveData("收款成功")
    val panText : MutableLiveData<String> = MutableLiveData<String>()
    val timeText : MutableLiveData<String> = MutableLiveData<String>()
    val amountText : MutableLiveData<String> = MutableLiveData<String>()
    val signedText : MutableLiveData<String> = MutableLiveData("已签名")

    init {
        "交易结果".let { title.postValue(it) }
    }

}
