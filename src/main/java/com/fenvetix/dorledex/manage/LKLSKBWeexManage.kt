package com.fenvetix.dorledex.manage

import com.fenvetix.lklbase.utils.AppContextUtil

/**
 * 收款宝 Weex 资源包所在的应用上下文
 */
object LKLSKBWeexManage {
    val application by lazy {
        AppContextUtil.context
    }
}
