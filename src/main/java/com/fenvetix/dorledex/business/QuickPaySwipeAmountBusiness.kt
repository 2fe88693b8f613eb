/*
 * Opens the collections amount-entry screen in quick-pay mode when isMerchantValid returns true
 * inside launchUI.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import android.content.Intent
import com.fenvetix.dorledex.ui.amount.collections.CollectionsAmountInputActivity

class QuickPaySwipeAmountBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        launchUI {
            if (isMerchantValid()) {
                val intent = Intent(context, CollectionsAmountInputActivity::class.java)
                // ReceiptSwipeAmountBusiness opens this same screen without this extra.
                intent.putExtra("isQuickPay", true)
                context.startActivity(intent)
            }
        }
    }
}
