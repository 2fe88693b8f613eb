/*
 * Holds LiveData for a fragment's progress state; progressVisible starts as false.
 */
package com.common.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BaseUIFragmentModel : ViewModel() {
    val progressDialog = MutableLiveData<Any>()
    val progressVisible = MutableLiveData<Boolean>().apply {
        value = false
    }
}
