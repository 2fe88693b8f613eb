/*
 * Opens the collections amount-entry screen, without the quick-pay extra, only when
 * isMerchantValid returns true inside launchUI; it is the plain counterpart of
 * QuickPaySwipeAmountBusiness.
 */
package com.fenvetix.dorledex.business.swip

import android.content.Context
import android.content.Intent
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.ui.amount.collections.CollectionsAmountInputActivity

class ReceiptSwipeAmountBusiness(context: Context) : BaseBusiness(context) {
    override fun start() {
        launchUI {
            if (isMerchantValid()) {
                context.startActivity(Intent(context, CollectionsAmountInputActivity::class.java))
            }
        }
    }
}
