/*
 * Inflates the subclass's layout through data binding, binds its view model and extra variables,
 * then calls initViewModelCallbacks before initView. The callbacks route the model's progress
 * requests to the shared LoadingProgressHelper, using the host activity as the dialog's Context,
 * and its toast requests to ToastUtil.
 */
package com.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.keyIterator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.ui.viewmodel.ViewModelBinding

import com.common.ui.dialog.LoadingProgressHelper
import com.common.ui.model.BaseActivityModel
import com.fenvetix.lklbase.utils.ToastUtil

abstract class BaseUIFragment<T : ViewDataBinding> : Fragment() {
    lateinit var mBinding: T

    val binding: T
        @JvmName("binding") get() = mBinding

    fun getBinding(): T = mBinding
    lateinit var baseModel: BaseActivityModel
    //View缓存
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object{
        const val DEFAULT_ID = 0
    }

    abstract fun getLayoutId():Int
    //获取model块变量，以及子布局中自定义变量
    abstract fun getBindingParams(): ViewModelBinding

    abstract fun initView()

    open fun initViewModelCallbacks() {
        baseModel.apply {

            // true shows the loading dialog and false dismisses it; neither happens when activity
            // is null.
            baseModel.showProgressDialog = { visable ->
                if (visable) {
                    showLoadingDialog()
                } else
                    activity?.let { LoadingProgressHelper.getInstance().dismissDialog(it) }
            }
            modeShowToast = {
                ToastUtil.show(it)
            }
        }
    }

    fun showLoadingDialog() {
        activity?.let { LoadingProgressHelper.getInstance().showDialog(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindingParams = getBindingParams()
        // Inflated with no parent and not attached; the returned root becomes the fragment's view.
        mBinding = DataBindingUtil.inflate<T>(
            LayoutInflater.from(activity),
            getLayoutId(),
            null,
            false
        )

        // Lets LiveData bound in the layout update the views while this fragment's view is active.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(bindingParams.vm, bindingParams.model)
        //设置数据
        baseModel = bindingParams.model
        val bindingParam = bindingParams.extras  //额外的参数
        // Each key of extras is a binding variable id, set to its stored value.
        bindingParam.keyIterator().forEach {
            mBinding.setVariable(it, bindingParam.get(it))
        }
        // Must run after baseModel is assigned, since it is lateinit, and before initView so the
        // model's lateinit callbacks exist if initView triggers them.
        initViewModelCallbacks()

        initView()
        return mBinding.root
    }

    /**
     * 清理缓存
     * 需要在 onDestroyView()中清理
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
