/*
 * Shows a trade result by reading a CreditResultBean from the "payResult" intent extra and posting
 * its fields into LifeTradeResultActivityModel's LiveData, which the layout binds to through
 * createBindingConfig. The card number is masked and the money fields are formatted before they
 * are posted.
 */
package com.fenvetix.dorledex.ui.amount.result.life

import android.os.Bundle
import android.support.v4.media.session.AppHelpers
import androidx.activity.viewModels
import app.common.AmountFormatter
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.bean.ydjr.CreditResultBean
import com.fenvetix.dorledex.databinding.ActivityLifeTradeResultBinding

class LifeTradeResultActivity : BaseActivity<ActivityLifeTradeResultBinding>() {
    val viewModel by viewModels<LifeTradeResultActivityModel>()
    var result: CreditResultBean? = null

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply { addBindingParam(2, this@LifeTradeResultActivity) }
    }

    override fun initView() {
        // result stays null when the extra is missing; each later read uses ?. with orEmpty, so
        // every field then falls back to an empty string.
        result = intent?.getParcelableExtra("payResult")
        viewModel.sysRef.postValue(result?.sysref.orEmpty())

        var inpan = result?.inpan.orEmpty()
        // Only numbers accepted by AppHelpers.isCardNumber are masked; anything else is shown as
        // received. For example, a 16-digit number becomes its first 6 digits, then 6 asterisks,
        // then its last 4.
        if (AppHelpers.isCardNumber(inpan)) {
            // Keep the first six and last four digits, mask the rest
            val maskCount: Int = inpan.length - 4 - 6
            inpan = buildString {
                append(inpan.substring(0, 6))
                for (i in 0 until maskCount) {
                    append("*")
                }
                append(inpan.substring(inpan.length - 4, inpan.length))
            }
        }
        viewModel.maskedPan.postValue(inpan)

        viewModel.pan.postValue(result?.pan.orEmpty())
        viewModel.sysTime.postValue(result?.sytm.orEmpty())

        // Each amount goes through AmountFormatter.centsToYuan and gets the 元 suffix before it is
        // posted.
        val amount = AmountFormatter.centsToYuan(result?.amount.orEmpty())
        viewModel.amount.postValue("${amount}元")

        val fee = AmountFormatter.centsToYuan(result?.fee.orEmpty())
        viewModel.fee.postValue("${fee}元")

        val price = AmountFormatter.centsToYuan(result?.price.orEmpty())
        viewModel.price.postValue("${price}元")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_life_trade_result)
    }
}
