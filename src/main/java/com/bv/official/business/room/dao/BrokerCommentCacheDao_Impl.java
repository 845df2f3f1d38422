/*
 * Stores and reads one cached comment record per broker in the brokerCommentCache table of a Room
 * database. The constructor builds two reusable statements on the shared RoomDatabase: an INSERT
 * OR REPLACE adapter whose bind copies each entity property to its numbered placeholder, and a
 * delete-by-brokerId statement. insertOrUpdate and delete each run in their own transaction, which
 * is marked successful only after the write returns, so an exception leaves the table unchanged.
 * getByBrokerId runs a one-row query, maps columns by name back into a new entity, and returns
 * null when no row matches.
 */
package com.bv.official.business.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bv.official.business.room.entity.BrokerCommentCacheEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrokerCommentCacheDao_Impl implements BrokerCommentCacheDao {
  // Database that every statement and query here runs against; it also supplies the begin, commit
  // and end transaction calls.
  private final RoomDatabase __db;

  // Reusable insert statement; because it is INSERT OR REPLACE, a row that clashes on a unique or
  // primary key is replaced instead of raising a constraint error.
  private final EntityInsertionAdapter<BrokerCommentCacheEntity> __insertionAdapterOfBrokerCommentCacheEntity;

  // Shared delete statement, acquired and released on each call so the SQL is compiled once and
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BrokerCommentCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrokerCommentCacheEntity = new EntityInsertionAdapter<BrokerCommentCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the contract with bind below: 1 is brokerId, 2 accTypeId and so on
        // up to 11 for tradingLevel, so adding a column means changing both.
        return "INSERT OR REPLACE INTO `brokerCommentCache` (`brokerId`,`accTypeId`,`brokerScore`,`content`,`costScore`,`countryName`,`countryCode`,`dwScore`,`platformScore`,`supportScore`,`tradingLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrokerCommentCacheEntity value) {
        // brokerId and tradingLevel are bound with no null test, while each other property is
        // bound as SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getBrokerId());
        if (value.getAccTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccTypeId());
        }
        if (value.getBrokerScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getBrokerScore());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getCostScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCostScore());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getDwScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDwScore());
        }
        if (value.getPlatformScore() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPlatformScore());
        }
        if (value.getSupportScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getSupportScore());
        }
        stmt.bindLong(11, value.getTradingLevel());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled with the brokerId passed to delete.
        final String _query = "Delete from brokerCommentCache Where brokerId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final BrokerCommentCacheEntity... cacheEntity) {
    // Room's guard against running this blocking write inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the array is written in this one transaction, so if any insert throws none
      // are kept; an empty array commits nothing.
      __insertionAdapterOfBrokerCommentCacheEntity.insert(cacheEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long brokerId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before binding and handed back in finally,
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, brokerId);
    __db.beginTransaction();
    try {
      // Deleting a brokerId that has no row affects zero rows and is not an error; the affected
      // count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public BrokerCommentCacheEntity getByBrokerId(final long brokerId) {
    // LIMIT 1 stops after the first match, so at most one entity is built.
    final String _sql = "SELECT * FROM brokerCommentCache WHERE brokerId =? LIMIT 1";
    // Pooled query object sized for one bound argument; it must be released in finally to return
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brokerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because the query uses SELECT *; a missing column throws
      // here before any row is read.
      final int _cursorIndexOfBrokerId = CursorUtil.getColumnIndexOrThrow(_cursor, "brokerId");
      final int _cursorIndexOfAccTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "accTypeId");
      final int _cursorIndexOfBrokerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "brokerScore");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCostScore = CursorUtil.getColumnIndexOrThrow(_cursor, "costScore");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfDwScore = CursorUtil.getColumnIndexOrThrow(_cursor, "dwScore");
      final int _cursorIndexOfPlatformScore = CursorUtil.getColumnIndexOrThrow(_cursor, "platformScore");
      final int _cursorIndexOfSupportScore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportScore");
      final int _cursorIndexOfTradingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "tradingLevel");
      final BrokerCommentCacheEntity _result;
      // moveToFirst is false on an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new BrokerCommentCacheEntity();
        _result.setBrokerId(_cursor.getLong(_cursorIndexOfBrokerId));
        final Long accTypeId;
        // Each nullable column is tested first so that a NULL stays null in the entity instead of
        // being read as a number or string.
        if (_cursor.isNull(_cursorIndexOfAccTypeId)) {
          accTypeId = null;
        } else {
          accTypeId = _cursor.getLong(_cursorIndexOfAccTypeId);
        }
        _result.setAccTypeId(accTypeId);
        final Double brokerScore;
        if (_cursor.isNull(_cursorIndexOfBrokerScore)) {
          brokerScore = null;
        } else {
          brokerScore = _cursor.getDouble(_cursorIndexOfBrokerScore);
        }
        _result.setBrokerScore(brokerScore);
        final String content;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          content = null;
        } else {
          content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(content);
        final Double costScore;
        if (_cursor.isNull(_cursorIndexOfCostScore)) {
          costScore = null;
        } else {
          costScore = _cursor.getDouble(_cursorIndexOfCostScore);
        }
        _result.setCostScore(costScore);
        final String countryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          countryName = null;
        } else {
          countryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(countryName);
        final String countryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          countryCode = null;
        } else {
          countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(countryCode);
        final Double dwScore;
        if (_cursor.isNull(_cursorIndexOfDwScore)) {
          dwScore = null;
        } else {
          dwScore = _cursor.getDouble(_cursorIndexOfDwScore);
        }
        _result.setDwScore(dwScore);
        final Double platformScore;
        if (_cursor.isNull(_cursorIndexOfPlatformScore)) {
          platformScore = null;
        } else {
          platformScore = _cursor.getDouble(_cursorIndexOfPlatformScore);
        }
        _result.setPlatformScore(platformScore);
        final Double supportScore;
        if (_cursor.isNull(_cursorIndexOfSupportScore)) {
          supportScore = null;
        } else {
          supportScore = _cursor.getDouble(_cursorIndexOfSupportScore);
        }
        _result.setSupportScore(supportScore);
        // tradingLevel is read without a null test, matching how it is bound without one.
        _result.setTradingLevel(_cursor.getInt(_cursorIndexOfTradingLevel));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this DAO binds and reads only plain column types and needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
