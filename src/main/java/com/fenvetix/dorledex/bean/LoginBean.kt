/*
 * Maps a token record to the Room table LoginBean, with id as its key.
 */
package com.fenvetix.dorledex.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LoginBean")
data class LoginBean(
    @ColumnInfo(name = "expirein") val expirein: Int,
    @ColumnInfo(name = "refreshToken") val refreshToken: String?,
    @ColumnInfo(name = "scope") val scope: String?,
    @ColumnInfo(name = "token") val token: String?

) {
    /**
     * Declared in the body, so the data class's equals, hashCode, toString and copy ignore it; it
     * stays 0 unless set.
     */
    @PrimaryKey
    var id: Int = 0
}
