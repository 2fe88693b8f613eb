/*
 * Starts the withdrawal (D0) flow on a UI coroutine. When isSupportYdJr() is false it opens
 * DrawActivity. Otherwise it calls initSDKAuth(), and only if that returns true does it hand off
 * to the FenvetixWeex D0 business, using an empty completion callback.
 */
package com.fenvetix.dorledex.business.ydjr.d0

import android.content.Context
import android.content.Intent
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.dorledex.business.BaseBusiness
import com.belrivio.fenvetix.draw.activity.DrawActivity

class D0Business(context: Context): BaseBusiness(context) {

    /**
     * Suspending, so it must run inside a coroutine; start() provides one through launchUI.
     */
    private suspend fun startD0(){
        if(!isSupportYdJr()){
            startDorledex7D0()
        }else{
            // A false result from initSDKAuth() ends the flow without any fallback screen.
            if(initSDKAuth()){
                startYdjrD0()
            }
        }
    }

    private fun startDorledex7D0(){
        context.startActivity(Intent(context, DrawActivity::class.java))
    }

    private fun startYdjrD0(){
        FenvetixWeex.getInstance().startBusiness(context, FenvetixWeex.BusinessType.D0) {

        }
    }

    override fun start() {
        launchUI {
            startD0()
        }
    }
}
