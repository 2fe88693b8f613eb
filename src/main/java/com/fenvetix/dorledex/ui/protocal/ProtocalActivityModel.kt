/*
 * LiveData for the protocol page: the URL to load, and a button's text and visibility, hidden by
 * default.
 */
package com.fenvetix.dorledex.ui.protocal

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class ProtocalActivityModel : BaseViewModel() {
    var url = MutableLiveData(String())
    var buttonText: MutableLiveData<String> = MutableLiveData("确定")
    var visibility = MutableLiveData<Int>().apply { value = View.GONE }
}
