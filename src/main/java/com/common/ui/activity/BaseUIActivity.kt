package com.common.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.keyIterator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.viewmodel.ViewModelBinding
import com.common.ui.R
import com.common.ui.component.NavigationBar
import com.common.ui.databinding.ActivityBaseBinding
import com.common.ui.dialog.LoadingProgressHelper
import com.common.ui.model.BaseActivityModel
import com.fenvetix.lklbase.utils.ToastUtil

/**
 * 页面基类：把页面自己的布局以数据绑定填进基础布局 activity_base（导航栏 + 内容区），
 * 绑定 [createBindingConfig] 给出的 ViewModel 与附加变量，然后调用 [init] 与各初始化钩子。
 */
abstract class BaseUIActivity<T : ViewDataBinding> : AppCompatActivity() {

    companion object {
        private val NAV_HOOKS = arrayOf("onNavigationItemClick", "onNavigationBarItemClick", "onNavigationBarItemSelected")
    }

    lateinit var baseBinding: ActivityBaseBinding
    lateinit var mBinding: T

    /** 页面自己的布局的绑定；Kotlin 里也写作 getBinding() */
    val binding: T
        @JvmName("binding") get() = mBinding
    lateinit var baseActivityModel: BaseActivityModel

    /** 页面的 ViewModel 与其变量 id，及布局里其余变量 */
    abstract fun createBindingConfig(): ViewModelBinding

    override fun setContentView(layoutResID: Int) {
        val inflater = LayoutInflater.from(this)
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.activity_base, null, false)
        baseBinding.lifecycleOwner = this
        super.setContentView(baseBinding.root)
        mBinding = DataBindingUtil.inflate(inflater, layoutResID, baseBinding.content, true)
        binding.lifecycleOwner = this
        val config = createBindingConfig()
        baseActivityModel = config.model
        binding.setVariable(config.vm, config.model)
        val extras = config.extras
        extras.keyIterator().forEach {
            binding.setVariable(it, extras.get(it))
        }
        baseBinding.setModel(config.model)
        baseBinding.navigationBar.onNavBarClickListener = object : NavigationBar.OnNavBarClickListener {
            override fun onNavItemClick(item: NavigationBar.NavigationBarItem?) {
                onNavigationItemClick(item)
                onNavigationBarItemClick(item)
                onNavigationBarItemSelected(item)
                // 页面不处理导航栏时，返回键关闭页面
                if (item == NavigationBar.NavigationBarItem.back && !handlesNavigation()) {
                    onBackPressed()
                }
            }
        }
        init()
        setupTitleBar()
        initViews()
        initView()
        initData()
        observeViewModel()
    }

    /**
     * 绑定完成后设置 ViewModel 的回调（加载框、提示）
     */
    open fun init() {
        baseActivityModel.showProgressDialog = { visible ->
            if (visible) {
                LoadingProgressHelper.getInstance().showDialog(this)
            } else {
                LoadingProgressHelper.getInstance().dismissDialog(this)
            }
        }
        baseActivityModel.modeShowToast = {
            ToastUtil.show(it)
        }
        val title = getTitleText()
        if (!title.isNullOrEmpty()) {
            baseActivityModel.title.value = title
        }
    }

    fun getBinding(): T = mBinding

    open fun getTitleText(): String? = null

    open fun setupTitleBar() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun observeViewModel() {}

    fun setTitleBarVisibility(visibility: Int) {
        baseActivityModel.titleColor.value = visibility
    }

    fun setProgressVisibility(visibility: Int) {
        baseActivityModel.progressVisible.value = visibility == View.VISIBLE
    }

    private fun handlesNavigation(): Boolean = NAV_HOOKS.any {
        javaClass.getMethod(it, NavigationBar.NavigationBarItem::class.java).declaringClass != BaseUIActivity::class.java
    }

    /** 导航栏点击，三个名字的钩子依次收到同一次点击 */
    open fun onNavigationItemClick(item: NavigationBar.NavigationBarItem?) {}

    open fun onNavigationBarItemClick(item: NavigationBar.NavigationBarItem?) {}

    open fun onNavigationBarItemSelected(item: NavigationBar.NavigationBarItem?) {}
}
