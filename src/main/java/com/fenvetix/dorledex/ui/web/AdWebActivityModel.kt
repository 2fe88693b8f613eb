/*
 * Holds LiveData state for the ad web screen: progress bar visibility, which starts hidden, and
 * the page URL, which starts empty until the activity posts it.
 */
package com.fenvetix.dorledex.ui.web

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class AdWebActivityModel: BaseViewModel() {

    /**
    * 控制进度条显示
    */
    var progressVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        this.value = View.GONE
    }

    /**
     * 当前地址
     */
    var url: MutableLiveData<String> = MutableLiveData<String>().apply {
        this.value = ""
    }


}
