/*
 * Stores, reads and clears merchant records in the `MerchantInfoBean` table of a Room database,
 * turning each record's fields into SQL parameters and cursor columns back into a record. Each
 * write goes through a statement built once in the constructor: the insert adapter and the
 * delete-all statement are bound to the shared `__db` and reused on every call. The `errors` and
 * `tradeLimit` values are not plain strings, so they pass through the two converters on the way in
 * and on the way out, and both directions must use the same column order. Writes run inside a
 * transaction that commits only if the statement finishes, while the single read returns at most
 * one record and gives back its cursor and query object in every case.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvetix.dorledex.bean.MerchantInfoBean;
import com.fenvetix.dorledex.bean.converter.ErrorsConverter;
import com.fenvetix.dorledex.bean.converter.TradeLimitConverter;

public final class MerchantInfoDaoImpl implements TradeDao {

    /**
     * Shared Room database that every method uses. Each method first calls
     * `assertNotSuspendingTransaction` on it, then opens a transaction for writes or a cursor for
     * the read.
     */
    public final RoomDatabase __db;

    /**
     * Holds the compiled INSERT OR REPLACE statement and its binding logic, so each insert only
     * rebinds the 33 parameters instead of rebuilding the SQL.
     */
    public final EntityInsertionAdapter<MerchantInfoBean> __insertionAdapterOfMerchantInfoBean;

    /**
     * Turns the record's `errors` value into a string for column 12 on insert, and turns cursor
     * column 11 back into that value on read. Both directions must stay in step, or a stored value
     * will not read back as the same value.
     */
    public final ErrorsConverter __errorsConverter = new ErrorsConverter();

    /**
     * Works like `__errorsConverter`, but for `tradeLimit`. It writes parameter 13 on insert and
     * reads cursor column 12 back.
     */
    public final TradeLimitConverter __tradeLimitConverter = new TradeLimitConverter();

    /**
     * Reusable statement that deletes every row. `deleteAll` takes it out with `acquire` and
     * always hands it back with `release`.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds statement objects here and runs no SQL. Each `createQuery` string is asked for
     * when its statement is first acquired, so a wrong column name shows up on first use, not at
     * construction.
     */
    public MerchantInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMerchantInfoBean = new EntityInsertionAdapter<MerchantInfoBean>(__db) {
            @Override
            public String createQuery() {
                // On a constraint conflict the old row is dropped and this one written, so
                // inserting a record whose key already exists overwrites it instead of throwing.
                // The 33 column names and 33 placeholders must line up one-for-one with the bind
                // positions below.
                return "INSERT OR REPLACE INTO `MerchantInfoBean` (`accountName`,`accountNo`,`accountType`,`address`,`area`,`areaName`,`bankName`,`bankNo`,`businessName`,`city`,`cityName`,`errors`,`tradeLimit`,`freezeStatus`,`merchantNo`,`merchantStatus`,`posmercode`,`postermcode`,`prov`,`provName`,`d0Status`,`reviewStatus`,`tsCrt`,`tsUp`,`userCertNo`,`userEmail`,`userId`,`creditNums`,`userMobile`,`userName`,`zipCode`,`biopsyStatus`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MerchantInfoBean value) {
                if (value.getAccountName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountName());
                }
                if (value.getAccountNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountNo());
                }
                if (value.getAccountType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAccountType());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getArea());
                }
                if (value.getAreaName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAreaName());
                }
                if (value.getBankName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBankName());
                }
                if (value.getBankNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBankNo());
                }
                if (value.getBusinessName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBusinessName());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCity());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCityName());
                }
                // `errors` sits between `cityName` and `freezeStatus` in the column list. Whatever
                // string the converter returns is bound, and a null result is stored as NULL.
                final String _tmp;
                _tmp = __errorsConverter.storeBusinessAddressToString(value.getErrors());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1;
                // `tradeLimit` is converted the same way. If the converter returns null, position
                // 13 is stored as NULL.
                _tmp_1 = __tradeLimitConverter.storeTradeLimitToString(value.getTradeLimit());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                // The plain string fields start again here at position 14. Every position after
                // the two converted columns sits one past its cursor index in `getMerchantInfo`,
                // so `freezeStatus` is bound at 14 and read at 13.
                if (value.getFreezeStatus() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFreezeStatus());
                }
                if (value.getMerchantNo() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMerchantNo());
                }
                if (value.getMerchantStatus() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMerchantStatus());
                }
                if (value.getPosmercode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPosmercode());
                }
                if (value.getPostermcode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPostermcode());
                }
                if (value.getProv() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getProv());
                }
                if (value.getProvName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getProvName());
                }
                if (value.getD0Status() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getD0Status());
                }
                if (value.getReviewStatus() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getReviewStatus());
                }
                if (value.getTsCrt() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTsCrt());
                }
                if (value.getTsUp() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTsUp());
                }
                if (value.getUserCertNo() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getUserCertNo());
                }
                if (value.getUserEmail() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getUserEmail());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getUserId());
                }
                if (value.getCreditNums() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getCreditNums());
                }
                if (value.getUserMobile() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getUserMobile());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getUserName());
                }
                if (value.getZipCode() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getZipCode());
                }
                if (value.getBiopsyStatus() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getBiopsyStatus());
                }
                // `id` has no null branch and is always bound as an integer, so the row's `id`
                // column never gets NULL from this adapter.
                stmt.bindLong(33, value.getId());
            }
        };
        // The delete and update adapters are built but not kept.
        new EntityDeletionOrUpdateAdapter<MerchantInfoBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MerchantInfoBean` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MerchantInfoBean value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<MerchantInfoBean>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `MerchantInfoBean` SET `accountName` = ?,`accountNo` = ?,`accountType` = ?,`address` = ?,`area` = ?,`areaName` = ?,`bankName` = ?,`bankNo` = ?,`businessName` = ?,`city` = ?,`cityName` = ?,`errors` = ?,`tradeLimit` = ?,`freezeStatus` = ?,`merchantNo` = ?,`merchantStatus` = ?,`posmercode` = ?,`postermcode` = ?,`prov` = ?,`provName` = ?,`d0Status` = ?,`reviewStatus` = ?,`tsCrt` = ?,`tsUp` = ?,`userCertNo` = ?,`userEmail` = ?,`userId` = ?,`creditNums` = ?,`userMobile` = ?,`userName` = ?,`zipCode` = ?,`biopsyStatus` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MerchantInfoBean value) {
                if (value.getAccountName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountName());
                }
                if (value.getAccountNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountNo());
                }
                if (value.getAccountType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAccountType());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getArea());
                }
                if (value.getAreaName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAreaName());
                }
                if (value.getBankName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBankName());
                }
                if (value.getBankNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBankNo());
                }
                if (value.getBusinessName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBusinessName());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCity());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCityName());
                }
                final String _tmp;
                _tmp = __errorsConverter.storeBusinessAddressToString(value.getErrors());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __tradeLimitConverter.storeTradeLimitToString(value.getTradeLimit());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                if (value.getFreezeStatus() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFreezeStatus());
                }
                if (value.getMerchantNo() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMerchantNo());
                }
                if (value.getMerchantStatus() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMerchantStatus());
                }
                if (value.getPosmercode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPosmercode());
                }
                if (value.getPostermcode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPostermcode());
                }
                if (value.getProv() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getProv());
                }
                if (value.getProvName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getProvName());
                }
                if (value.getD0Status() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getD0Status());
                }
                if (value.getReviewStatus() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getReviewStatus());
                }
                if (value.getTsCrt() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTsCrt());
                }
                if (value.getTsUp() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTsUp());
                }
                if (value.getUserCertNo() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getUserCertNo());
                }
                if (value.getUserEmail() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getUserEmail());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getUserId());
                }
                if (value.getCreditNums() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getCreditNums());
                }
                if (value.getUserMobile() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getUserMobile());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getUserName());
                }
                if (value.getZipCode() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getZipCode());
                }
                if (value.getBiopsyStatus() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getBiopsyStatus());
                }
                stmt.bindLong(33, value.getId());
                stmt.bindLong(34, value.getId());
            }
        };
        // Reused for every `deleteAll` call, so the delete SQL is compiled once per database, not
        // once per call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed, however many
                // there are.
                final String _query = "delete from MerchantInfoBean";
                return _query;
            }
        };
    }

    /**
     * Wraps the insert in its own transaction. `setTransactionSuccessful` is reached only if
     * `insert` returns normally, and `endTransaction` in the finally block then commits. If
     * `insert` throws, the transaction ends without that mark and the write is rolled back.
     */
    @Override
    public void insertMerchantInfo(final MerchantInfoBean merchantInfoBean) {
        // Stops this blocking call from running inside a suspending Room transaction, where it
        // could conflict with the transaction already in progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMerchantInfoBean.insert(merchantInfoBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns one stored record, or null when the table is empty. The record is built from the
     * first cursor row, with the converters rebuilding `errors` and `tradeLimit`, and `id` is
     * filled in after construction.
     */
    @Override
    public MerchantInfoBean getMerchantInfo() {
        // `limit 1` keeps the result to at most one row. There is no ORDER BY, so if several rows
        // exist, which one comes back is left to SQLite. The trailing 0 is the number of bind
        // arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `accountName`,`accountNo`,`accountType`,`address`,`area`,`areaName`,`bankName`,`bankNo`,`businessName`,`city`,`cityName`,`errors`,`tradeLimit`,`freezeStatus`,`merchantNo`,`merchantStatus`,`posmercode`,`postermcode`,`prov`,`provName`,`d0Status`,`reviewStatus`,`tsCrt`,`tsUp`,`userCertNo`,`userEmail`,`userId`,`creditNums`,`userMobile`,`userName`,`zipCode`,`biopsyStatus`,`id` from MerchantInfoBean limit 1", 0);
        __db.assertNotSuspendingTransaction();
        // The `false` argument asks for the cursor as-is, without copying it into memory first.
        // The null means no cancellation signal, so the query cannot be cancelled from outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty table leaves the cursor with no first row, so the method returns null.
            // Callers must handle null, not expect an empty record.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Cursor indices are 0-based and follow the select list, so index 0 is `accountName`,
            // 11 is `errors`, 12 is `tradeLimit` and 31 is `biopsyStatus`. That makes 32
            // constructor arguments in that order, and each NULL column is passed as null rather
            // than read with `getString`.
            final MerchantInfoBean _result = new MerchantInfoBean(
                    _cursor.isNull(0) ? null : _cursor.getString(0),
                    _cursor.isNull(1) ? null : _cursor.getString(1),
                    _cursor.isNull(2) ? null : _cursor.getString(2),
                    _cursor.isNull(3) ? null : _cursor.getString(3),
                    _cursor.isNull(4) ? null : _cursor.getString(4),
                    _cursor.isNull(5) ? null : _cursor.getString(5),
                    _cursor.isNull(6) ? null : _cursor.getString(6),
                    _cursor.isNull(7) ? null : _cursor.getString(7),
                    _cursor.isNull(8) ? null : _cursor.getString(8),
                    _cursor.isNull(9) ? null : _cursor.getString(9),
                    _cursor.isNull(10) ? null : _cursor.getString(10),
                    __errorsConverter.getBusinessAddressFromString(_cursor.isNull(11) ? null : _cursor.getString(11)),
                    __tradeLimitConverter.getTradeLimitFromString(_cursor.isNull(12) ? null : _cursor.getString(12)),
                    _cursor.isNull(13) ? null : _cursor.getString(13),
                    _cursor.isNull(14) ? null : _cursor.getString(14),
                    _cursor.isNull(15) ? null : _cursor.getString(15),
                    _cursor.isNull(16) ? null : _cursor.getString(16),
                    _cursor.isNull(17) ? null : _cursor.getString(17),
                    _cursor.isNull(18) ? null : _cursor.getString(18),
                    _cursor.isNull(19) ? null : _cursor.getString(19),
                    _cursor.isNull(20) ? null : _cursor.getString(20),
                    _cursor.isNull(21) ? null : _cursor.getString(21),
                    _cursor.isNull(22) ? null : _cursor.getString(22),
                    _cursor.isNull(23) ? null : _cursor.getString(23),
                    _cursor.isNull(24) ? null : _cursor.getString(24),
                    _cursor.isNull(25) ? null : _cursor.getString(25),
                    _cursor.isNull(26) ? null : _cursor.getString(26),
                    _cursor.isNull(27) ? null : _cursor.getString(27),
                    _cursor.isNull(28) ? null : _cursor.getString(28),
                    _cursor.isNull(29) ? null : _cursor.getString(29),
                    _cursor.isNull(30) ? null : _cursor.getString(30),
                    _cursor.isNull(31) ? null : _cursor.getString(31));
            // `id` is not a constructor argument, so it is set after construction from index 32.
            // It is read with `getInt` even though it was written with `bindLong`.
            _result.setId(_cursor.getInt(32));
            return _result;
        } finally {
            // Runs on both the early null return and the normal return. The cursor is closed
            // before the query object is released back to Room's reuse pool, so the object is
            // never reused while its cursor is still open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empties the table in one transaction. The shared statement is acquired before the
     * transaction starts and released only after it ends, so it goes back to
     * `__preparedStmtOfDeleteAll` even when the delete fails.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows returned here is ignored. Deleting from an empty table
            // succeeds and commits with nothing removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Commits if `setTransactionSuccessful` was reached and rolls back otherwise.
            // Releasing the statement after this point lets the next call reuse it.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

}
