/*
 * Holds the all-business screen's title, posted once on creation.
 */
package com.fenvetix.dorledex.ui.all

import com.fenvetix.dorledex.model.BaseViewModel

/**
 * Description: 全部业务  ViewModel
 */
class AllBusinessActivityModel : BaseViewModel() {
    init {
        title.postValue("全部业务")
    }
}
