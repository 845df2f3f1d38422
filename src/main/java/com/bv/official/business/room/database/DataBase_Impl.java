package com.bv.official.business.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.bv.official.business.room.dao.BrokerCommentCacheDao;
import com.bv.official.business.room.dao.BrokerCommentCacheDao_Impl;
import com.bv.official.business.room.dao.UserDao;
import com.bv.official.business.room.dao.UserDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the user and brokerCommentCache tables at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Volatile so the double-checked lazy creation in the DAO getters publishes a fully built
  // instance.
  private volatile UserDao _userDao;

  private volatile BrokerCommentCacheDao _brokerCommentCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. Both hash arguments after the delegate must equal the hash written into
    // room_master_table; on a mismatch Room refuses to open the file as this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must match onValidateSchema exactly, or
        // every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `avatar` TEXT, `email` TEXT, `emailVerifyState` INTEGER NOT NULL, `haveSetPwd` INTEGER NOT NULL, `nickname` TEXT, `token` TEXT, `tokenExpiredTime` TEXT, `loginTime` INTEGER NOT NULL, `focusCount` INTEGER NOT NULL, `protectRightCount` INTEGER NOT NULL, `role` TEXT, `collectCount` INTEGER NOT NULL, `logoutTime` INTEGER NOT NULL, `status` INTEGER)");
        // The composite key holds one row per account type and broker. accTypeId may be NULL, and
        // SQLite treats NULLs as distinct, so such rows are not deduplicated by the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brokerCommentCache` (`brokerId` INTEGER NOT NULL, `accTypeId` INTEGER, `brokerScore` REAL, `content` TEXT, `costScore` REAL, `countryName` TEXT, `countryCode` TEXT, `dwScore` REAL, `platformScore` REAL, `supportScore` REAL, `tradingLevel` INTEGER NOT NULL, PRIMARY KEY(`accTypeId`, `brokerId`))");
        // The index names and columns must match the TableInfo.Index entries in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brokerCommentCache_accTypeId` ON `brokerCommentCache` (`accTypeId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brokerCommentCache_brokerId` ON `brokerCommentCache` (`brokerId`)");
        // Room reads the single fixed row of this table on every open to compare identity hashes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps exactly one row; the value must match the hash given to the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c08a34705c5862d610870e94e89a3742')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: both tables are dropped before the callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `brokerCommentCache`");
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
        // The database is set before tracker init and callbacks, so callbacks can already query
        // it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step touches the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(16);
        // The fourth argument is the 1-based primary key position; 0 means the column is not in
        // the key.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emailVerifyState", new TableInfo.Column("emailVerifyState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("haveSetPwd", new TableInfo.Column("haveSetPwd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tokenExpiredTime", new TableInfo.Column("tokenExpiredTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("focusCount", new TableInfo.Column("focusCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("protectRightCount", new TableInfo.Column("protectRightCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("collectCount", new TableInfo.Column("collectCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("logoutTime", new TableInfo.Column("logoutTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.bv.official.business.room.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsBrokerCommentCache = new HashMap<String, TableInfo.Column>(11);
        // brokerId is at position 2 and accTypeId at position 1, matching the PRIMARY
        // KEY(accTypeId, brokerId) order above.
        _columnsBrokerCommentCache.put("brokerId", new TableInfo.Column("brokerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false even though this column is part of the key, matching the nullable
        // column in CREATE TABLE.
        _columnsBrokerCommentCache.put("accTypeId", new TableInfo.Column("accTypeId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("brokerScore", new TableInfo.Column("brokerScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("costScore", new TableInfo.Column("costScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("dwScore", new TableInfo.Column("dwScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("platformScore", new TableInfo.Column("platformScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("supportScore", new TableInfo.Column("supportScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerCommentCache.put("tradingLevel", new TableInfo.Column("tradingLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrokerCommentCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrokerCommentCache = new HashSet<TableInfo.Index>(2);
        _indicesBrokerCommentCache.add(new TableInfo.Index("index_brokerCommentCache_accTypeId", false, Arrays.asList("accTypeId")));
        _indicesBrokerCommentCache.add(new TableInfo.Index("index_brokerCommentCache_brokerId", false, Arrays.asList("brokerId")));
        final TableInfo _infoBrokerCommentCache = new TableInfo("brokerCommentCache", _columnsBrokerCommentCache, _foreignKeysBrokerCommentCache, _indicesBrokerCommentCache);
        final TableInfo _existingBrokerCommentCache = TableInfo.read(_db, "brokerCommentCache");
        if (! _infoBrokerCommentCache.equals(_existingBrokerCommentCache)) {
          return new RoomOpenHelper.ValidationResult(false, "brokerCommentCache(com.bv.official.business.room.entity.BrokerCommentCacheEntity).\n"
                  + " Expected:\n" + _infoBrokerCommentCache + "\n"
                  + " Found:\n" + _existingBrokerCommentCache);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c08a34705c5862d610870e94e89a3742", "c08a34705c5862d610870e94e89a3742");
    // The name comes straight from the configuration, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables raise invalidation; there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","brokerCommentCache");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `brokerCommentCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs before VACUUM. VACUUM cannot run
      // inside a transaction, so it is skipped when the caller holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrokerCommentCacheDao.class, BrokerCommentCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserDao userDao() {
    // Fast path without a lock; the synchronized block creates at most one DAO instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public BrokerCommentCacheDao brokerCommentCacheDao() {
    // Same double-checked pattern as userDao.
    if (_brokerCommentCacheDao != null) {
      return _brokerCommentCacheDao;
    } else {
      synchronized(this) {
        if(_brokerCommentCacheDao == null) {
          _brokerCommentCacheDao = new BrokerCommentCacheDao_Impl(this);
        }
        return _brokerCommentCacheDao;
      }
    }
  }
}
