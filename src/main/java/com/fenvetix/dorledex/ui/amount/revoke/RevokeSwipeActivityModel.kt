/*
 * Adds no state; init only posts the screen title on creation.
 */
package com.fenvetix.dorledex.ui.amount.revoke

import com.fenvetix.dorledex.model.BaseViewModel

class RevokeSwipeActivityModel  : BaseViewModel() {
    init {
        title.postValue("撤销交易")
    }
}
