/*
 * Supplies only a fixed title for the registration result screen.
 */
package com.fenvetix.dorledex.ui.merchant

import com.fenvetix.dorledex.model.BaseViewModel

class RegisterSuccessActivityModel : BaseViewModel() {
    init {
        title.postValue("商户开通")
    }
}
