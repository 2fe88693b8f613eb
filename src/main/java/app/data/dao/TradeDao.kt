/*
 * Room access for MerchantInfoBean rows: inserts replace rows with the same primary key, the read
 * returns one row or null, and deleteAll empties the table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvetix.dorledex.bean.MerchantInfoBean

@Dao
interface TradeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMerchantInfo(merchantInfoBean: MerchantInfoBean)

    @Query("select * from MerchantInfoBean limit 1")
    fun getMerchantInfo(): MerchantInfoBean?

    @Query("delete from MerchantInfoBean")
    fun deleteAll()
}
