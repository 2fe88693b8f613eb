/*
 * Sets up the find page fragment: it binds its view model and itself into the layout, observes the
 * loading state and forces the lifecycle to ON_RESUME. It then gives the advisoryList view one
 * adapter per advisory type key and feeds it sticky "directed" DirectionalBean events through an
 * observer built on that view. After a short delay it shows the adapter for the default tab.
 */
package com.fenvetix.dorledex.ui.main.fragment.find

import android.support.v4.media.session.AppHelpers
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.common.dialog.FindAdvisoryObserver
import app.ui.main.find.observers.FindRefreshObserver
import app.ui.viewmodel.ViewModelBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.adapter.list.FindAdvisoryAdapter
import com.fenvetix.dorledex.base.BaseFragment
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.databinding.FragmentFindBinding
import com.fenvetix.dorledex.enums.direction.AdvisoryType
import kotlinx.coroutines.delay

class FindFragment : BaseFragment<FragmentFindBinding>() {

    /**
     * 通过ViewModelProvider构建业务数据视图模型对象
     */
    val viewModel: FindFragmentModel by viewModels()


    /**
     * 返回视图模型
     */
    override fun getBindingParams(): ViewModelBinding =
        ViewModelBinding(BR.model, viewModel).add(BR.fragment, this)


    /**
     * 布局文件配置
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }

    /**
     * 配置路由数据
     */
    override fun initView() {
        // The observer is tied to the fragment's own lifecycle, not the view's, so it gets updates
        // only while the fragment is at least started.
        viewModel.loadingState.observe(this, FindRefreshObserver(this))

        //主动调用进行数据分发
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        binding.advisoryList.let {
            // 初始化创建业务类型
            // 唯一化，可以放到定义地方
            val list = arrayOf(AdvisoryType.FIND_MESSAGE_EXPRESS)

            // 预先设置List适配器
            // 准备好内容列表标识与对应适配器，后期根据key去获得适配器
            it.keys.clear()
            // Because keys was cleared just above, it ends up holding exactly the entries of list,
            // in array order, as their toString form.
            list.forEach { key ->
                it.keys.add(key.toString())
            }
            // Each key gets its own new adapter stored under the same string, which is the form
            // the tab lookup below uses.
            it.keys.forEach { key ->
                val adapter = FindAdvisoryAdapter(this@FindFragment)
                it.adaptersByKey[key] = adapter
            }

            // 组件附加的内容支持接收粘性消息
            LiveEventBus.get("directed", DirectionalBean::class.java)
                .observeSticky(this@FindFragment, FindAdvisoryObserver(it)
            )

            // 延迟后切换到默认标签对应的内容适配器
            AppHelpers.launchInFragment(this@FindFragment) {
                delay(100)
                val tab = defaultTabIndex
                binding.advisoryList.let { tabLayout ->
                    if (tabLayout.keys.size <= 0) {
                        return@launchInFragment
                    }
                    // With defaultTabIndex 0 this reads the first key; if fromKey yields null, the
                    // adapter is left unchanged.
                    tabLayout.keys[tab]?.let { tabKey ->
                        val type = AdvisoryType.fromKey(tabKey)
                        type?.let { itType ->
                            tabLayout.adapter = tabLayout.adaptersByKey[itType.toString()]
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }



    /**
     * defaultTabIndex must be a valid index into keys, which holds one entry here.
     */
    companion object {

        /**
         * 发现主页采用tab页分发消息类型
         * 调整默认显示tab页
         */
        const val defaultTabIndex = 0
    }
}
