/*
 * Shows a trade's card number, time and amount, all taken from the "payResult" parcelable in the
 * intent. initData posts each value into the view model's LiveData, and the layout reads them from
 * there. The time is reformatted to "yyyy/MM/dd HH:mm:ss", and the current time is used when the
 * result carries none.
 */
package com.fenvetix.dorledex.ui.amount.result.info

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.bean.ydjr.RecieptSwipePayResultBean
import com.fenvetix.dorledex.databinding.ActivityTradeResultBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TradeResultActivity : BaseActivity<ActivityTradeResultBinding>(){
    var payResult: RecieptSwipePayResultBean? = null

    private val viewModel: TradeResultActivityModel by viewModels<TradeResultActivityModel>()


    override fun createBindingConfig(): ViewModelBinding = ViewModelBinding(10, viewModel).apply {
            putExtra(2,this@TradeResultActivity)
    }

    override fun initData() {
        payResult = intent?.getParcelableExtra("payResult")
        // An empty string is posted when the result or its pan is null.
        viewModel.panText.postValue(payResult?.pan?:"")//非空判断
        var payTime = payResult?.sytm?:""
        //为空时取当前时间，否则转换为显示格式
        if (TextUtils.isEmpty(payTime)) {
            payTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date())
        } else {
            // If parsing fails, the trace is printed and payTime keeps the raw sytm text, which is
            // then shown unchanged.
            try {
                val format = SimpleDateFormat("yyyyMM-dd HH:mm:ss")
                Calendar.getInstance()
                val date = format.parse(payTime)
                payTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.timeText.postValue(payTime)
        // The amount gets a "元" suffix, which gives "0.00元" when it is missing.
        viewModel.amountText.postValue("${payResult?.amount?:"0.00"}元")//非空判断

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade_result)
    }
}
