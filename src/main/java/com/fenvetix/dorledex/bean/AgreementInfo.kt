/*
 * Agreement record with five nullable text fields, made Parcelable so it can be passed in a Bundle
 * or Intent.
 */
package com.fenvetix.dorledex.bean

import android.os.Parcel
import android.os.Parcelable

data class AgreementInfo(
    val agreementId: String?,
    val agreementName: String?,
    val agreementTitle: String?,
    val agreementUrl: String?,
    val agreementVersion: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other mixes up the fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(agreementId)
        writeString(agreementName)
        writeString(agreementTitle)
        writeString(agreementUrl)
        writeString(agreementVersion)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementInfo> = object : Parcelable.Creator<AgreementInfo> {
            override fun createFromParcel(source: Parcel): AgreementInfo = AgreementInfo(source)
            override fun newArray(size: Int): Array<AgreementInfo?> = arrayOfNulls(size)
        }
    }
}
