/*
 * Shows the result of a scan payment. initData reads a PayResponse from the launching intent,
 * formats its amount and finish time, and picks the status text, colours, icon and layout
 * visibilities from the business return code. It posts each of these into the LiveData fields of
 * ScanPayResultActivityModel, which the layout reads through the binding. Leaving the screen by
 * the back item or the back key starts MainActivity with goMainFirstTab set to true.
 */
package com.fenvetix.dorledex.ui.amount.scanPayResult

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.common.ui.component.NavigationBar
import com.fenvetix.appcomponent.lakalaweex.model.bean.PayResponse
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityScanPayResultBinding
import com.fenvetix.dorledex.ui.main.MainActivity
import app.ui.viewmodel.ViewModelBinding
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.regex.Pattern

class ScanPayResultActivity : BaseActivity<ActivityScanPayResultBinding>() {

    lateinit var payResponse: PayResponse
    val viewModel: ScanPayResultActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_pay_result)

    }

    override fun onNavigationItemClick(item: NavigationBar.NavigationBarItem?) {
        if (item === NavigationBar.NavigationBarItem.back) {
            val intent = Intent(this@ScanPayResultActivity, MainActivity::class.java)
            intent.putExtra("goMainFirstTab", true)
            startActivity(intent)
        }
    }

    /**
     * Gives the view model to the layout under variable id 10 and this activity under id 2.
     */
    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@ScanPayResultActivity)
        }
    }

    override fun initData() {
        // The launcher must put a PayResponse under "payResponse". If it is absent, casting null
        // to this non-null type throws.
        payResponse = intent.getSerializableExtra("payResponse") as PayResponse

        // 金额以分为单位，转换为元并保留两位小数
        val totalAmount = payResponse.retData.total_amount
        // A null amount, or one that is not a plain decimal number, shows as "0.00" instead of
        // being parsed.
        val amount = if (totalAmount == null || !Pattern.matches("\\d+\\.?\\d*|\\.\\d+", totalAmount)) {
            "0.00"
        } else {
            // Dividing by 100 always terminates, so divide needs no rounding mode here. For
            // example, "12345.6" becomes 123.456, which rounds half up to "123.46".
            BigDecimal(totalAmount).divide(BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
        // postValue hands the value to the main thread, so observers see it after this method
        // returns.
        viewModel.amount.postValue(amount + "元")

        val finishTime = payResponse.retData.finish_time
        var time = ""
        // A null or empty time, or one that does not parse as yyyyMMddHHmmss, leaves the shown
        // time as an empty string.
        if (!TextUtils.isEmpty(finishTime)) {
            val fromFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val toFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            try {
                val date = fromFormat.parse(finishTime)
                time = toFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        viewModel.finishTime.postValue(time)

        // Only "000000" and "100000" have their own branches. Any other code, null included, falls
        // to the failure branch.
        when (payResponse.retData.busRetcode) {
            "000000" -> {
                viewModel.statusColor.postValue(R.color.red_e60012)
                viewModel.statusText.postValue("扫码收款成功")
                viewModel.statusTextColor.postValue(com.fenvetix.appcomponent.lakalaweex.R.color.gray_333333)
                viewModel.failureLayoutVisibility.postValue(View.VISIBLE)
                viewModel.successLayoutVisibility.postValue(View.GONE)
                viewModel.resultIcon.postValue(R.drawable.icon_scan_pay_success)


            }
            "100000" -> { // 扫码收款成功
                // This branch posts no resultIcon, so the icon keeps whatever value the model
                // already holds.
                viewModel.statusColor.postValue(com.fenvetix.appcomponent.lakalaweex.R.color.gray_e4e4e4)
                viewModel.statusText.postValue("扫码收款成功")
                viewModel.statusTextColor.postValue(com.fenvetix.appcomponent.lakalaweex.R.color.gray_999999)
                viewModel.failureLayoutVisibility.postValue(View.GONE)
                viewModel.successLayoutVisibility.postValue(View.VISIBLE)
            }
            else -> {
                viewModel.statusColor.postValue(R.color.red_e60012)
                viewModel.statusText.postValue("扫码收款失败")
                viewModel.statusTextColor.postValue(R.color.red_e60012)
                viewModel.failureLayoutVisibility.postValue(View.VISIBLE)
                viewModel.successLayoutVisibility.postValue(View.GONE)
                viewModel.resultIcon.postValue(R.drawable.icon_scan_pay_fail)
                val busRetmsg = payResponse.retData.busRetmsg
                // When the message is null or empty, the error row keeps its model default of
                // GONE.
                if (!TextUtils.isEmpty(busRetmsg)) {
                    viewModel.errorMsgVisibility.postValue(View.VISIBLE)
                    viewModel.errorMsg.postValue(busRetmsg)
                }
            }
        }

    }

    override fun onBackPressed() {
        // super handles the back key first. MainActivity is then started the same way as from the
        // back item.
        super.onBackPressed()
        val intent = Intent(this@ScanPayResultActivity, MainActivity::class.java)
        intent.putExtra("goMainFirstTab", true)
        startActivity(intent)
    }

}
