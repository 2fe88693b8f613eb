/*
 * View model that first forces the repository singleton into existence, then starts visible as
 * true and posts its title.
 */
package com.fenvetix.dorledex.ui.safe

import androidx.lifecycle.MediatorLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class SafeManagerActivityModel:BaseViewModel() {
    init {
        // Makes sure the shared repository instance is created
        SafeManagerActivityRepository.instance
    }

    @JvmField val visible = MediatorLiveData<Boolean>().apply {
        value = true
    }

    init {
        // postValue queues the title for the main thread instead of setting it at once.
        title.postValue("安全管理")
    }
}
