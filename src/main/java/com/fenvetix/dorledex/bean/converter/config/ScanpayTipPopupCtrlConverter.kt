/*
 * Converts a ScanpayTipPopupCtrl between its object form and a JSON string so Room can keep it in
 * one column; each call creates a new Gson.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.ScanpayTipPopupCtrl

class ScanpayTipPopupCtrlConverter {
    @TypeConverter
    fun getScanpayTipPopupCtrlString(value: String?): ScanpayTipPopupCtrl? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            // Malformed stored text makes Gson throw instead of returning null.
            gson.fromJson(value, ScanpayTipPopupCtrl::class.java)
        }
    }

    @TypeConverter
    fun storeScanpayTipPopupCtrlToString(ewalletBindCardCtrl: ScanpayTipPopupCtrl?): String? {
        return if (ewalletBindCardCtrl == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(ewalletBindCardCtrl)
        }
    }
}
