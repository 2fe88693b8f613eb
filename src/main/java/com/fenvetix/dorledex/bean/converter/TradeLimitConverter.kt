/*
 * Converts a TradeLimit to a JSON string for a Room column and back, using a fresh Gson instance
 * per call. Null passes through as null both ways, and malformed stored JSON makes Gson throw.
 */
package com.fenvetix.dorledex.bean.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.TradeLimit

class TradeLimitConverter {
    @TypeConverter
    fun getTradeLimitFromString(value: String?): TradeLimit? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, TradeLimit::class.java)
        }
    }

    @TypeConverter
    fun storeTradeLimitToString(tradeLimit: TradeLimit?): String? {
        return if (tradeLimit == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(tradeLimit)
        }
    }
}
