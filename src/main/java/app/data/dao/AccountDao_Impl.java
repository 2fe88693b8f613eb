package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvetix.dorledex.bean.ConfigBean;

/**
 * Room implementation of {@link AccountDao} over the `ConfigBean` table, written like Room's generated code.
 */
public final class AccountDao_Impl implements AccountDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ConfigBean> __insertionAdapterOfConfigBean;

    private final com.fenvetix.dorledex.bean.converter.config.BankcardBusiSwitchConverter __bankcardBusiSwitchConverter = new com.fenvetix.dorledex.bean.converter.config.BankcardBusiSwitchConverter();

    private final com.fenvetix.dorledex.bean.converter.config.EwalletBindCardCtrlConverter __ewalletBindCardCtrlConverter = new com.fenvetix.dorledex.bean.converter.config.EwalletBindCardCtrlConverter();

    private final com.fenvetix.dorledex.bean.converter.config.MposD0SwitchConverter __mposD0SwitchConverter = new com.fenvetix.dorledex.bean.converter.config.MposD0SwitchConverter();

    private final com.fenvetix.dorledex.bean.converter.config.MposV8SwitchConverter __mposV8SwitchConverter = new com.fenvetix.dorledex.bean.converter.config.MposV8SwitchConverter();

    private final com.fenvetix.dorledex.bean.converter.config.RedirectThirdURLWhiteListCtrlConverter __redirectThirdURLWhiteListCtrlConverter = new com.fenvetix.dorledex.bean.converter.config.RedirectThirdURLWhiteListCtrlConverter();

    private final com.fenvetix.dorledex.bean.converter.config.ScanpayBusiSwitchConverter __scanpayBusiSwitchConverter = new com.fenvetix.dorledex.bean.converter.config.ScanpayBusiSwitchConverter();

    private final com.fenvetix.dorledex.bean.converter.config.ScanpayTipPopupCtrlConverter __scanpayTipPopupCtrlConverter = new com.fenvetix.dorledex.bean.converter.config.ScanpayTipPopupCtrlConverter();

    private final com.fenvetix.dorledex.bean.converter.config.SystemNoticeConverter __systemNoticeConverter = new com.fenvetix.dorledex.bean.converter.config.SystemNoticeConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConfigBean = new EntityInsertionAdapter<ConfigBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ConfigBean` (`BankcardBusiSwitch`,`EwalletBindCardCtrl`,`MposD0Switch`,`RedirectThirdURLWhiteListCtrl`,`ScanpayBusiSwitch`,`ScanpayTipPopupCtrl`,`SystemNotice`,`MposV8Switch`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigBean value) {
                final String _tmp0 = __bankcardBusiSwitchConverter.storeBankcardBusiSwitchToString(value.getBankcardBusiSwitch());
                if (_tmp0 == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp0);
                }
                final String _tmp1 = __ewalletBindCardCtrlConverter.storeEwalletBindCardCtrlToString(value.getEwalletBindCardCtrl());
                if (_tmp1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp1);
                }
                final String _tmp2 = __mposD0SwitchConverter.storeMposD0SwitchToString(value.getMposD0Switch());
                if (_tmp2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp2);
                }
                final String _tmp3 = __redirectThirdURLWhiteListCtrlConverter.storeRedirectThirdURLWhiteListCtrlToString(value.getRedirectThirdURLWhiteListCtrl());
                if (_tmp3 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp3);
                }
                final String _tmp4 = __scanpayBusiSwitchConverter.storeScanpayBusiSwitchToString(value.getScanpayBusiSwitch());
                if (_tmp4 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp4);
                }
                final String _tmp5 = __scanpayTipPopupCtrlConverter.storeScanpayTipPopupCtrlToString(value.getScanpayTipPopupCtrl());
                if (_tmp5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp5);
                }
                final String _tmp6 = __systemNoticeConverter.storeSystemNoticeToString(value.getSystemNotice());
                if (_tmp6 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp6);
                }
                final String _tmp7 = __mposV8SwitchConverter.storeMposV8SwitchToString(value.getMposV8Switch());
                if (_tmp7 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp7);
                }
                stmt.bindLong(9, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from ConfigBean";
            }
        };
    }

    @Override
    public void saveConfig(final ConfigBean bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConfigBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ConfigBean getConfig() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `BankcardBusiSwitch`,`EwalletBindCardCtrl`,`MposD0Switch`,`RedirectThirdURLWhiteListCtrl`,`ScanpayBusiSwitch`,`ScanpayTipPopupCtrl`,`SystemNotice`,`MposV8Switch`,`id` from ConfigBean limit 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ConfigBean _result = new ConfigBean(
                    __bankcardBusiSwitchConverter.getBankcardBusiSwitchString(_cursor.isNull(0) ? null : _cursor.getString(0)),
                    __ewalletBindCardCtrlConverter.getEwalletBindCardCtrlString(_cursor.isNull(1) ? null : _cursor.getString(1)),
                    __mposD0SwitchConverter.getMposD0SwitchString(_cursor.isNull(2) ? null : _cursor.getString(2)),
                    __redirectThirdURLWhiteListCtrlConverter.getRedirectThirdURLWhiteListCtrlString(_cursor.isNull(3) ? null : _cursor.getString(3)),
                    __scanpayBusiSwitchConverter.getScanpayBusiSwitchString(_cursor.isNull(4) ? null : _cursor.getString(4)),
                    __scanpayTipPopupCtrlConverter.getScanpayTipPopupCtrlString(_cursor.isNull(5) ? null : _cursor.getString(5)),
                    __systemNoticeConverter.getSystemNoticeString(_cursor.isNull(6) ? null : _cursor.getString(6)),
                    __mposV8SwitchConverter.getMposV8SwitchString(_cursor.isNull(7) ? null : _cursor.getString(7)));
            _result.setId(_cursor.getInt(8));
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
