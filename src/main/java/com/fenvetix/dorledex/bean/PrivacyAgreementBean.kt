/*
 * Holds nullable agreement-group values and makes them Parcelable for Android hand-off; the Parcel
 * constructor and writeToParcel must use the same field order.
 */
package com.fenvetix.dorledex.bean

import android.os.Parcel
import android.os.Parcelable

data class PrivacyAgreementBean(
    val agreementGroupDescriptionUrl: String?,
    val agreementGroupId: String?,
    val agreementGroupName: String?,
    val agreementInfos: List<AgreementInfo>?,
    val appChannel: String?,
    val appVersion: String?,
    val privacyType: String?,
    val systemCode: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong property.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(AgreementInfo.CREATOR),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(agreementGroupDescriptionUrl)
        writeString(agreementGroupId)
        writeString(agreementGroupName)
        // Written as a typed list, so AgreementInfo must be Parcelable; a null list reads back as
        // null.
        writeTypedList(agreementInfos)
        writeString(appChannel)
        writeString(appVersion)
        writeString(privacyType)
        writeString(systemCode)
    }

    /**
     * Returns 0 because no file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyAgreementBean> = object : Parcelable.Creator<PrivacyAgreementBean> {
            override fun createFromParcel(source: Parcel): PrivacyAgreementBean = PrivacyAgreementBean(source)
            override fun newArray(size: Int): Array<PrivacyAgreementBean?> = arrayOfNulls(size)
        }
    }
}
