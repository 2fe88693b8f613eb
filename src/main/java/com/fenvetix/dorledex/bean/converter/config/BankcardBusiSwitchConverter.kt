/*
 * Gives Room a pair of type converters that persist a BankcardBusiSwitch as JSON text and rebuild
 * it on read.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.BankcardBusiSwitch

class BankcardBusiSwitchConverter {
    @TypeConverter
    fun getBankcardBusiSwitchString(value: String?): BankcardBusiSwitch? {
        // A null column reads back as null rather than being parsed, matching the null-to-null
        // store direction.
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, BankcardBusiSwitch::class.java)
        }
    }

    @TypeConverter
    fun storeBankcardBusiSwitchToString(bankcardBusiSwitch: BankcardBusiSwitch?): String? {
        return if (bankcardBusiSwitch == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(bankcardBusiSwitch)
        }
    }
}
