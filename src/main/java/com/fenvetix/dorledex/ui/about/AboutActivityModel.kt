/*
 * Supplies the about screen's title and a version label read from the package manager.
 */
package com.fenvetix.dorledex.ui.about

import com.fenvetix.lklbase.utils.AppUtil
import com.fenvetix.dorledex.model.BaseViewModel

/**
 * Description: 关于我们  ViewModel 层
 */
class AboutActivityModel : BaseViewModel() {
    /**
     * Computed once, on first read; a failed package lookup is rethrown from that read as a
     * RuntimeException.
     */
    val versionName by lazy {
        val version = try {
            "" + AppUtil.context.packageManager.getPackageInfo(AppUtil.context.packageName, 0).versionName
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        "版本：V$version"
    }

    init {
        title.postValue("关于我们")
    }
}
