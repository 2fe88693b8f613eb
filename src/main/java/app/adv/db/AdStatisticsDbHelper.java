/*
 * Opens fenvetixAdvStatisticsSdk.db at version 1 and creates advStatisticsTable, the store that
 * AdStatisticsDao reads and writes.
 */
package app.adv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * 广告数据分析的数据库
 */
public class AdStatisticsDbHelper extends SQLiteOpenHelper {

    public AdStatisticsDbHelper(@Nullable Context context) {
        super(context, "fenvetixAdvStatisticsSdk.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /**adStartTime:时间片的开始时间
         * adKey：广告的key
         * countTime：时间片数
         * displayCount：广告展示次数
         * displayTime：广告展示时间*/

        String sb = "create table if not exists" + " advStatisticsTable" + "("
                + "adStartTime" + " varchar, "
                + "adKey" + " varchar, "
                + "displayCount" + " integer,"
                + "countTime" + " integer,"
                + "displayTime" + " integer"
                + ")";
        // There is no primary key or unique constraint; one row per adKey and adStartTime holds
        // only because AdStatisticsDao inserts after queryRecord finds no row.
        db.execSQL(sb);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
