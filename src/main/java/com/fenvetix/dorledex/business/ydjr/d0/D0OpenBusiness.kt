/*
 * Checks whether the merchant record is complete, then fetches the D0 status from mainService and
 * routes on it. SUPPORT or FAILURE shows a dialog that leads to D0ExplainActivity. COMPLETED
 * invokes the listener, or starts D0Business when no listener was set. Call
 * setOnDoOpenCompletedListener before start() so that COMPLETED reaches the listener.
 */
package com.fenvetix.dorledex.business.ydjr.d0

import android.content.Context
import android.content.Intent
import com.common.ui.dialog.AlertDialog
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.bean.D0StatusBean
import com.fenvetix.dorledex.business.BaseBusiness
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.amount.drawings.explain.D0ExplainActivity
import app.common.dialog.DialogHelper

class D0OpenBusiness(context: Context): BaseBusiness(context) {

    /**
     * The listener may never be set, so openD0Service checks isInitialized before invoking it.
     */
    lateinit var listener:()->Unit

    private fun checkMeInfo(){
        launchUI {
            if(isMerchantCompleted()){
                getD0Status()
            }
        }
    }

    private fun getD0Status(){
        launchUI {
            val response = ServiceManage.instance.mainService.getD0Status()
            // Only retCode "0000" counts as success. Any other non-null code shows retMsg, and a
            // null data or code does nothing.
            if(response.data?.getRetCode() == "0000"){
                // A null bean or status becomes "", which matches no branch, so nothing happens.
                val status = (response.data?.resultObj as D0StatusBean?)?.status ?: ""
                openD0Service(status)
            } else if (null != response.data?.getRetCode()) {
                ToastUtil.show(response.data?.getRetMsg())
            }
        }
    }

    private fun openD0Service(status: String) {
        when (status) {
            "SUPPORT", "FAILURE" -> {
                showToOpenD0Dialog()
            }


            "COMPLETED" -> {
                if(::listener.isInitialized){
                    listener.invoke()
                }else{
                    //空的时候兼容提现跳转
                    D0Business(context).start()
                }

            }
        }
    }

    private fun showToOpenD0Dialog() {
        DialogHelper.show(
            context,
            message = "您还未开通“提款”服务，点击“确定”去开通.",
            buttons = arrayOf("取消", "确定")
        ) { position: Int, dialog: AlertDialog ->
            dialog.dismiss()
            // Position 1 is "确定". Position 0 only dismisses the dialog.
            if (position == 1) {
                context.startActivity(Intent(context, D0ExplainActivity::class.java))
            }
        }
    }

    /**
     * Returns this so the call can be chained with start().
     */
    fun setOnDoOpenCompletedListener(listener:()->Unit):D0OpenBusiness{
        this.listener = listener
        return this
    }

    override fun start() {
        checkMeInfo()
    }
}
