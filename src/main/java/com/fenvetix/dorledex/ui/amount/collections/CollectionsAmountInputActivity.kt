/*
 * An amount-entry screen for taking a payment: once an amount is confirmed, it may first obtain
 * the device location, then creates an order and starts a card-swipe flow with the returned code.
 * If the config's location switch is "1", the location path is always taken. Otherwise it goes
 * straight to the order when viewModel.openPosition() returns true. The location path asks for the
 * base permissions, then the GPS special permission, then a location fix, and only a successful
 * fix reaches goToNext.
 */
package com.fenvetix.dorledex.ui.amount.collections

import android.Manifest
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.ui.component.NavigationBar
import com.fenvetix.lklpermission.requestPermissions
import com.fenvetix.lklpermission.requestSpecialPermission
import com.fenvetix.lklpermission.special.SpecialPermissionType
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.ConfigBean
import com.fenvetix.dorledex.business.swip.ReceiptSwipeBusiness
import com.fenvetix.dorledex.ui.amount.AmountInputActivity
import com.fenvetix.dorledex.ui.amount.qpboc.QpbocSwitchActivity
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CollectionsAmountInputActivity : AmountInputActivity() {

    companion object {
        const val reservedFlag = 0
    }

    /**
     * Read once, on first access, from the app's user info; it may be null.
     */
    private val configBean: ConfigBean? by lazy {
        App.instance.userInfo.run {
            configBean
        }
    }

    //定位权限申请：
    private val locationPermissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
    )

    override fun onNavigationItemClick(item: NavigationBar.NavigationBarItem?) {
        super.onNavigationItemClick(item)
        if (item == NavigationBar.NavigationBarItem.action) {
            startActivity(Intent(this, QpbocSwitchActivity::class.java))
        }
    }

    override fun initViews() {
        super.initViews()
        baseViewModel.apply {
            title.postValue("收款")
            rightText.postValue("挥卡设置")
        }
    }

    override fun onAmountConfirmed(amount: BigDecimal) {
        // A null config or switch becomes "", which falls to the else branch.
        when (configBean?.ScanpayBusiSwitch?.location ?: "") {
            "1" -> lifecycleScope.launch {
                applyLocationPermission(amount)
            }
            else -> lifecycleScope.launch {
                if(viewModel.openPosition()){
                    goToNext(amount)
                }else{
                    applyLocationPermission(amount)
                }
            }
        }
    }

    private suspend fun applyLocationPermission(amount: BigDecimal) {
        //申请基础的定位权限
        val basePermission =
            requestPermissions(this@CollectionsAmountInputActivity, locationPermissions, true)
        // A refusal ends the flow here without any toast.
        if (!basePermission) {
            return
        }
        val gpsPermission = requestSpecialPermission(
            this@CollectionsAmountInputActivity, SpecialPermissionType.GPS
        )
        // If GPS is not granted, nothing further happens.
        if (gpsPermission) {
            viewModel.requestLocation { isSuccess ->
                if (isSuccess) {
                    // The location callback is not a suspend context, so a new coroutine is
                    // launched to call goToNext.
                    lifecycleScope.launch {
                        goToNext(amount = amount)
                    }
                } else {
                    // The configured msgToast is used when present, otherwise the built-in
                    // message.
                    val tip = configBean?.ScanpayBusiSwitch?.msgToast ?: "定位失败无法收款"
                    viewModel.showToast(tip)
                }
            }
        }
    }

    private suspend fun goToNext(amount: BigDecimal) {
        val code =
            viewModel.createOrder(amount = amount, couponId = viewModel.amountSubtitle.value ?: "")
        // An empty code from createOrder stops the flow before the swipe starts.
        if (code.isNotEmpty()) {
            ReceiptSwipeBusiness(this).setSwipeInfo(amount.toString(), code).start()
        }
    }

    override fun getTitleText(): String {
        return "SwipCard"
    }


}
