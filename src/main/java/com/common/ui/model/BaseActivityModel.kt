/*
 * Base view model holding LiveData for the screen header: status bar height, colours, texts and
 * nav icon. The host must assign showProgressDialog and modeShowToast before they are used, as
 * BaseUIFragment does.
 */
package com.common.ui.model

import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.presenter.StringUtil2

import com.common.ui.R
import com.fenvetix.lklbase.utils.UIUtil

abstract class BaseActivityModel : ViewModel() {

    /**
     * 状态栏高度
     */
    @JvmField var statusBarHeight: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            0
        } else {
            UIUtil.getStatusBarHeight()
        }
    }

    var backgroundColor = MutableLiveData<Int>().apply {
        value = R.color.white
    }

    abstract fun getTitleColor(): Int

    abstract fun getNavIconColor(): Int

    val titleColor = MutableLiveData<Int>().apply {
        // Called while the base class is being constructed, so implementations must not read
        // subclass properties, which are not yet initialised.
        value = getTitleColor()
    }

    var navIconColor = MutableLiveData<Int>().apply {
        value = getNavIconColor()
    }

    @JvmField var title = StringUtil2.newLiveData("")

    var backText = StringUtil2.newLiveData("返回")
    var rightText = StringUtil2.newLiveData("")

    var navIcon = MutableLiveData<Int>().apply {
        value = R.mipmap.arrow_nav_return_black_nor
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var showProgressDialog: (visable: Boolean) -> Unit

    fun showToast(s: String?) {
        if (!TextUtils.isEmpty(s)){
            // Null or empty text is skipped, so the elvis fallback only satisfies the non-null
            // parameter type.
            modeShowToast(s ?: "")
        }
    }

    lateinit var modeShowToast: (String) -> Unit

    var progressVisible = MutableLiveData<Boolean>()

    //头部标题颜色
    var titleTextColor = MutableLiveData<Int>().apply {
        value = R.color.gray_333333
    }
}
