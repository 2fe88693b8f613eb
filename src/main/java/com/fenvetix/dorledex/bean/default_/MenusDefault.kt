/*
 * Maps a MenuType to a default GeneralBean that holds a display label, an in-app action link and
 * an empty third value. Any type without an entry returns null. Callers reach it through the
 * shared INSTANCE. Each call builds a new GeneralBean, so changes a caller makes to a returned
 * bean do not affect later results.
 */
package com.fenvetix.dorledex.bean.default_

import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.enums.direction.MenuType

class MenusDefault {

    companion object {
        /**
         * Created on first access. SYNCHRONIZED ensures that concurrent first accesses get the
         * same single instance, though the public constructor still allows other instances.
         */
        val INSTANCE: MenusDefault by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MenusDefault() }
    }

    /**
     * A null menuType falls to else and yields null, as does any enum value not listed below.
     */
    fun getMeMenuDefault(menuType: MenuType?): GeneralBean? {
        return when(menuType) {
            MenuType.MENU_MY_EVENTS -> GeneralBean("活动", "lklmpos://action=native?launch=Advert", "")
            MenuType.MENU_MY_INTEGRAL -> GeneralBean("积分", "lklmpos://action=native?launch=Integral", "")
            MenuType.MENU_MY_CARD_VOLUME -> GeneralBean("卡券", "lklmpos://action=native?launch=CardVolume", "")
            MenuType.MENU_MY_MERCHANT -> GeneralBean("商户信息", "lklmpos://action=native?launch=MerchantInfo", "")
            MenuType.MENU_MY_T_RECORD -> GeneralBean("交易记录", "lklmpos://action=native?launch=TransactionRecord", "")
            MenuType.MENU_MY_WALLET -> GeneralBean("钱包", "lklmpos://action=native?launch=", "")
            MenuType.MENU_MY_MORE -> GeneralBean("更多", "lklmpos://action=native?launch=More", "")
            MenuType.MENU_MY_DRAW -> GeneralBean("提款", "lklmpos://action=native?launch=DrawMoney", "")
            MenuType.MENU_MY_SIGN -> GeneralBean("签到", "lklmpos://action=native?launch=", "")
            MenuType.MENU_ACTION_SERVICE -> GeneralBean("在线客服", "lklmpos://action=native?launch=OnlineService", "")
            MenuType.MENU_ACTION_MESSAGE -> GeneralBean("消息中心", "lklmpos://action=native?launch=MessageCenter", "")
            MenuType.MENU_SAFE_PRIVACY_MANAGE -> GeneralBean("授权管理", "lklmpos://action=native?launch=", "")
            MenuType.MENU_SAFE_PRIVACY_PROTOCOL -> GeneralBean("隐私协议", "lklmpos://action=native?launch=", "")
            MenuType.MENU_SAFE_PERMISSION -> GeneralBean("权限管理", "lklmpos://action=native?launch=AuthorityManage", "")
            MenuType.MENU_SAFE_LOGOUT -> GeneralBean("注销申请", "lklmpos://action=native?launch=", "")
            else -> null
        }
    }
}
