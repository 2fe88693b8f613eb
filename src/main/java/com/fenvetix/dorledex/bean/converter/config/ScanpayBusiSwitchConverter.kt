/*
 * Provides Room with the two conversions for a ScanpayBusiSwitch: object to JSON string when
 * saving, JSON string to object when loading, both via Gson.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.ScanpayBusiSwitch

class ScanpayBusiSwitchConverter {
    @TypeConverter
    fun getScanpayBusiSwitchString(value: String?): ScanpayBusiSwitch? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, ScanpayBusiSwitch::class.java)
        }
    }

    @TypeConverter
    fun storeScanpayBusiSwitchToString(ewalletBindCardCtrl: ScanpayBusiSwitch?): String? {
        // Null objects are stored as null rather than as JSON text.
        return if (ewalletBindCardCtrl == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(ewalletBindCardCtrl)
        }
    }
}
