package com.fenvetix.dorledex.bean

import app.device.info.AppConfig
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.room.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * A top-level private constant is visible only inside this file.
 */
private const val TAG = "UserInfo"

/**
 * 用户信息：登录、商户、配置与定向数据。构造时从数据库读出上次保存的值，
 * 之后由各个仓库在保存时同步更新内存中的值。
 */
class UserInfo {

    // the old layer (ApiRequest) sends the saved login's token as AUTHORIZATION
    var loginBean: LoginBean? = null
        set(value) { field = value; AppConfig.token = value?.token }

    var merchantInfoBean: MerchantInfoBean? = null

    var configBean: ConfigBean? = null

    var directionalBean: DirectionalBean? = null

    init {
        val db = AppDataBase.instance
        loginBean = db.configDao().getLoginBean()
        merchantInfoBean = db.directionalDao().getMerchantInfo()
        configBean = db.loginDao().getConfig()
        directionalBean = db.merchantDao().getDirectionalData()
    }

    /**
     * 退出登录：清除内存与数据库中的登录和商户信息，配置与定向数据保留
     */
    fun clearUser() {
        loginBean = null
        merchantInfoBean = null
        // Room refuses the main thread, where logout calls this: the rows go on the IO dispatcher
        runBlocking(Dispatchers.IO) {
            val db = AppDataBase.instance
            db.configDao().deleteAll()
            db.directionalDao().deleteAll()
        }
    }
}
