/*
 * Lets Room persist a SystemNotice as JSON text, serializing with Gson on write and parsing the
 * same text back on read.
 */
package com.fenvetix.dorledex.bean.converter.config

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.fenvetix.dorledex.bean.SystemNotice

class SystemNoticeConverter {
    @TypeConverter
    fun getSystemNoticeString(value: String?): SystemNotice? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            gson.fromJson(value, SystemNotice::class.java)
        }
    }

    /**
     * Storing null writes null, which the reader above turns back into null.
     */
    @TypeConverter
    fun storeSystemNoticeToString(ewalletBindCardCtrl: SystemNotice?): String? {
        return if (ewalletBindCardCtrl == null) {
            null
        } else {
            val gson = Gson()
            gson.toJson(ewalletBindCardCtrl)
        }
    }
}
