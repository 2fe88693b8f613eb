package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvetix.dorledex.bean.directional.DirectionalBean;

/**
 * Room implementation of {@link CardDao} over the `DirectionalBean` table, written like Room's generated code.
 */
public final class CardDao_Impl implements CardDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DirectionalBean> __insertionAdapterOfDirectionalBean;

    private final com.fenvetix.dorledex.bean.converter.direction.ListPageConverter __listPageConverter = new com.fenvetix.dorledex.bean.converter.direction.ListPageConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CardDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDirectionalBean = new EntityInsertionAdapter<DirectionalBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DirectionalBean` (`lastChangeTime`,`content`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DirectionalBean value) {
                final String _tmp0 = value.getLastChangeTime();
                if (_tmp0 == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp0);
                }
                final String _tmp1 = __listPageConverter.storeListPageToString(value.getContent());
                if (_tmp1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp1);
                }
                stmt.bindLong(3, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from DirectionalBean";
            }
        };
    }

    @Override
    public void saveDirectionalData(final DirectionalBean bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDirectionalBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DirectionalBean getDirectionalData() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `lastChangeTime`,`content`,`id` from DirectionalBean limit 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final DirectionalBean _result = new DirectionalBean(
                    _cursor.isNull(0) ? null : _cursor.getString(0),
                    __listPageConverter.getListPageString(_cursor.isNull(1) ? null : _cursor.getString(1)));
            _result.setId(_cursor.getInt(2));
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
