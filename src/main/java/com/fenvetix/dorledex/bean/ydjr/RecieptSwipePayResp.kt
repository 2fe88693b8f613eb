package com.fenvetix.dorledex.bean.ydjr

/**
 *刷卡支付
 * @data RecieptSwipePayResultBean
 */
data class RecieptSwipePayResp(var outCode:String?,var retMsg:String?,var tradeInfo:RecieptSwipePayResultBean?){
}
