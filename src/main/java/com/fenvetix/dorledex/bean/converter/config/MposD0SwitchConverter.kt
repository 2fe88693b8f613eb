/*
 * Room converter pair that serializes an MposD0Switch to JSON text on write and deserializes it on
 * read, each call building its own Gson.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.MposD0Switch

class MposD0SwitchConverter {

    @TypeConverter
    fun getMposD0SwitchString(value: String?): MposD0Switch? {
        // Null in either direction yields null, so the mapped column can hold SQL NULL.
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, MposD0Switch::class.java)
        }
    }

    @TypeConverter
    fun storeMposD0SwitchToString(ewalletBindCardCtrl: MposD0Switch?): String? {
        return if (ewalletBindCardCtrl == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(ewalletBindCardCtrl)
        }
    }

}
