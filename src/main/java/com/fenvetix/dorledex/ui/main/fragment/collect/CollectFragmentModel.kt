/*
 * View model for the collect tab that sets its title and holds colour values for binding. It also
 * exposes a visibleState flag and a refresh listener built around this model.
 */
package com.fenvetix.dorledex.ui.main.fragment.collect

import androidx.annotation.ColorRes
import androidx.lifecycle.MutableLiveData
import com.fenvetix.appcomponent.lakalaweex.R
import app.ui.main.collect.observers.CollectRefreshListener
import com.fenvetix.dorledex.model.BaseViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CollectFragmentModel : BaseViewModel() {

    init {
        // postValue delivers the title later on the main thread, not during construction.
        title.postValue("收付款")
    }

    @ColorRes
    var textColor = R.color.gray_666666

    var backgroundColor2 = 0xF5F5F5


    // 刷新视图数据可见依赖
    var visibleState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var callback: OnRefreshListener = CollectRefreshListener(this)

}
