/*
 * Shows the amount of a successful trade and, no more often than a configured number of hours,
 * asks the user to bind a credit card. initData reads the "payResult" parcelable from the intent,
 * posts the amount to the view model, installs the dialog callback on the view model and then
 * decides whether to call it. The time of the last prompt is kept in LklPreferences under
 * "bindCardShowTime", so the interval carries across launches. The navigation bar's back item and
 * system back both lead to MainActivity through navigateToMain.
 */
package com.fenvetix.dorledex.ui.amount.result

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import app.common.dialog.DialogHelper
import app.ui.viewmodel.ViewModelBinding
import com.common.ui.component.NavigationBar.NavigationBarItem
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.bean.ydjr.RecieptSwipePayResultBean
import com.fenvetix.dorledex.databinding.ActivityTradeResultSuccessBinding
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.main.MainActivity

class TradeResultSuccessActivity : BaseActivity<ActivityTradeResultSuccessBinding>(){
    @JvmField var payResult: RecieptSwipePayResultBean? = null

    private val viewModel: TradeResultSuccessActivityModel by viewModels<TradeResultSuccessActivityModel>()


    override fun createBindingConfig(): ViewModelBinding = ViewModelBinding(10, viewModel).apply {
            putExtra(2,this@TradeResultSuccessActivity)
    }


    override fun initData() {
         payResult = intent?.getParcelableExtra("payResult")
        // A null result or amount falls back to "0.00", so the screen shows "¥0.00".
        viewModel.amountText.postValue('¥'+(payResult?.amount?:"0.00"))//非空判断

        //绑卡确认框点击事件处理
        viewModel.showBindCardDialog = {
            DialogHelper.show(this, message = "绑定信用卡进行认证可提高收款额度，是否去绑定？",
                buttons = arrayOf("取消", "去绑卡")) { i, dialog ->
                dialog.dismiss()
                // Index 1 is the second button, "去绑卡"; any other index only closes the dialog.
                if (1 == i) {
                    ActiveNativeUtils.getInstance().openNative(this, NativeType.CREDIT_CARD_AUTH)
                }
            }
        }

        //按配置的间隔小时数弹出绑卡提示
        val ewalletBindCardCtrl = App.instance.userInfo.configBean?.EwalletBindCardCtrl
        val bindCardSwitch = ewalletBindCardCtrl?.bindCardSwitch?: ""
        val bindCardRateHours = ewalletBindCardCtrl?.bindCardRateHours?: "0"
        val timeMillis = System.currentTimeMillis()

        // Hours become milliseconds, so "24" gives 24*60*60*1000 = 86,400,000.
        val disSet : Long = bindCardRateHours.toLong()*60*60*1000
        // With no stored time the default 0 makes dis the whole epoch time, which passes the check
        // on the first run.
        val dis :Long = timeMillis - LklPreferences.instance.sp.getLong("bindCardShowTime", 0L)

        // Only the switch value "00" enables the prompt, and the elapsed time must be strictly
        // greater than the interval.
        if (!TextUtils.isEmpty(bindCardSwitch) && "00" == bindCardSwitch && dis>disSet) {
            viewModel.showBindCardDialog()
            val preferences = LklPreferences.instance
            // The time is saved as soon as the dialog is shown, so the interval restarts even if
            // the user cancels.
            preferences.editor.putLong("bindCardShowTime", System.currentTimeMillis())
            preferences.editor.commit()
        }


    }


    override fun onNavigationBarItemSelected(item: NavigationBarItem?) {
        if (item == NavigationBarItem.back){
           navigateToMain()
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade_result_success)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        navigateToMain()
    }

    /**
     * The flag tells MainActivity to open its first tab, and finish drops this screen from the
     * back stack.
     */
    private fun navigateToMain(){
        startActivity(Intent(this,MainActivity::class.java).apply {
            putExtra("goMainFirstTab",true)
        })
        finish()
    }
}
