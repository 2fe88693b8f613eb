/*
 * View model for the more screen; init posts its fixed title.
 */
package com.fenvetix.dorledex.ui.more

import com.fenvetix.dorledex.model.BaseViewModel

class MoreActivityModel : BaseViewModel() {
    private val repository = MoreActivityRepository.INSTANCE
    init {
        title.postValue("更多")
    }
}
