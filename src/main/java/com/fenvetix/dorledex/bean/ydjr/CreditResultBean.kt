package com.fenvetix.dorledex.bean.ydjr

import android.os.Parcel
import android.os.Parcelable

/**
 * 信用卡还款结果（SDK 的 retData）：参考号、转入卡号、转出卡号、交易时间、金额、手续费、总价（单位分）
 */
data class CreditResultBean(
    val sysref: String?,
    val inpan: String?,
    val pan: String?,
    val sytm: String?,
    val amount: String?,
    val fee: String?,
    val price: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sysref)
        parcel.writeString(inpan)
        parcel.writeString(pan)
        parcel.writeString(sytm)
        parcel.writeString(amount)
        parcel.writeString(fee)
        parcel.writeString(price)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CreditResultBean> {
        override fun createFromParcel(parcel: Parcel) = CreditResultBean(parcel)

        override fun newArray(size: Int): Array<CreditResultBean?> = arrayOfNulls(size)
    }
}
