/*
 * Builds the three default top cards for the main page as a new list on each call, reached through
 * a lazily created shared instance.
 */
package com.fenvetix.dorledex.bean.default_

import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.CardBean

class MainTopCardDefault {

    fun getMainTopCardDefault(): List<CardBean> {
        val arrayList = ArrayList<CardBean>()
        arrayList.add(CardBean(0,"扫码收款","QuickMarkSwipe", R.drawable.ic_scan_mr))
        arrayList.add(CardBean(0,"云闪付","QuickPay", R.drawable.ic_cloudpass_mr))
        arrayList.add(CardBean(0,"刷卡收款","ReceiptSwipe", R.drawable.ic_swipe_mr))
        return arrayList
    }

    companion object {
        //线程安全的单例模式
        val INSTANCE: MainTopCardDefault by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MainTopCardDefault()
        }

    }

}
