/*
 * Room access for ConfigBean rows: saving replaces any row with the same primary key, and reading
 * returns one row or null.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvetix.dorledex.bean.ConfigBean

@Dao
interface AccountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveConfig(configBean: ConfigBean)

    @Query("select * from ConfigBean limit 1")
    fun getConfig(): ConfigBean?
}
