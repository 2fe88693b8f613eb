package com.fenvetix.dorledex.ui.permission.detail

import app.common.presenter.toLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class PermissionDetailActivityModel : BaseViewModel() {
    /**
     * Empty until initData posts the permission's URL.
     */
    var url = String().toLiveData()
}
