package com.fenvetix.dorledex.ui.protocal

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.common.presenter.toLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class ProtocalActivityModel : BaseViewModel() {
    var url = String().toLiveData()
    var buttonText: MutableLiveData<String> = "确定".toLiveData()
    /**
     * Hidden by default. initData shows it only for the new scan protocol.
     */
    var visibility = MutableLiveData<Int>().apply { value = View.GONE }
}
