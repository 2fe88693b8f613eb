/*
 * Gives the QPBOC switch screen its title and holds no other state.
 */
package com.fenvetix.dorledex.ui.amount.qpboc

import com.fenvetix.dorledex.model.BaseViewModel

class QpbocSwitchActivityModel : BaseViewModel() {

    init {
        title.postValue("挥卡设置")
    }

}
