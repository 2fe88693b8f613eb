/*
 * Holds the screen title and the address of the explanation page, both fixed when the view model
 * is created.
 */
package com.fenvetix.dorledex.ui.amount.drawings.explain

import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class D0ExplainActivityModel : BaseViewModel() {

    @JvmField var noteUrl: MutableLiveData<String>

    init {
        title.postValue("提款业务说明")
        noteUrl = MutableLiveData<String>().apply {
            value = "https://download.payments.example/mobile/html/d0_note_v52.html"
        }
    }

}
