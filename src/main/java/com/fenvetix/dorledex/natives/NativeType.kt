/*
 * Maps the string keys of active-native requests to the screen each one opens: either a class,
 * which is a business or an Activity, or a Weex business type. fromKey turns a key string into its
 * entry, and that entry's businessClass or weexBusinessType then names the target.
 * MerchantStatusUtil passes MERCHANT_INFO directly to ActiveNativeUtils.openNative. All three
 * properties are declared var. An enum entry is a single shared instance, so reassigning one
 * changes what every later caller and every later fromKey lookup sees.
 */
package com.fenvetix.dorledex.natives

import com.fenvetix.dorledex.business.LifeRecordBusiness
import com.fenvetix.dorledex.business.MerchantInfoBusiness
import com.fenvetix.dorledex.business.ModifyCardBusiness
import com.fenvetix.dorledex.business.OnlineServiceBusiness
import com.fenvetix.dorledex.business.QuickPaySwipeAmountBusiness
import com.fenvetix.dorledex.business.ReceiptRecordBusiness
import com.fenvetix.dorledex.business.RevokeSwipePwdBusiness
import com.fenvetix.dorledex.business.swip.ReceiptSwipeAmountBusiness
import com.fenvetix.dorledex.business.ydjr.CheckBalanceBusiness
import com.fenvetix.dorledex.business.ydjr.CreditCardBusiness
import com.fenvetix.dorledex.business.ydjr.MerchantRegisterBusiness
import com.fenvetix.dorledex.business.ydjr.MessageBusiness
import com.fenvetix.dorledex.business.ydjr.ModifyInfoBusiness
import com.fenvetix.dorledex.business.ydjr.d0.D0OpenBusiness
import com.fenvetix.dorledex.business.ydjr.scan.ScanPayBusiness
import com.fenvetix.dorledex.ui.all.AllBusinessActivity
import com.fenvetix.dorledex.ui.follow.FollowActivity
import com.fenvetix.dorledex.ui.login.LoginActivity
import com.fenvetix.dorledex.ui.main.MainActivity
import com.fenvetix.dorledex.ui.more.MoreActivity
import com.fenvetix.dorledex.ui.permission.PermissionManageActivity
import com.fenvetix.dorledex.ui.safe.SafeManagerActivity
import com.fenvetix.dorledex.weex.WeexBusinessType

// 定义枚举 区分使用类型  active-native
enum class NativeType
    (
    // 原生标识
    var key: String,
    //指定类型
    var businessClass: Class<*>? = null,
    //weex对应类型
    var weexBusinessType: WeexBusinessType? = null
) {
    // Each entry sets either businessClass or weexBusinessType, never both, so the unset one stays
    // null. Entries built with weexBusinessType have a null businessClass. Keys are matched
    // exactly by fromKey, so each key must stay unique and keep its exact spelling and case.
    QUICK_PAY("QuickPay", QuickPaySwipeAmountBusiness::class.java),
    RECEIPT_SWIPE("ReceiptSwipe", ReceiptSwipeAmountBusiness::class.java), //收款  && 刷卡
    REVOKE_SWIPE("RevokeSwipe", RevokeSwipePwdBusiness::class.java), //撤销
    QUICK_MARK_SWIPE("QuickMarkSwipe", ScanPayBusiness::class.java), // 快捷码刷交易（扫一扫）


    SAFE_MANAGER("SecurityManagement", SafeManagerActivity::class.java),

    MULTI_ORIENTATION("MultiOrientation", AllBusinessActivity::class.java),
    RETURN_HOME("ReturnHome", MainActivity::class.java),
    RETURN_LOGIN("ReturnLogin", LoginActivity::class.java),
    FOCUS_US("FocusUS", FollowActivity::class.java),
    MORE("More", MoreActivity::class.java),


    MESSAGE_CENTER("MessageCenter", MessageBusiness::class.java),
    CHECK_BALANCE("CheckBalance", CheckBalanceBusiness::class.java),
    CREDIT_CARD_REPAYMENT("CreditCardRepayment", CreditCardBusiness::class.java),
    ONLINE_SERVICE("OnlineService", OnlineServiceBusiness::class.java),


    MERCHANT_INFO("MerchantInfo", MerchantInfoBusiness::class.java),
    APPLY_MERCHANT("ApplyMerchant", MerchantRegisterBusiness::class.java),
    TRANSACTION_RECORD("TransactionRecord", weexBusinessType = WeexBusinessType.TRANSACTION_RECORDS),
    ADVERT("Advert", weexBusinessType = WeexBusinessType.ADVERT),
    INTEGRAL("Integral", weexBusinessType = WeexBusinessType.INTEGRAL),
    GET_INTEGRAL("GetIntegral", weexBusinessType = WeexBusinessType.GET_INTEGRAL),
    MODIFY_CARD("ModifyCard", ModifyCardBusiness::class.java),
    MODIFY_INFO("ModifyInfo", ModifyInfoBusiness::class.java),
    CARD_VOLUME("CardVolume", weexBusinessType = WeexBusinessType.CARD_VOLUME),
    CREDIT_CARD_AUTH("CreditCardAuth", weexBusinessType = WeexBusinessType.CREDIT_CARD_AUTH),
    SWIPE_RECORD("SwipeRecord", weexBusinessType = WeexBusinessType.SWIPE_RECORD),
    RECEIPT_RECORD("ReceiptRecord", ReceiptRecordBusiness::class.java),
    DRAW_MONEY("DrawMoney", D0OpenBusiness::class.java),
    AUTHORITY_MANAGE("AuthorityManage", PermissionManageActivity::class.java),
    LIFE_RECORD("LifeRecord", LifeRecordBusiness::class.java);

    companion object {
        /**
         * Scans the entries in declaration order and returns the first one whose key equals the
         * argument, with case mattering. For example, "MerchantInfo" gives MERCHANT_INFO, while
         * "merchantInfo" or an unlisted key gives null, so callers must handle null.
         */
        fun fromKey(key: String): NativeType? {
            // values() returns a new copy of the entry array on every call, so each lookup
            // allocates an array of all entries. An unknown key is compared against every one of
            // them.
            for (value in values()) {
                if (value.key == key) {
                    // If two entries ever shared a key, the one declared earlier would always be
                    // returned and the later one could never be found.
                    return value
                }
            }
            // Reached only when no entry's key matched.
            return null
        }
    }
}
