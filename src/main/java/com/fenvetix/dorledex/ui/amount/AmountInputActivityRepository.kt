/*
 * Sends payment-related requests to the server and hands back each typed result. Every suspend
 * method builds a MultipartForm, creates a DorledexApi proxy from the shared
 * RetrofitHolder.retrofit and returns what the API call gives. Callers reach it through the one
 * lazily built instance.
 */
package com.fenvetix.dorledex.ui.amount

import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import app.keystore.DorledexApi
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.OpenPositionBean
import com.fenvetix.dorledex.bean.OrderBean
import com.fenvetix.dorledex.repository.BaseRepository
import kotlin.LazyThreadSafetyMode

class AmountInputActivityRepository : BaseRepository() {
    companion object {
        /**
         * The synchronized lazy builds a single repository on first access from any thread; later
         * reads get the same object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AmountInputActivityRepository()
        }

        @JvmStatic
        val instance by instanceLazy
    }


    suspend fun getOpenPosition(): LKLResult<OpenPositionBean> {
        // No fields are added, so the request body is built from an empty form.
        val mForm = MultipartForm()

        // The return inside the inline apply exits the function itself, so the API call's result
        // becomes the method's result.
        RetrofitHolder.retrofit.create(DorledexApi::class.java).apply {
            return openPosition(mForm.buildBody())
        }
    }

    suspend fun getCreateScanPayOrder(amount: String, couponId: String): LKLResult<OrderBean> {
        val mForm = MultipartForm().apply {
            addField("amount", amount)
            // An empty couponId leaves the field out; ("10.00", "") sends only amount.
            if (couponId.isNotEmpty()) {
                addField("couponId", couponId)
            }
        }

        RetrofitHolder.retrofit.create(DorledexApi::class.java).apply {
            return createScanpayOrder(mForm.buildBody())
        }
    }

    suspend fun getCreateOrder(cardPayAmount: String, couponId: String, tradeType: String): LKLResult<OrderBean>{
        val mForm = MultipartForm().apply {
            addField("cardPayAmount", cardPayAmount)
            if (couponId.isNotEmpty()){
                addField("couponId", couponId)
            }
            // Like couponId, an empty tradeType is left out of the body.
            if (tradeType.isNotEmpty()) {
                addField("tradeType", tradeType)
            }
        }

        RetrofitHolder.retrofit.create(DorledexApi::class.java).apply {
            return createOrder(mForm.buildBody())
        }
    }
}
