/*
 * Maps an MposV8Switch to and from a JSON text column for Room, with Gson doing both directions
 * and null passing straight through unchanged.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.MposV8Switch

class MposV8SwitchConverter {
    @TypeConverter
    fun getMposV8SwitchString(value: String?): MposV8Switch? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, MposV8Switch::class.java)
        }
    }

    @TypeConverter
    fun storeMposV8SwitchToString(mposV8Switch: MposV8Switch?): String? {
        return if (mposV8Switch == null) {
            null
        } else {
            // Gson writes the object's fields by reflection, so adding fields changes the JSON
            // stored for new rows.
            val gson = Gson()
            gson.toJson(mposV8Switch)
        }
    }
}
