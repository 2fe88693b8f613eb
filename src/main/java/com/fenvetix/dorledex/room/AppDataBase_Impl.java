package com.fenvetix.dorledex.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.dao.AccountDao;
import app.data.dao.AccountDao_Impl;
import app.data.dao.CardDao;
import app.data.dao.CardDao_Impl;
import app.data.dao.ConfigDao;
import app.data.dao.ConfigDao_Impl;
import app.data.dao.MerchantInfoDaoImpl;
import app.data.dao.TradeDao;

/**
 * Room implementation of {@link AppDataBase} (what Room's compiler writes): the schema of the four
 * entity tables and the DAO implementations. Room.databaseBuilder finds it by the name
 * AppDataBase_Impl.
 */
public final class AppDataBase_Impl extends AppDataBase {
    private static final String IDENTITY_HASH = "dorledex-appdatabase-v1";

    private volatile AccountDao _accountDao;

    private volatile CardDao _cardDao;

    private volatile ConfigDao _configDao;

    private volatile TradeDao _tradeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginBean` (`expirein` INTEGER NOT NULL, `refreshToken` TEXT, `scope` TEXT, `token` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MerchantInfoBean` (`accountName` TEXT, `accountNo` TEXT, `accountType` TEXT, `address` TEXT, `area` TEXT, `areaName` TEXT, `bankName` TEXT, `bankNo` TEXT, `businessName` TEXT, `city` TEXT, `cityName` TEXT, `errors` TEXT, `tradeLimit` TEXT, `freezeStatus` TEXT, `merchantNo` TEXT, `merchantStatus` TEXT, `posmercode` TEXT, `postermcode` TEXT, `prov` TEXT, `provName` TEXT, `d0Status` TEXT, `reviewStatus` TEXT, `tsCrt` TEXT, `tsUp` TEXT, `userCertNo` TEXT, `userEmail` TEXT, `userId` TEXT, `creditNums` TEXT, `userMobile` TEXT, `userName` TEXT, `zipCode` TEXT, `biopsyStatus` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigBean` (`BankcardBusiSwitch` TEXT, `EwalletBindCardCtrl` TEXT, `MposD0Switch` TEXT, `RedirectThirdURLWhiteListCtrl` TEXT, `ScanpayBusiSwitch` TEXT, `ScanpayTipPopupCtrl` TEXT, `SystemNotice` TEXT, `MposV8Switch` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DirectionalBean` (`lastChangeTime` TEXT, `content` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `LoginBean`");
                _db.execSQL("DROP TABLE IF EXISTS `MerchantInfoBean`");
                _db.execSQL("DROP TABLE IF EXISTS `ConfigBean`");
                _db.execSQL("DROP TABLE IF EXISTS `DirectionalBean`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoginBean", "MerchantInfoBean", "ConfigBean", "DirectionalBean");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LoginBean`");
            _db.execSQL("DELETE FROM `MerchantInfoBean`");
            _db.execSQL("DELETE FROM `ConfigBean`");
            _db.execSQL("DELETE FROM `DirectionalBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AccountDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CardDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TradeDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public AccountDao loginDao() {
        if (_accountDao == null) {
            synchronized (this) {
                if (_accountDao == null) {
                    _accountDao = new AccountDao_Impl(this);
                }
            }
        }
        return _accountDao;
    }

    @Override
    public CardDao merchantDao() {
        if (_cardDao == null) {
            synchronized (this) {
                if (_cardDao == null) {
                    _cardDao = new CardDao_Impl(this);
                }
            }
        }
        return _cardDao;
    }

    @Override
    public ConfigDao configDao() {
        if (_configDao == null) {
            synchronized (this) {
                if (_configDao == null) {
                    _configDao = new ConfigDao_Impl(this);
                }
            }
        }
        return _configDao;
    }

    @Override
    public TradeDao directionalDao() {
        if (_tradeDao == null) {
            synchronized (this) {
                if (_tradeDao == null) {
                    _tradeDao = new MerchantInfoDaoImpl(this);
                }
            }
        }
        return _tradeDao;
    }
}
