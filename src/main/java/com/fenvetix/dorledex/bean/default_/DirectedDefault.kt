/*
 * Supplies the built-in entry lists for each directed area, keyed by DirectedType. The public
 * method dispatches on the type to a private builder. Each builder creates a new ArrayList of
 * GeneralBean, where each entry holds a label, a lklmpos link string and an icon string, in
 * display order. Several types share a builder, and some builders repeat other builders' entries
 * as separate literals, so changing one area's list may also mean editing another. No state is
 * kept between calls, and the shared instance comes from the lazy companion.
 */
package com.fenvetix.dorledex.bean.default_

import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.enums.direction.DirectedType

class DirectedDefault {

    /**
     * A null type, or any type without a branch here, falls to the else branch and yields an empty
     * list, never null, so callers can iterate without a null check. For example, ALL_SY gives
     * seven entries and null gives zero.
     */
    fun getDirectedForType(directedType: DirectedType?): List<GeneralBean>{
        return when(directedType) {
            DirectedType.MAIN_INDEX -> getDefaultIndex()
            DirectedType.MAIN_HD -> getDefaultHOME_HD()

            DirectedType.SFK_SY -> getDefaultSFK_SY()
            DirectedType.SFK_CX -> getDefaultSFK_CX()
            DirectedType.SFK_SQJJ -> getDefaultSQJJ()
            DirectedType.SFK_SHBL -> getDefaultSFK_SHBL()

            // FX_JF and FX_MB call two different builders whose entries match in label, link and
            // icon, so keeping these two areas the same means editing both builders.
            DirectedType.FX_JF -> getDefaultJF()
            DirectedType.FX_MB -> getDefaultMB()

            DirectedType.ALL_SY -> getDefaultALL_SY()
            // ALL_MB reuses the FX_MB builder, and ALL_SQJJ below reuses the SFK_SQJJ builder, so
            // each of these pairs always shows the same list.
            DirectedType.ALL_MB -> getDefaultMB()
            DirectedType.ALL_LIFE -> getDefaultAll_LIFE()
            DirectedType.ALL_SQJJ -> getDefaultSQJJ()
            else -> ArrayList()
        }
    }


    /**
     * 主页 (MAIN_INDEX)
     */
    private fun getDefaultIndex(): List<GeneralBean> {
        // Each call builds a new list, so no two callers share one instance.
        val arrayList = ArrayList<GeneralBean>()
        arrayList.add(GeneralBean("刷卡收款","lklmpos://action=native?launch=ReceiptSwipe","drawable://"+R.drawable.ic_tab_qrcode))
        arrayList.add(GeneralBean("提款","lklmpos://action=native?launch=DrawMoney","drawable://"+R.drawable.ic_tab_payment))
        arrayList.add(GeneralBean("信用卡还款","lklmpos://action=native?launch=CreditCardRepayment","drawable://"+R.drawable.ic_tab_repayment))
        arrayList.add(GeneralBean("余额查询","lklmpos://action=native?launch=CheckBalance","drawable://"+R.drawable.ic_tab_balancequery))
        arrayList.add(GeneralBean("云闪付","lklmpos://action=native?launch=QuickPay","drawable://"+R.drawable.ic_tab_cloudpay))
        arrayList.add(GeneralBean("积分","lklmpos://action=native?launch=Integral","drawable://"+R.drawable.ic_tab_integral))
        // Several entries in this file share this NO_TRAFFIC link and differ only in label and
        // icon, so the link alone cannot tell them apart.
        arrayList.add(GeneralBean("申请收款宝","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_apply_collection))
        arrayList.add(GeneralBean("全部","lklmpos://action=native?launch=MultiOrientation","drawable://"+R.drawable.ic_tab_more))
        return arrayList
    }

    /**
     * 刷卡首页 (SFK_SY)
     */
    private fun getDefaultSFK_SY(): List<GeneralBean> {
        val arrayList = ArrayList<GeneralBean>()
        // The link and icon match the home entry with the same label, but the order differs, so
        // each list sets its own display order.
        arrayList.add(GeneralBean("刷卡收款","lklmpos://action=native?launch=ReceiptSwipe","drawable://"+R.drawable.ic_tab_qrcode))
        arrayList.add(GeneralBean("云闪付","lklmpos://action=native?launch=QuickPay","drawable://"+R.drawable.ic_tab_cloudpay))
        arrayList.add(GeneralBean("扫码收款","lklmpos://action=native?launch=QuickMarkSwipe","drawable://"+R.drawable.ic_tab_paysuc))
        arrayList.add(GeneralBean("提款","lklmpos://action=native?launch=DrawMoney","drawable://"+R.drawable.ic_tab_payment))
        arrayList.add(GeneralBean("撤销交易","lklmpos://action=native?launch=RevokeSwipe","drawable://"+R.drawable.ic_tab_chex))
        return arrayList
    }

    /**
     * 刷卡查询 (SFK_CX)
     */
    private fun getDefaultSFK_CX(): List<GeneralBean> {
        val arrayList = ArrayList<GeneralBean>()
        // These two entries are repeated verbatim at the end of the ALL_SY list.
        arrayList.add(GeneralBean("交易查询","lklmpos://action=native?launch=ReceiptRecord","drawable://"+R.drawable.ic_tab_trasearch))
        arrayList.add(GeneralBean("划款查询","lklmpos://action=native?launch=SwipeRecord","drawable://"+R.drawable.ic_tab_paypadusearch))
        return arrayList
    }


    /**
     * 申请集结 (SFK_SQJJ, ALL_SQJJ)
     */
    private fun getDefaultSQJJ(): List<GeneralBean> {
        val arrayList = ArrayList<GeneralBean>()
        // Both entries carry the same link and differ only in label and icon.
        arrayList.add(GeneralBean("收款宝","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_apply_collection))
        arrayList.add(GeneralBean("收款宝盒","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_apply_collectionbox))
        return arrayList
    }


    /**
     * 生活 (SFK_SHBL)
     */
    private fun getDefaultSFK_SHBL(): List<GeneralBean> {
        val arrayList = ArrayList<GeneralBean>()
        // ALL_LIFE repeats the first and fourth of these entries and leaves out 手机充值 and 转账.
        arrayList.add(GeneralBean("信用卡还款","lklmpos://action=native?launch=CreditCardRepayment","drawable://"+R.drawable.ic_tab_repayment))
        arrayList.add(GeneralBean("手机充值","lklmpos://action=native?launch=PhoneRecharge","drawable://"+R.drawable.ic_tab_prech))
        arrayList.add(GeneralBean("转账","lklmpos://action=native?launch=TransferMoney","drawable://"+R.drawable.ic_tab_tef))
        arrayList.add(GeneralBean("余额查询","lklmpos://action=native?launch=CheckBalance","drawable://"+R.drawable.ic_tab_balancequery))
        return arrayList
    }

    /**
     * 积分 (FX_JF)
     */
    private fun getDefaultJF(): List<GeneralBean> {
        val arrayList = ArrayList<GeneralBean>()
        arrayList.add(GeneralBean("积分查询","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_integralqsearch))
        arrayList.add(GeneralBean("获取积分","lklmpos://action=native?launch=GetIntegral","drawable://"+R.drawable.ic_tab_gainintegral))
        arrayList.add(GeneralBean("积分兑换","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_integralexch))
        arrayList.add(GeneralBean("积分抽奖","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_pointprize))
        return arrayList
    }

    /**
     * 米表 (FX_MB, ALL_MB)
     */
    private fun getDefaultMB(): List<GeneralBean> {
        // Every field matches the FX_JF list above, entry by entry.
        val arrayList = ArrayList<GeneralBean>()
        arrayList.add(GeneralBean("积分查询","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_integralqsearch))
        arrayList.add(GeneralBean("获取积分","lklmpos://action=native?launch=GetIntegral","drawable://"+R.drawable.ic_tab_gainintegral))
        arrayList.add(GeneralBean("积分兑换","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_integralexch))
        arrayList.add(GeneralBean("积分抽奖","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_pointprize))
        return arrayList
    }


    /**
     * 功能页(全部): 生活 (ALL_LIFE)
     */
    private fun getDefaultAll_LIFE(): List<GeneralBean> {
        val arrayList = ArrayList<GeneralBean>()
        // A two-entry subset of the SFK_SHBL list, kept in the same relative order.
        arrayList.add(GeneralBean("信用卡还款","lklmpos://action=native?launch=CreditCardRepayment","drawable://"+R.drawable.ic_tab_repayment))
        arrayList.add(GeneralBean("余额查询","lklmpos://action=native?launch=CheckBalance","drawable://"+R.drawable.ic_tab_balancequery))
        return arrayList
    }

    /**
     * 功能页(全部): 首页 (ALL_SY)
     */
    private fun getDefaultALL_SY(): List<GeneralBean> {
        // Joins the SFK_SY list and the SFK_CX list into seven entries, five from the first and
        // two from the second. The entries are copied as separate literals instead of calling
        // those builders.
        val arrayList = ArrayList<GeneralBean>()
        arrayList.add(GeneralBean("刷卡收款","lklmpos://action=native?launch=ReceiptSwipe","drawable://"+R.drawable.ic_tab_qrcode))
        arrayList.add(GeneralBean("云闪付","lklmpos://action=native?launch=QuickPay","drawable://"+R.drawable.ic_tab_cloudpay))
        arrayList.add(GeneralBean("扫码收款","lklmpos://action=native?launch=QuickMarkSwipe","drawable://"+R.drawable.ic_tab_paysuc))
        arrayList.add(GeneralBean("提款","lklmpos://action=native?launch=DrawMoney","drawable://"+R.drawable.ic_tab_payment))
        arrayList.add(GeneralBean("撤销交易","lklmpos://action=native?launch=RevokeSwipe","drawable://"+R.drawable.ic_tab_chex))

        // From here on the entries match the SFK_CX list; editing either list does not update the
        // other.
        arrayList.add(GeneralBean("交易查询","lklmpos://action=native?launch=ReceiptRecord","drawable://"+R.drawable.ic_tab_trasearch))
        arrayList.add(GeneralBean("划款查询","lklmpos://action=native?launch=SwipeRecord","drawable://"+R.drawable.ic_tab_paypadusearch))
        return arrayList
    }

    /**
     * 主页 (MAIN_HD)
     */
    private fun getDefaultHOME_HD(): List<GeneralBean> {
        val arrayList = ArrayList<GeneralBean>()
        // The label matches the home list's 申请收款宝 entry, but the icon here is
        // ic_tab_daily_affiche, not ic_tab_apply_collection.
        arrayList.add(GeneralBean("申请收款宝","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_daily_affiche))
        arrayList.add(GeneralBean("签到领红包","lklmpos://action=native?launch=NO_TRAFFIC","drawable://"+R.drawable.ic_tab_sign_register))
        return arrayList
    }

    /**
     * SYNCHRONIZED lazy initialisation makes one shared instance on first use, and
     * DefaultAdvManage reaches this class through INSTANCE.
     */
    companion object {
        //线程安全的单例模式
        val INSTANCE: DirectedDefault by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DirectedDefault()
        }

    }

}
