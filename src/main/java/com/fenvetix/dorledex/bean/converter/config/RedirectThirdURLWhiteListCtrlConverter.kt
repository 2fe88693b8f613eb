/*
 * Stores a RedirectThirdURLWhiteListCtrl in a Room column as JSON and rebuilds it from that text,
 * so the object survives in the local database as one string value.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.RedirectThirdURLWhiteListCtrl

class RedirectThirdURLWhiteListCtrlConverter {
    @TypeConverter
    fun getRedirectThirdURLWhiteListCtrlString(value: String?): RedirectThirdURLWhiteListCtrl? {
        // A null column is returned as null without invoking Gson.
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, RedirectThirdURLWhiteListCtrl::class.java)
        }
    }

    @TypeConverter
    fun storeRedirectThirdURLWhiteListCtrlToString(ewalletBindCardCtrl: RedirectThirdURLWhiteListCtrl?): String? {
        return if (ewalletBindCardCtrl == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(ewalletBindCardCtrl)
        }
    }
}
