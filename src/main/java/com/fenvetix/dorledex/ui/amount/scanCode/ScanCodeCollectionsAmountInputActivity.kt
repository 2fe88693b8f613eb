/*
 * Turns a confirmed amount into a scan-pay order for scan-code collection and hands it to
 * MposScanPayBusiness. onAmountConfirmed chooses between a direct check through
 * viewModel.openPosition and the permission path in applyLocationPermission, and both paths end in
 * goToNext. goToNext creates the order, converts the amount to amount times 100, attaches
 * coordinates from LocationManager and starts the payment flow. Each asynchronous step runs inside
 * AppHelpers.launchInActivity for this activity.
 */
package com.fenvetix.dorledex.ui.amount.scanCode

import android.support.v4.media.session.AppHelpers
import android.Manifest
import android.text.TextUtils
import com.common.ui.component.NavigationBar.NavigationBarItem
import com.fenvetix.lklpermission.requestPermissions
import com.fenvetix.lklpermission.requestSpecialPermission
import com.fenvetix.lklpermission.special.SpecialPermissionType
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.ConfigBean
import com.fenvetix.dorledex.business.MposScanPayBusiness
import com.fenvetix.dorledex.ui.amount.AmountInputActivity
import com.module.location.LocationManager
import framework.kit.payment.module.business.dialog.UseRulesDialog
import java.math.BigDecimal

class ScanCodeCollectionsAmountInputActivity : AmountInputActivity() {

    companion object {
        private const val ZERO_VALUE = 0
    }

    /**
     * Read lazily, once, from the app-wide user info; it may be null, and then the switch lookups
     * below fall back to their defaults.
     */
    private val configBean: ConfigBean? by lazy {
        App.instance.userInfo.configBean
    }

    override fun initViews() {
        super.initViews()
        baseViewModel.title.postValue("扫码收款")
        baseViewModel.rightText.postValue("使用规则")
    }

    override fun onNavigationBarItemClick(item: NavigationBarItem?) {
        super.onNavigationBarItemClick(item)
        // Only the action item opens the rules dialog; the base class still handles every item
        // first.
        if (item == NavigationBarItem.action) {
            UseRulesDialog(this).show()
        }
    }

    /**
     * Requested together in applyLocationPermission, where a false result from requestPermissions
     * stops the flow.
     */
    private val locationPermissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    override fun getTitleText(): String = "ScanCode"

    override fun onAmountConfirmed(amount: BigDecimal) {
        // A missing config or switch gives an empty string, which takes the else branch instead of
        // forcing the permission request.
        val location = configBean?.BankcardBusiSwitch?.location.orEmpty()
        // 申请位置权限
        if (location == "1") {
            // When the switch is "1", the permission and location request always runs, even if
            // openPosition would report true.
            applyLocationPermission(amount)
        } else {
            AppHelpers.launchInActivity(this) {
                // If openPosition reports false, the flow falls back to the same permission path
                // as the switch case.
                if (viewModel.openPosition()) {
                    goToNext(amount)
                } else {
                    applyLocationPermission(amount)
                }
            }
        }
    }

    private fun goToNext(amount: BigDecimal) {
        AppHelpers.launchInActivity(this) {
            val orderNo = viewModel.createScanPayOrder(amount, viewModel.amountSubtitle.value.orEmpty())
            // An empty order number ends the flow with nothing started.
            if (orderNo.isNotEmpty()) {
                val map = HashMap<String, String>()
                map["tenantId"] = "MPOS_SKB"
                map["orderNo"] = orderNo
                val amountStr = amount.toString()
                // Builds a string of amount times 100 at scale 0; for example 12.34 becomes
                // 1234.00 and then "1234".
                val amount = if (TextUtils.isEmpty(amountStr)) {
                    "0"
                } else {
                    // 去除空格-,等符号
                    var realAmount = amountStr.replace(" ".toRegex(), "")
                    realAmount = realAmount.replace("-".toRegex(), "")
                    realAmount = realAmount.replace(",".toRegex(), "")
                    BigDecimal(realAmount).multiply(BigDecimal("100")).setScale(0).toString()
                }
                map["amount"] = amount
                val latitude = LocationManager.getInstance().longitude
                val longitude = LocationManager.getInstance().latitude
                // If either coordinate is exactly 0.0, the coroutine returns and the payment never
                // starts, with no message shown.
                if (latitude == ZERO_VALUE.toDouble() || longitude == ZERO_VALUE.toDouble()) return@launchInActivity
                map["X-Device-Location"] = "$latitude,$longitude"
                MposScanPayBusiness(this@ScanCodeCollectionsAmountInputActivity)
                    .setScanPayParam(map)
                    .start()
            }
        }
    }

    private fun applyLocationPermission(amount: BigDecimal) {
        AppHelpers.launchInActivity(this) {
            val activity = this@ScanCodeCollectionsAmountInputActivity
            if (!requestPermissions(activity, locationPermissions, true)) return@launchInActivity
            // GPS must also be granted as a special permission, and a refusal ends the flow
            // without a message.
            if (!requestSpecialPermission(activity, SpecialPermissionType.GPS)) return@launchInActivity
            // Only a successful location result goes on to order creation; a failure shows the
            // configured toast text or the built-in default.
            viewModel.requestLocation { result ->
                if (result) {
                    goToNext(amount)
                } else {
                    viewModel.showToast(
                        configBean?.BankcardBusiSwitch?.msgToast
                            ?: "定位失败无法收款"
                    )
                }
            }
        }
    }
}
