/*
 * Serves as the base screen for entering an amount: subclasses supply the title and the handling
 * of a confirmed amount. This class wires the view model's callback, a quick-pay limit flag and
 * discount updates. Coupon picks returned under request 1200 fill the view model's hint and
 * subtitle.
 */
package com.fenvetix.dorledex.ui.amount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import app.ui.amount.AmountDiscountObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ActivityAmountInputBinding
import java.math.BigDecimal

/**
 * Description: 金额输入
 */
abstract class AmountInputActivity : BaseActivity<ActivityAmountInputBinding>() {
    private val viewModelDelegate: AmountInputActivityModel by viewModels();
    /**
     * Public getter over the private delegate, so subclasses can reach the shared view model.
     */
    val viewModel: AmountInputActivityModel get() = viewModelDelegate

    var generalBean: GeneralBean? = null;

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@AmountInputActivity)
        }
    }

    override fun initViews() {
        viewModel.amountCallback = { onAmountConfirmed(it) }
        // Is false when the launching intent has no isQuickPay extra.
        viewModel.isLimitedAmount = intent.getBooleanExtra("isQuickPay", false)
        val observer = AmountDiscountObserver(this)
        // Sticky observation delivers the latest posted DirectionalBean even if it was sent before
        // this screen registered, and is tied to this activity's lifecycle.
        LiveEventBus.get("directed", DirectionalBean::class.java).observeSticky(this, observer)
    }

    abstract fun onAmountConfirmed(amount: BigDecimal)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            // A null result intent or a missing extra gives an empty string rather than null.
            viewModel.amountHint.postValue(data?.getStringExtra("couponsName") ?: "")
            viewModel.amountSubtitle.postValue(data?.getStringExtra("couponsNumber") ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amount_input)
    }

    abstract override fun getTitleText(): String

    companion object {
        @JvmField
        val defaultMode = 0

    }
}
