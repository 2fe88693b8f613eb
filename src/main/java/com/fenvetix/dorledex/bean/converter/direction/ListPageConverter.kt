/*
 * Converts a list of PageConfigContent to and from a JSON string with Gson so Room can keep it in
 * one column; a null value stays null in both directions.
 */
package com.fenvetix.dorledex.bean.converter.direction

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvetix.dorledex.bean.directional.PageConfigContent

import java.lang.reflect.Type

class ListPageConverter {

    @TypeConverter
    fun getListPageString(value: String?): List<PageConfigContent>? {
        if (value == null) { return null }
        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise drop, so Gson builds PageConfigContent items.
        val listType: Type = object : TypeToken<List<PageConfigContent>>() {}.type
        return Gson().fromJson<List<PageConfigContent>>(value, listType)
    }

    @TypeConverter
    fun storeListPageToString(data: List<PageConfigContent>?): String? {
        if (data == null) { return null }
        return Gson().toJson(data)
    }
}
