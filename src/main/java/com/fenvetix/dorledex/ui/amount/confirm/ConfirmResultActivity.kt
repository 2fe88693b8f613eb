package com.fenvetix.dorledex.ui.amount.confirm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.dorledex.swiper.bean.CollectionTransInfo
import com.fenvetix.dorledex.databinding.ActivityConfirmResultBinding
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.natives.NativeType
import com.fenvetix.dorledex.ui.main.MainActivity

/**
 * 交易结果待确认: opened when a card trade timed out (extra "transInfo", a CollectionTransInfo); the
 * merchant checks the trade in the records, or goes back home.
 */
class ConfirmResultActivity : BaseActivity<ActivityConfirmResultBinding>() {

    companion object {
        const val ACTION_RECORD = "record"
        const val ACTION_HOME = "home"
    }

    private val viewModel: ConfirmResultActivityModel by viewModels()

    override fun createBindingConfig(): ViewModelBinding = ViewModelBinding(10, viewModel).apply {
        putExtra(2, this@ConfirmResultActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_result)
    }

    override fun initData() {
        val transInfo = intent.getSerializableExtra("transInfo") as CollectionTransInfo?
        viewModel.tipData.value = R.drawable.collection_result_wait
        viewModel.descData.value = "交易金额 ¥" + (transInfo?.amount ?: "0.00")
        viewModel.balanceData.value = if (transInfo == null) View.GONE else View.VISIBLE
    }

    fun resultButtonsClick(view: View) {
        when (view.tag) {
            ACTION_RECORD -> ActiveNativeUtils.getInstance().openNative(this, NativeType.RECEIPT_RECORD)
            ACTION_HOME -> {
                startActivity(Intent(this, MainActivity::class.java).putExtra("goMainFirstTab", true))
                finish()
            }
        }
    }
}
