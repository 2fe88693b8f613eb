/*
 * Holds the find page's state: loadingState starts as false and is watched by the fragment,
 * dataSource is a refresh listener built on this model, and the title is posted at construction.
 */
package com.fenvetix.dorledex.ui.main.fragment.find

import androidx.lifecycle.MutableLiveData
import app.ui.main.find.observers.FindRefreshListener
import com.fenvetix.dorledex.model.BaseViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Find Fragment数据自动化绑定视图模型
 */
class FindFragmentModel : BaseViewModel() {


    /**
     * 配置根窗体刷新状态框
     */
    var loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    @JvmField var dataSource: OnRefreshListener = FindRefreshListener(this)

    init {
        title.postValue("发现")

    }
}
