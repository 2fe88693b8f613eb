/*
 * Holds the state for the home screen: creating it sets the title, starts the first data load and
 * refreshes the push id. onRefresh runs five loads at once, waits for the direction load, runs
 * initSupernatant on the first load only, then waits for the rest. Each load writes its result
 * into LiveData fields that the view observes. Pull-to-refresh goes through refreshLayout, which
 * reloads without running initSupernatant again.
 */
package com.fenvetix.dorledex.ui.main.fragment.main

import android.support.v4.media.session.AppHelpers
import androidx.lifecycle.MutableLiveData
import com.common.ui.recyclerview.LKLItemDecoration
import app.common.presenter.StringUtil2
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.adapter.list.MainCardAdapter
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.model.BaseViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.text.DecimalFormat
import kotlinx.coroutines.async
import kotlinx.coroutines.yield

class MainFragmentModel : BaseViewModel() {

    /**
     * A single shared repository instance serves both the network calls and the Room saves.
     */
    private val repository: MainFragmentRepository = MainFragmentRepository.instance
    /** 头部高度，默认按内容 */
    var layoutHeight = MutableLiveData(android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    /**
     * Both loading flags go true before their request and false after it returns, whether or not
     * it succeeded.
     */
    var todayLoading = MutableLiveData<Boolean>()
    var scoreLoading = MutableLiveData<Boolean>()
    var todayAmount = MutableLiveData<String>()
    var score = MutableLiveData<String>()
    var emptyMessage = StringUtil2.newLiveData("暂无新消息")

    // 卡片是否显示
    val cardVisible = MutableLiveData<Boolean>().apply { value = true }

    // 首页图标资源
    val iconRes = MutableLiveData<Int>().apply { value = R.mipmap.icon_call }

    // 刷新状态
    val refreshing = MutableLiveData<Boolean>().apply { value = false }


    /**
     * Only onRefresh(true) invokes this, so it must be assigned before that call reaches it, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var initSupernatant: suspend () -> Unit


    // 卡片 数据
    val topCardData by lazy { DefaultAdvManage.INSTANCE.getMainTopCardDefault() }
    val cardAdapter: MainCardAdapter by lazy { MainCardAdapter(topCardData) }
    /**
     * The spacing is read from cardInterval once, when the model is built; later changes to that
     * value do not reach this decoration.
     */
    var itemDecoration = LKLItemDecoration(MainCardAdapter.cardInterval.value)
    /**
     * Pull-to-refresh passes false, which skips the overlay setup and posts refreshing when the
     * loads finish.
     */
    var refreshLayout: OnRefreshListener = OnRefreshListener { onRefresh(false) }



    init {
        title.postValue("首页")
        // The first load passes true, so it is the one that runs initSupernatant.
        onRefresh(true)

        // 刷新推送id
        AppHelpers.launchInViewModel(this) {
            request(false, false) {
                repository.refreshPushId()
            }
        }
    }

    /**
     * 并发加载首页数据，isRefresh 为 true 时先初始化浮层
     */
    fun onRefresh(isRefresh: Boolean) {
        AppHelpers.launchInViewModel(this) {
            // The fragment sets initSupernatant as its view is made, after this model's init: the loads start on
            // the main thread's next turn, so a direction read that ends at once cannot reach it first
            yield()
            // 方向
            val direction = async {
                ServiceManage.instance.mainService.initDirection()
            }
            // 获取配置
            val config = async { getConfigQuery() }
            // 获取商户积分
            val sc = async { getScore() }
            // 获取今日金额
            val tc = async { getTodayCollectCount() }
            // 获取商户信息
            val mi = async { ServiceManage.instance.mainService.getMerchantInfo() }
            // The overlay setup waits only for the direction load, so it always runs after
            // initDirection has finished while the other four loads keep running.
            direction.await()
            if (isRefresh) {
                initSupernatant.invoke()
            }
            // 配置
            config.await()
            // 积分
            sc.await()
            // 今日金额
            tc.await()
            // 商户信息
            mi.await()
            if (!isRefresh) {
                // This is posted only after every load has been awaited, and only for a pull
                // refresh.
                refreshing.postValue(true)
            }
        }
    }

    /**
     * 商户配置
     */
    private suspend fun getConfigQuery() {
        val result = request(false, false) {
            repository.getConfigQuery()
        }.data
        // On any other code, or a null result, the saved config is left unchanged.
        if (result?.retCode == "0000") {
            // The global copy is set even when resultObj is null, but the Room save below runs
            // only for a non-null config.
            val config = result?.resultObj
            // 全局保存
            App.instance.userInfo.configBean = config
            // 数据库保存
            config?.run {
                repository.requestRoom {
                    repository.saveConfigBean(this@run)
                }
            }
        }
    }


    /**
     * 获取商户当前积分
     */
    private suspend fun getScore() {
        scoreLoading.postValue(true)
        val result = ServiceManage.instance.mainService.model.getScore().data
        scoreLoading.postValue(false)
        if (result?.retCode == "0000") {
            score.postValue(result?.resultObj?.score)
        } else {
            // Both a failed call and a null result show "---".
            score.postValue("---")
        }
    }

    /**
     * 获取今日收款金额
     */
    suspend fun getTodayCollectCount() {
        todayLoading.postValue(true)
        val result = request(false, false) {
            repository.getTodayCollectCount()
        }.data
        todayLoading.postValue(false)
        if (result?.retCode == "0000") {
            val decimalFormat = DecimalFormat("0.00")
            val amount = decimalFormat.format((result?.resultObj?.amount ?: "0").toDouble())
            todayAmount.postValue(amount)
        } else {
            // A failed call shows "0.00", so the view cannot tell it apart from a real zero.
            todayAmount.postValue("0.00")
        }
    }
}
