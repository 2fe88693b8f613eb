package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvetix.dorledex.bean.LoginBean

@Dao
interface ConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveConfig(loginBean: LoginBean)

    @Query("select * from LoginBean limit 1")
    fun getLoginBean(): LoginBean?

    @Query("delete from LoginBean")
    fun deleteAll()
}
