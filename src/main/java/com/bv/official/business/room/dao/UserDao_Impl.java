/*
 * Persists user records in the user table and reads them back: insert, delete and update in
 * batches, list all, look up by uid, and fetch the user with the latest loginTime. The constructor
 * builds three adapters on the shared RoomDatabase whose bind methods copy UserEntity properties
 * into placeholders in one fixed column order; the boolean haveSetPwd is stored as 1 or 0 and read
 * back as true for any nonzero value. Each write method wraps its adapter call in a transaction
 * that is committed only if the call returns. Each query uses a pooled RoomSQLiteQuery, turns
 * cursor rows into UserEntity objects, and closes the cursor and releases the query in finally.
 * getByUid and getLastUser return null when no row matches, and getAll returns an empty list for
 * an empty table.
 */
package com.bv.official.business.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bv.official.business.room.entity.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every adapter, query and transaction in this DAO runs against.
  private final RoomDatabase __db;

  // Insert adapter; a row that clashes on a unique or primary key is replaced because the SQL is
  // INSERT OR REPLACE.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Delete adapter that matches rows by id alone, so every other field of the passed entity is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Update adapter; UPDATE OR ABORT makes a constraint violation stop the statement with an
  // exception, which the caller's transaction then rolls back.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so when id is the table's integer primary key
        // SQLite assigns a fresh id: an entity with id 0 gets a new row, while one with id 7
        // replaces row 7. The other placeholders follow the column list left to right.
        return "INSERT OR REPLACE INTO `user` (`id`,`uid`,`avatar`,`email`,`emailVerifyState`,`haveSetPwd`,`nickname`,`token`,`tokenExpiredTime`,`loginTime`,`focusCount`,`protectRightCount`,`role`,`collectCount`,`logoutTime`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // The raw id is bound here; the 0 to NULL mapping happens inside the SQL, not in Java.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        stmt.bindLong(5, value.getEmailVerifyState());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // restore it with a nonzero test.
        _tmp = value.getHaveSetPwd() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        if (value.getTokenExpiredTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTokenExpiredTime());
        }
        // loginTime, the counters and logoutTime are bound with no null test, while each nullable
        // string and status are bound as SQL NULL when their getter returns null.
        stmt.bindLong(10, value.getLoginTime());
        stmt.bindLong(11, value.getFocusCount());
        stmt.bindLong(12, value.getProtectRightCount());
        if (value.getRole() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRole());
        }
        stmt.bindLong(14, value.getCollectCount());
        stmt.bindLong(15, value.getLogoutTime());
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; an entity whose id has no row deletes nothing.
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: the first sixteen set every column and the seventeenth selects
        // the row, so the id is written back unchanged and all other columns, including nulls,
        // overwrite the stored values.
        return "UPDATE OR ABORT `user` SET `id` = ?,`uid` = ?,`avatar` = ?,`email` = ?,`emailVerifyState` = ?,`haveSetPwd` = ?,`nickname` = ?,`token` = ?,`tokenExpiredTime` = ?,`loginTime` = ?,`focusCount` = ?,`protectRightCount` = ?,`role` = ?,`collectCount` = ?,`logoutTime` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        stmt.bindLong(5, value.getEmailVerifyState());
        final int _tmp;
        _tmp = value.getHaveSetPwd() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        if (value.getTokenExpiredTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTokenExpiredTime());
        }
        stmt.bindLong(10, value.getLoginTime());
        stmt.bindLong(11, value.getFocusCount());
        stmt.bindLong(12, value.getProtectRightCount());
        if (value.getRole() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRole());
        }
        stmt.bindLong(14, value.getCollectCount());
        stmt.bindLong(15, value.getLogoutTime());
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStatus());
        }
        // The same id is bound again for the WHERE clause; if it matches no row the update changes
        // nothing and inserts nothing.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  @Override
  public void insert(final UserEntity... entities) {
    // Room's guard against running this blocking write inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so an exception on any of them discards the
      // whole batch.
      __insertionAdapterOfUserEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity in array order; the affected-row counts are
      // discarded, so deleting absent users is silent.
      __deletionAdapterOfUserEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-entity loop for updates; an empty array leaves the table unchanged and still
      // commits.
      __updateAdapterOfUserEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserEntity> getAll() {
    // Columns are listed explicitly with aliases so the loop below can read them by fixed position
    // 0 to 15 without name lookups; reordering this list requires changing every index below.
    final String _sql = "SELECT `user`.`id` AS `id`, `user`.`uid` AS `uid`, `user`.`avatar` AS `avatar`, `user`.`email` AS `email`, `user`.`emailVerifyState` AS `emailVerifyState`, `user`.`haveSetPwd` AS `haveSetPwd`, `user`.`nickname` AS `nickname`, `user`.`token` AS `token`, `user`.`tokenExpiredTime` AS `tokenExpiredTime`, `user`.`loginTime` AS `loginTime`, `user`.`focusCount` AS `focusCount`, `user`.`protectRightCount` AS `protectRightCount`, `user`.`role` AS `role`, `user`.`collectCount` AS `collectCount`, `user`.`logoutTime` AS `logoutTime`, `user`.`status` AS `status` FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count, and an empty table yields an empty list, not null.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row 0 and the loop ends
      // after the last row.
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        final long _tmpId;
        // Position 0 is id, following the order of the SELECT list above.
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(1);
        _item.setUid(_tmpUid);
        final String _tmpAvatar;
        if (_cursor.isNull(2)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(2);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpEmail;
        if (_cursor.isNull(3)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(3);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpEmailVerifyState;
        _tmpEmailVerifyState = _cursor.getInt(4);
        _item.setEmailVerifyState(_tmpEmailVerifyState);
        final boolean _tmpHaveSetPwd;
        final int _tmp;
        _tmp = _cursor.getInt(5);
        // Any nonzero stored value becomes true: 1 maps to true and 0 to false, and a NULL read as
        // 0 also gives false.
        _tmpHaveSetPwd = _tmp != 0;
        _item.setHaveSetPwd(_tmpHaveSetPwd);
        final String _tmpNickname;
        if (_cursor.isNull(6)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(6);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpToken;
        if (_cursor.isNull(7)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(7);
        }
        _item.setToken(_tmpToken);
        final String _tmpTokenExpiredTime;
        if (_cursor.isNull(8)) {
          _tmpTokenExpiredTime = null;
        } else {
          _tmpTokenExpiredTime = _cursor.getString(8);
        }
        _item.setTokenExpiredTime(_tmpTokenExpiredTime);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(9);
        _item.setLoginTime(_tmpLoginTime);
        final int _tmpFocusCount;
        _tmpFocusCount = _cursor.getInt(10);
        _item.setFocusCount(_tmpFocusCount);
        final int _tmpProtectRightCount;
        _tmpProtectRightCount = _cursor.getInt(11);
        _item.setProtectRightCount(_tmpProtectRightCount);
        final String _tmpRole;
        if (_cursor.isNull(12)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(12);
        }
        _item.setRole(_tmpRole);
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(13);
        _item.setCollectCount(_tmpCollectCount);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(14);
        _item.setLogoutTime(_tmpLogoutTime);
        final Integer _tmpStatus;
        // status is the only nullable numeric column in this entity, so it is read into an Integer
        // that stays null when the column is NULL.
        if (_cursor.isNull(15)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(15);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserEntity getByUid(final long uid) {
    // SELECT * returns the table's own column order, which is why the columns below are found by
    // name instead of fixed position; LIMIT 1 keeps only the first matching row if several share a
    // uid.
    final String _sql = "SELECT * FROM user WHERE uid =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uid argument fills the single placeholder in the pooled query.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a named column is absent, so a schema mismatch fails
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailVerifyState = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerifyState");
      final int _cursorIndexOfHaveSetPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "haveSetPwd");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfTokenExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenExpiredTime");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final int _cursorIndexOfFocusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "focusCount");
      final int _cursorIndexOfProtectRightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "protectRightCount");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfLogoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final UserEntity _result;
      // A false moveToFirst means no user has this uid, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final int _tmpEmailVerifyState;
        _tmpEmailVerifyState = _cursor.getInt(_cursorIndexOfEmailVerifyState);
        _result.setEmailVerifyState(_tmpEmailVerifyState);
        final boolean _tmpHaveSetPwd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveSetPwd);
        // Same nonzero test as in getAll, so the boolean is read identically by every reader.
        _tmpHaveSetPwd = _tmp != 0;
        _result.setHaveSetPwd(_tmpHaveSetPwd);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpTokenExpiredTime;
        if (_cursor.isNull(_cursorIndexOfTokenExpiredTime)) {
          _tmpTokenExpiredTime = null;
        } else {
          _tmpTokenExpiredTime = _cursor.getString(_cursorIndexOfTokenExpiredTime);
        }
        _result.setTokenExpiredTime(_tmpTokenExpiredTime);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _result.setLoginTime(_tmpLoginTime);
        final int _tmpFocusCount;
        _tmpFocusCount = _cursor.getInt(_cursorIndexOfFocusCount);
        _result.setFocusCount(_tmpFocusCount);
        final int _tmpProtectRightCount;
        _tmpProtectRightCount = _cursor.getInt(_cursorIndexOfProtectRightCount);
        _result.setProtectRightCount(_tmpProtectRightCount);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _result.setRole(_tmpRole);
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        _result.setCollectCount(_tmpCollectCount);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _result.setLogoutTime(_tmpLogoutTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserEntity getLastUser() {
    // Sorting by loginTime descending and keeping one row returns the newest login: with loginTime
    // values 100 and 250 the row with 250 is returned; when two rows tie, SQLite does not define
    // which one comes first.
    final String _sql = "SELECT `user`.`id` AS `id`, `user`.`uid` AS `uid`, `user`.`avatar` AS `avatar`, `user`.`email` AS `email`, `user`.`emailVerifyState` AS `emailVerifyState`, `user`.`haveSetPwd` AS `haveSetPwd`, `user`.`nickname` AS `nickname`, `user`.`token` AS `token`, `user`.`tokenExpiredTime` AS `tokenExpiredTime`, `user`.`loginTime` AS `loginTime`, `user`.`focusCount` AS `focusCount`, `user`.`protectRightCount` AS `protectRightCount`, `user`.`role` AS `role`, `user`.`collectCount` AS `collectCount`, `user`.`logoutTime` AS `logoutTime`, `user`.`status` AS `status` FROM user ORDER BY loginTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserEntity _result;
      // An empty table gives no first row, so the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        final long _tmpId;
        // Fixed positions are safe here because the explicit SELECT list above fixes the column
        // order.
        _tmpId = _cursor.getLong(0);
        _result.setId(_tmpId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(1);
        _result.setUid(_tmpUid);
        final String _tmpAvatar;
        if (_cursor.isNull(2)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(2);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpEmail;
        if (_cursor.isNull(3)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(3);
        }
        _result.setEmail(_tmpEmail);
        final int _tmpEmailVerifyState;
        _tmpEmailVerifyState = _cursor.getInt(4);
        _result.setEmailVerifyState(_tmpEmailVerifyState);
        final boolean _tmpHaveSetPwd;
        final int _tmp;
        _tmp = _cursor.getInt(5);
        _tmpHaveSetPwd = _tmp != 0;
        _result.setHaveSetPwd(_tmpHaveSetPwd);
        final String _tmpNickname;
        if (_cursor.isNull(6)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(6);
        }
        _result.setNickname(_tmpNickname);
        final String _tmpToken;
        if (_cursor.isNull(7)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(7);
        }
        _result.setToken(_tmpToken);
        final String _tmpTokenExpiredTime;
        if (_cursor.isNull(8)) {
          _tmpTokenExpiredTime = null;
        } else {
          _tmpTokenExpiredTime = _cursor.getString(8);
        }
        _result.setTokenExpiredTime(_tmpTokenExpiredTime);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(9);
        _result.setLoginTime(_tmpLoginTime);
        final int _tmpFocusCount;
        _tmpFocusCount = _cursor.getInt(10);
        _result.setFocusCount(_tmpFocusCount);
        final int _tmpProtectRightCount;
        _tmpProtectRightCount = _cursor.getInt(11);
        _result.setProtectRightCount(_tmpProtectRightCount);
        final String _tmpRole;
        if (_cursor.isNull(12)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(12);
        }
        _result.setRole(_tmpRole);
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(13);
        _result.setCollectCount(_tmpCollectCount);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(14);
        _result.setLogoutTime(_tmpLogoutTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(15)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(15);
        }
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed whether a row was found or not, and also if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a plain type or a boolean stored as an integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
