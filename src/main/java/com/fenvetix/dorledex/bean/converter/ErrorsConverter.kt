/*
 * Lets Room store an Errors object in one text column by writing it as JSON and reading it back
 * with Gson. Null maps to null in both directions, so the column stays nullable.
 */
package com.fenvetix.dorledex.bean.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.Errors

class ErrorsConverter {
    @TypeConverter
    fun getBusinessAddressFromString(value: String?): Errors? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, Errors::class.java)
        }
    }

    @TypeConverter
    fun storeBusinessAddressToString(errors: Errors?): String? {
        return if (errors == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(errors)
        }
    }
}
