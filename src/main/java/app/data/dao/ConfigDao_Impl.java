package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvetix.dorledex.bean.LoginBean;

/**
 * Room implementation of {@link ConfigDao} over the `LoginBean` table, written like Room's generated code.
 */
public final class ConfigDao_Impl implements ConfigDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LoginBean> __insertionAdapterOfLoginBean;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLoginBean = new EntityInsertionAdapter<LoginBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LoginBean` (`expirein`,`refreshToken`,`scope`,`token`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoginBean value) {
                stmt.bindLong(1, value.getExpirein());
                final String _tmp1 = value.getRefreshToken();
                if (_tmp1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp1);
                }
                final String _tmp2 = value.getScope();
                if (_tmp2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp2);
                }
                final String _tmp3 = value.getToken();
                if (_tmp3 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp3);
                }
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from LoginBean";
            }
        };
    }

    @Override
    public void saveConfig(final LoginBean bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLoginBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LoginBean getLoginBean() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `expirein`,`refreshToken`,`scope`,`token`,`id` from LoginBean limit 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final LoginBean _result = new LoginBean(
                    _cursor.getInt(0),
                    _cursor.isNull(1) ? null : _cursor.getString(1),
                    _cursor.isNull(2) ? null : _cursor.getString(2),
                    _cursor.isNull(3) ? null : _cursor.getString(3));
            _result.setId(_cursor.getInt(4));
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
