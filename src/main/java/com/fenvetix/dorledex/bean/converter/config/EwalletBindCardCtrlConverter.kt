/*
 * Persists an EwalletBindCardCtrl in Room as a JSON string through Gson, and parses that string
 * back into the object when a row is read.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.EwalletBindCardCtrl

class EwalletBindCardCtrlConverter {
    @TypeConverter
    fun getEwalletBindCardCtrlString(value: String?): EwalletBindCardCtrl? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            // The stored text must match the class's JSON shape; malformed text makes Gson throw.
            gson.fromJson(value, EwalletBindCardCtrl::class.java)
        }
    }

    @TypeConverter
    fun storeEwalletBindCardCtrlToString(ewalletBindCardCtrl: EwalletBindCardCtrl?): String? {
        return if (ewalletBindCardCtrl == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(ewalletBindCardCtrl)
        }
    }
}
