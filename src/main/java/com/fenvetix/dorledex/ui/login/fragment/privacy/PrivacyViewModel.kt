/*
 * Holds the privacy dialog's state as LiveData: the agreement bean taken from the dialog's
 * arguments, the current page index and the selected agreement. It also holds a BindingState for
 * the list items.
 */
package com.fenvetix.dorledex.ui.login.fragment.privacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.binding.state.BindingState
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.bean.AgreementInfo
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.R

class PrivacyViewModel : ViewModel() {
    var agreementBean = MutableLiveData<PrivacyAgreementBean?>()
    var pageIndex = MutableLiveData<Int?>()
    var selectedAgreement = MutableLiveData<AgreementInfo?>()
    /**
     * Item views use item_privacy_dialog, with this view model registered under BR.vm.
     */
    var bindingConfig = BindingState().apply {
        values.put(BR.vm, this@PrivacyViewModel)
        layoutRes = R.layout.item_privacy_dialog
        sizeHint = 3
        flags = 8
    }


}
