/*
 * Holds the LiveData the verification dialog binds to: the page URL, set in onCreate, and the
 * progress bar visibility.
 */
package com.fenvetix.dorledex.ui.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 *  验证码view model
 */
class VerifyCodeDialogModel : ViewModel() {
    //进度条可见性
    val progressVisibility = MutableLiveData<Int>().apply {
        value = android.view.View.VISIBLE
    }

    //验证码URL
    val url = MutableLiveData<String>()
}
