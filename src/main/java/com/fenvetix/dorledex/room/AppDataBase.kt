/*
 * Declares the Room database for the login, merchant, config and directional entities at schema
 * version 1. The companion keeps a shared context, the database instance and a SQLCipher factory
 * for the code that builds and reaches the database.
 */
package com.fenvetix.dorledex.room

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenvetix.dorledex.bean.ConfigBean
import com.fenvetix.dorledex.bean.LoginBean
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import app.data.dao.AccountDao
import app.data.dao.CardDao
import app.data.dao.ConfigDao
import app.data.dao.TradeDao
import net.sqlcipher.database.SupportFactory
import kotlin.text.Charsets

@Database(entities = [LoginBean::class, MerchantInfoBean::class, ConfigBean::class, DirectionalBean::class], version = 1)
abstract class AppDataBase : RoomDatabase() {

    companion object {
        /**
         * Reading either lateinit field before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        /**
         * SQLCipher factory built from a fixed UTF-8 passphrase; it can be given to Room's builder
         * so the database file is encrypted.
         */
        val supportFactory = SupportFactory("DB_PASSPHRASE_PLACEHOLDER".toByteArray(Charsets.UTF_8))

        lateinit var instance: AppDataBase
    }

    /** 获取账号表数据  */
    abstract fun loginDao(): AccountDao
    abstract fun merchantDao(): CardDao
    abstract fun configDao(): ConfigDao
    abstract fun directionalDao(): TradeDao

}
