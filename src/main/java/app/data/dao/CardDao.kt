/*
 * Room access for DirectionalBean rows: saving replaces a row that shares its primary key, and
 * reading returns one row with no ordering, or null when the table is empty.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvetix.dorledex.bean.directional.DirectionalBean

@Dao
interface CardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDirectionalData(directionalBean: DirectionalBean)

    @Query("select * from DirectionalBean limit 1")
    fun getDirectionalData(): DirectionalBean?
}
