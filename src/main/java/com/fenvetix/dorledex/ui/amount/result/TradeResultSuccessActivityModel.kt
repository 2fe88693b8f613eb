/*
 * Holds the success screen's amount text and the bind-card callback, which the activity sets.
 */
package com.fenvetix.dorledex.ui.amount.result

import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class TradeResultSuccessActivityModel : BaseViewModel(){

    @JvmField var amountText : MutableLiveData<String> = MutableLiveData("¥0.00")
    /**
     * Reading this before the activity assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var showBindCardDialog:()->Unit

    init {
        "交易结果".let { title.postValue(it);backText.postValue("返回首页") }

    }

}
