/*
 * Holds the permission page's URL as LiveData, starting from an empty string.
 */
package com.fenvetix.dorledex.ui.permission.detail

import app.common.presenter.StringUtil2
import com.fenvetix.dorledex.model.BaseViewModel

class PermissionDetailActivityModel : BaseViewModel() {
    @JvmField var url = StringUtil2.newLiveData(String())
}
