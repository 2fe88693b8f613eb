/*
 * Opens the SQLite database fenvetixAdvDataSdk.db at schema version 1 and creates advDataTable,
 * with one column per ad field, when the database is first created.
 */
package app.adv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * 广告数据的数据库
 */
public class AdDataDbHelper extends SQLiteOpenHelper {

    public AdDataDbHelper(@Nullable Context context) {
        super(context, "fenvetixAdvDataSdk.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The leading space before advDataTable keeps the statement valid after "exists". Every
        // column is varchar except the integer refreshInterval, and there is no primary key, so
        // rows with the same key can repeat.
        String sb = "create table if not exists" + " advDataTable" + "("
                + "key" + " varchar, "
                + "refreshInterval" + " integer, "
                + "fileBaseUrl" + " varchar,"
                + "href" + " varchar,"
                + "instantId" + " varchar,"
                + "materialUrl" + " varchar,"
                + "planId" + " varchar,"
                + "contentHref" + " varchar,"
                + "memo" + " varchar,"
                + "fileId" + " varchar,"
                + "imageUrl" + " varchar"
                + ")";
        db.execSQL(sb);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
