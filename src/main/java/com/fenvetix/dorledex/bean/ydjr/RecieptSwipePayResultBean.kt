/*
 * Carries the result of a card swipe payment as fifteen nullable strings and makes it Parcelable
 * so Android can pass it between components. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.fenvetix.dorledex.bean.ydjr

import android.os.Parcel
import android.os.Parcelable

/**
 * 刷卡支付结果
 */
data class RecieptSwipePayResultBean(
    var sid: String?,
    var retcode: String?,//交易结果
    var errmsg: String?, //错误信息
    var amount: String?,  //金额
    var busid: String?,
    var pan: String?,
    var sysref: String?,
    var sytm: String?,
    var telecode: String?,
    var termid: String?,
    var fee: String?,
    var lpmercd: String?,
    var mac: String?,
    var icc55: String?,
    var authCode: String?
) : Parcelable {
    /**
     * Reads fields by position, so a field added or moved here must be added or moved identically
     * in writeToParcel. A null that was written reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes every field, sid first and authCode last; flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sid)
        parcel.writeString(retcode)
        parcel.writeString(errmsg)
        parcel.writeString(amount)
        parcel.writeString(busid)
        parcel.writeString(pan)
        parcel.writeString(sysref)
        parcel.writeString(sytm)
        parcel.writeString(telecode)
        parcel.writeString(termid)
        parcel.writeString(fee)
        parcel.writeString(lpmercd)
        parcel.writeString(mac)
        parcel.writeString(icc55)
        parcel.writeString(authCode)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<RecieptSwipePayResultBean> {
        override fun createFromParcel(parcel: Parcel): RecieptSwipePayResultBean {
            return RecieptSwipePayResultBean(parcel)
        }

        override fun newArray(size: Int): Array<RecieptSwipePayResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
