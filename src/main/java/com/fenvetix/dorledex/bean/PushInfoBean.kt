/*
 * Wraps one nullable string flag and implements Parcelable: writeToParcel writes it, and CREATOR
 * rebuilds the bean through the Parcel constructor.
 */
package com.fenvetix.dorledex.bean

import android.os.Parcel
import android.os.Parcelable

data class PushInfoBean(var allowPushFlag: String?) : Parcelable {

    /**
     * Reads exactly one string, matching the single writeString in writeToParcel, so a null flag
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(allowPushFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushInfoBean> {
        override fun createFromParcel(parcel: Parcel): PushInfoBean {
            return PushInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<PushInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
