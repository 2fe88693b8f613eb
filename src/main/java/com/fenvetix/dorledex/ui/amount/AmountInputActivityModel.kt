/*
 * Backs an amount-entry payment screen. It creates orders through the repository, checks whether a
 * position is open, validates the typed amount and exposes LiveData that the screen observes. The
 * keypad lambdas post into those LiveData fields, and getAmount later reads amountText back to
 * validate it, so the entered text must be confirmed before getAmount is called. Merchant info is
 * read once, lazily, from the App's user info and then reused by accountDisplay and bankIconLazy.
 * Setting isLimitedAmount before calling getAmount changes which ceiling applies.
 */
package com.fenvetix.dorledex.ui.amount

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.session.AppHelpers
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.fenvetix.lklbase.utils.ImageUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.OpenPositionBean
import com.fenvetix.dorledex.bean.OrderBean
import com.fenvetix.dorledex.enums.AccountType
import com.fenvetix.dorledex.model.BaseViewModel
import com.module.location.LocationManager
import java.io.IOException
import java.math.BigDecimal

class AmountInputActivityModel : BaseViewModel() {

    /*repository*/

    private val repository = AmountInputActivityRepository.instance

    /*通用*/

    /**是否限额***/
    var isLimitedAmount = false

    /**创建订单***/
    suspend fun createOrder(amount: BigDecimal, couponId: String): String {
        // The request's data holds the return code. "0000" yields the order number from resultObj.
        // Any other non-null code shows the server message as a toast. A null code, meaning there
        // is no data, returns "" without a toast. Callers must treat "" as failure.
        request(
                true,
                true
        ) {
            repository.getCreateOrder(amount.toString(), couponId, tradeType = "1")
        }.let {
            val result = it.data
            when (result?.getRetCode()) {
                "0000" -> {
                    // A missing order bean or a null orderNo also falls through to an empty
                    // string.
                    val orderBean = result?.resultObj as OrderBean?
                    return orderBean?.orderNo ?: ""
                }
                null -> return ""
                else -> {
                    showToast(result?.getRetMsg())
                    return ""
                }
            }
        }
    }

    /**
     * Handles codes exactly as createOrder does, but calls the scan-pay repository endpoint and
     * passes no tradeType.
     */
    suspend fun createScanPayOrder(amount: BigDecimal, couponId: String): String {
        request(
                true,
                true
        ) {
            repository.getCreateScanPayOrder(amount.toString(), couponId)
        }.let {
            val result = it.data
            when (result?.getRetCode()) {
                "0000" -> {
                    val orderBean = result?.resultObj as OrderBean?
                    return orderBean?.orderNo ?: ""
                }
                null -> return ""
                else -> {
                    showToast(result?.getRetMsg())
                    return ""
                }
            }
        }
    }

    /**获取商户信息**/
    private val merchantInfoLazy by lazy { App.instance.userInfo.merchantInfoBean }

    /**
     * Returns whatever the lazy delegate captured on first access, so a merchantInfoBean
     * reassigned later in App's user info is not seen here.
     */
    fun getMerchantInfo(): MerchantInfoBean? {
        return merchantInfoLazy
    }

    /**获取位置信息**/
    fun requestLocation(result: (Boolean) -> Unit) {
        // The dialog is shown before location starts, and the callback hides it only after passing
        // the result to the caller.
        showProgressDialog(true)
        LocationManager.getInstance().apply {
            // Assigning the shared singleton's resultCallback replaces any earlier one, so only
            // the most recent caller gets notified.
            resultCallback = {
                result(it)
                showProgressDialog(false)
            }
        }.locationClient.startLocation()
    }

    /**开放头寸**/
    suspend fun openPosition(): Boolean {
        //头寸是否开放
        request(
                true,
                true
        ) {
            repository.getOpenPosition()
        }.let {
            val result = it.data
            // Returns true only when the code is "0000" and the status is "01". Failed requests,
            // null data and any other status all give false.
            if ("0000" == result?.getRetCode()) {
                val openPositionBean = result?.resultObj as OpenPositionBean?
                val status = openPositionBean?.status
                //头寸是否开放
                if ("01" == status) return true
            }
        }
        return false
    }

    /**输入视图可见***/
    var inputVisibility: MutableLiveData<Int> = MutableLiveData<Int>().also { it.value = View.VISIBLE }

    /*金额*/

    /**金额数字***/
    var amountText: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "" }

    /**计算中的文本***/
    var processText: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "" }

    /**计算中的可见性***/
    var processVisibility: MutableLiveData<Int> = MutableLiveData<Int>().also { it.value = View.GONE }

    /*金额赋值回调*/

    var amountCallback: ((BigDecimal) -> Unit)? = null

    /*小键盘*/

    /**金额结果***/
    fun getAmount(): BigDecimal? {
        // Thousands separators are stripped first. Empty text becomes "0", so it fails the
        // non-positive check instead of the parse. For example, "1,234.565" rounds half-up to
        // 1234.57.
        val text = (amountText.value ?: "").replace(",", "")
        val amount = try {
            BigDecimal(
                    if (text.isEmpty()) "0" else text
            ).setScale(2, BigDecimal.ROUND_HALF_UP)
        } catch (e: Exception) {
            showToast("金额错误")
            return null
        }
        // This check also rejects tiny inputs: "0.004" scales to 0.00 and is refused.
        if (amount <= BigDecimal(0)) {
            showToast("请输入正确的交易金额")
            return null
        }
        // Both ceilings are inclusive. With the limit on, 1000.00 passes and 1000.01 is refused.
        val maxAmount = if (isLimitedAmount) {
            BigDecimal("1000")
        } else {
            BigDecimal("9999999")
        }
        if (amount > maxAmount) {
            if (isLimitedAmount) {
                showToast("仅支持1000元（含）以下的交易。")
            } else {
                showToast("金额过大")
            }
            return null
        }
        return amount
    }

    /*点击事件*/

    /**确定***/
    var onConfirm: (String) -> Unit = {
        amountText.postValue(it)
        amountHint.postValue("请选择")
        amountSubtitle.postValue("")
    }

    /**关闭***/
    var onClose: () -> Unit = {
        inputVisibility.postValue(View.GONE)
    }

    /**显示计算中文本***/
    var onProcess: (String) -> Unit = {
        processText.postValue(it)
    }

    /*顶部*/

    /**提示***/
    var amountHint: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "请选择" }

    /**副标题***/
    var amountSubtitle: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "" }

    /**银行卡尾号***/
    var accountDisplay: MutableLiveData<String> = MutableLiveData<String>().apply {
        // The display string is computed once, when the model is constructed, from the merchant
        // info.
        val accountTypeEnum = getMerchantInfo()?.getAccountTypeEnum()
        val publicBankName = getMerchantInfo()?.bankName
        val accountNo = getMerchantInfo()?.accountNo
        value = if (AccountType.PUBLIC == accountTypeEnum) {
            // 对公账号：保留首位和末位，中间用*号遮挡，出错时为空
            var formatAccountNo = ""
            try {
                // Keeps the first and last characters with length-2 stars between them, so "12345"
                // becomes "1 *** 5". A null or empty number throws, the exception is swallowed,
                // and only the bank name with "()" remains.
                val length = accountNo!!.length
                val builder = StringBuilder()
                builder.append(accountNo.substring(0, 1))
                builder.append(" ")
                for (i in 0 until length - 2) {
                    builder.append("*")
                }
                formatAccountNo = builder.append(" ").append(accountNo.substring(length - 1, length)).toString()
            } catch (e: Exception) {
            }
            "$publicBankName ($formatAccountNo)"
        } else {
            // 银行卡号：保留前6位和后4位，中间用*号遮挡
            var formatAccountNo = accountNo
            // Keeps the first six and last four digits with length-10 stars between them, so a
            // 16-digit number shows 6 stars, as in "622202 ****** 7890". A value that fails the
            // card check is shown unmasked.
            if (AppHelpers.isCardNumber(accountNo)) {
                val length = accountNo!!.length
                val builder = StringBuilder()
                builder.append(accountNo.substring(0, 6))
                builder.append(" ")
                for (i in 0 until length - 10) {
                    builder.append("*")
                }
                formatAccountNo = builder.append(" ").append(accountNo.substring(length - 4, length)).toString()
            }
            "$publicBankName ($formatAccountNo)"
        }
    }

    /**银行图标***/
    val bankIconLazy by lazy {
        try {
            // The icon asset is named after the merchant's bankNo. A missing asset throws
            // IOException and yields null, and so does a stream that decodes to no bitmap.
            val fileName = getMerchantInfo()?.bankNo + ".png"
            val open = ImageUtil.context.assets.open("bank_icon/$fileName")
            val decodeStream = open.use { BitmapFactory.decodeStream(it) }
            if (decodeStream == null) null else {
                try {
                    BitmapDrawable(decodeStream).apply {
                        try {
                            // Fixes the drawable's target density at 240 dpi. Any failure here is
                            // ignored and the drawable is still returned.
                            setTargetDensity(240)
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: IOException) {
            null
        }
    }
}
