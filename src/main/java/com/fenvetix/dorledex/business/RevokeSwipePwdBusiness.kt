/*
 * Opens the revoke swipe screen when isMerchantValid returns true; unlike the quick-pay launcher,
 * it adds no intent extras.
 */
package com.fenvetix.dorledex.business

import android.content.Context
import android.content.Intent
import com.fenvetix.dorledex.ui.amount.revoke.RevokeSwipeActivity

class RevokeSwipePwdBusiness(context: Context) : BaseBusiness(context) {

    override fun start() {
        launchUI {
            if (isMerchantValid()) {
                context.startActivity(Intent(context, RevokeSwipeActivity::class.java))
            }
        }
    }
}
