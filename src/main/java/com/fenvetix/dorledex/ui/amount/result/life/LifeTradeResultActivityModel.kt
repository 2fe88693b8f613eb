/*
 * Holds the result screen's bound LiveData; amount, fee and price start at "0.00元" until the
 * activity posts values, and init posts the title.
 */
package com.fenvetix.dorledex.ui.amount.result.life

import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class LifeTradeResultActivityModel : BaseViewModel() {
    val sysRef = MutableLiveData<String>()
    val maskedPan = MutableLiveData<String>()
    val pan = MutableLiveData<String>()
    val sysTime = MutableLiveData<String>()
    val amount = MutableLiveData("0.00元")
    val fee = MutableLiveData("0.00元")
    val price = MutableLiveData("0.00元")

    init {
        title.postValue("信用卡还款")
    }
}
