/*
 * Holds one merchant's account, bank, address, status and user details as a row of the Room table
 * MerchantInfoBean, with every column nullable. The nested Errors and TradeLimit values go through
 * the two listed type converters so they fit in single columns. Two helpers turn the stored status
 * strings back into enum constants. Each helper returns null when the string is null, empty or
 * matches no constant.
 */
package com.fenvetix.dorledex.bean

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.fenvetix.dorledex.bean.converter.ErrorsConverter
import com.fenvetix.dorledex.bean.converter.TradeLimitConverter
import com.fenvetix.dorledex.enums.AccountType
import com.fenvetix.dorledex.enums.MerchantStatus

/**
 * Each column name equals its property name. The class-level TypeConverters covers the errors and
 * tradeLimit columns.
 */
@Entity(tableName = "MerchantInfoBean")
@TypeConverters(ErrorsConverter::class,TradeLimitConverter::class)
data class MerchantInfoBean (
        @ColumnInfo(name = "accountName") var accountName:String?,
        @ColumnInfo(name = "accountNo") var accountNo:String?,
        @ColumnInfo(name = "accountType") var accountType:String?,
        @ColumnInfo(name = "address") var address: String?,
        @ColumnInfo(name = "area") var area: String?,
        @ColumnInfo(name = "areaName") var areaName: String?,
        @ColumnInfo(name = "bankName") var bankName: String?,
        @ColumnInfo(name = "bankNo") var bankNo: String?,
        @ColumnInfo(name = "businessName") var businessName: String?,
        @ColumnInfo(name = "city") var city: String?,
        @ColumnInfo(name = "cityName") var cityName: String?,
        @ColumnInfo(name = "errors") var errors: Errors?,
        @ColumnInfo(name = "tradeLimit") var tradeLimit: TradeLimit?,
        @ColumnInfo(name = "freezeStatus") var freezeStatus: String?,
        @ColumnInfo(name = "merchantNo") var merchantNo: String?,
        @ColumnInfo(name = "merchantStatus") var merchantStatus: String?,
        @ColumnInfo(name = "posmercode") var posmercode: String?,
        @ColumnInfo(name = "postermcode") var postermcode: String?,
        @ColumnInfo(name = "prov") var prov: String?,
        @ColumnInfo(name = "provName") var provName: String?,
        @ColumnInfo(name = "d0Status") var d0Status: String?,
        @ColumnInfo(name = "reviewStatus") var reviewStatus: String?,
        @ColumnInfo(name = "tsCrt") var tsCrt: String?,
        @ColumnInfo(name = "tsUp") var tsUp: String?,
        @ColumnInfo(name = "userCertNo") var userCertNo: String?,
        @ColumnInfo(name = "userEmail") var userEmail: String?,
        @ColumnInfo(name = "userId") var userId: String?,
        @ColumnInfo(name = "creditNums") var creditNums: String?,
        @ColumnInfo(name = "userMobile") var userMobile: String?,
        @ColumnInfo(name = "userName") var userName: String?,
        @ColumnInfo(name = "zipCode") var zipCode: String?,
        @ColumnInfo(name = "biopsyStatus") var biopsyStatus: String?
        ) {
        // Declared in the body, so id is left out of the data-class equals, hashCode, copy and
        // toString. Without autoGenerate, Room stores it as given, so rows left at 0 share one
        // key.
        @PrimaryKey
        var id: Int = 0


        // Looks up the AccountType whose key equals accountType. Because forEach is inline, the
        // return inside it exits this method, so the first match in declaration order wins.
        fun getAccountTypeEnum(): AccountType?{
                val value = accountType
                // TextUtils.isEmpty is true for both null and "", so either one skips the scan.
                if (TextUtils.isEmpty(value)) return null
                AccountType.values().forEach {
                        if (it.key == value){
                                return it
                        }
                }
                return null
        }
        // Works the same way as getAccountTypeEnum, but matches merchantStatus against each
        // MerchantStatus.statusCode.
        fun getMerchantStatusTypeEnum(): MerchantStatus?{
                val value = merchantStatus
                if (TextUtils.isEmpty(value)) return null
                MerchantStatus.values().forEach {
                        if (it.statusCode == value){
                                return it
                        }
                }
                return null
        }
}
