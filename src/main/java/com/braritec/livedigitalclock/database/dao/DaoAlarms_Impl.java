/*
 * Reads and writes alarm rows in the SQLite table alarms_table through Room, turning each row into
 * an EntityAlarm and back. The constructor builds the insert, delete and update adapters and the
 * three shared bulk statements once against the given database, and the methods reuse them. Every
 * write first asserts that no suspending transaction is open. It then runs inside its own
 * transaction, which commits only when the statement finishes without throwing. The reads look up
 * columns by name and build one EntityAlarm per row. One read returns LiveData that reruns its
 * query when alarms_table changes; the other two query once on the calling thread.
 */
package com.braritec.livedigitalclock.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braritec.livedigitalclock.database.ClockDatabase;
import com.braritec.livedigitalclock.database.entity.EntityAlarm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DaoAlarms_Impl implements DaoAlarms {
  /**
   * The database that every adapter, shared statement and query in this class runs against; also
   * used to begin, commit and end the transactions.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses INSERT OR IGNORE, so a row that breaks a constraint, such as a
   * duplicate key, is skipped instead of raising an error.
   */
  public final EntityInsertionAdapter<EntityAlarm> __insertionAdapterOfEntityAlarm;

  /**
   * Delete adapter that matches a row by id alone; the other fields of the passed entity play no
   * part.
   */
  public final EntityDeletionOrUpdateAdapter<EntityAlarm> __deletionAdapterOfEntityAlarm;

  /**
   * Update adapter that rewrites all thirteen columns of the row found by the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<EntityAlarm> __updateAdapterOfEntityAlarm;

  /**
   * Each shared statement is handed out by acquire and must be handed back with release when the
   * call ends, which the methods below do in an outer finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfRemoveAllAlarms;

  public final SharedSQLiteStatement __preparedStmtOfRenewAlarmState;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDayOfRingOnceAlarm;

  public DaoAlarms_Impl(ClockDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntityAlarm = new EntityInsertionAdapter<EntityAlarm>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity that still has id 0 is
        // inserted with a NULL id rather than 0; any other id is stored as given.
        return "INSERT OR IGNORE INTO `alarms_table` (`id`,`alarmIdList`,`description`,`alarmHour`,`alarmMinute`,`alarmSecond`,`alarmAMPM`,`daysOfWeek`,`vibrationEnabled`,`alarmState`,`alarmRingOnce`,`alarmRingtoneResId`,`mission`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 13 follow the column list of the INSERT above, so a column added to
      // one must be added to the other in the same place. The nullable text fields go through
      // bindNull, because bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement stmt, EntityAlarm value) {
        stmt.bindLong(1, value.getId());
        if (value.getAlarmIdList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlarmIdList());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getAlarmHour());
        stmt.bindLong(5, value.getAlarmMinute());
        stmt.bindLong(6, value.getAlarmSecond());
        stmt.bindLong(7, value.getAlarmAMPM());
        if (value.getDaysOfWeek() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDaysOfWeek());
        }
        // Booleans are stored as 1 for true and 0 for false; the read methods turn any nonzero
        // value back into true.
        final int _tmp = value.getVibrationEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.getAlarmState() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.getAlarmRingOnce() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getAlarmRingtoneResId());
        if (value.getMission() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMission());
        }
      }
    };
    this.__deletionAdapterOfEntityAlarm = new EntityDeletionOrUpdateAdapter<EntityAlarm>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `alarms_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityAlarm value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation cancel the statement and throw, so renewAlarm
    // skips setTransactionSuccessful and its transaction is rolled back.
    this.__updateAdapterOfEntityAlarm = new EntityDeletionOrUpdateAdapter<EntityAlarm>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `alarms_table` SET `id` = ?,`alarmIdList` = ?,`description` = ?,`alarmHour` = ?,`alarmMinute` = ?,`alarmSecond` = ?,`alarmAMPM` = ?,`daysOfWeek` = ?,`vibrationEnabled` = ?,`alarmState` = ?,`alarmRingOnce` = ?,`alarmRingtoneResId` = ?,`mission` = ? WHERE `id` = ?";
      }

      // Positions 1 to 13 mirror the insert binding. Position 14 is the WHERE id, bound from the
      // same getId() as position 1, so the id column is set to the value it already has.
      @Override
      public void bind(SupportSQLiteStatement stmt, EntityAlarm value) {
        stmt.bindLong(1, value.getId());
        if (value.getAlarmIdList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlarmIdList());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getAlarmHour());
        stmt.bindLong(5, value.getAlarmMinute());
        stmt.bindLong(6, value.getAlarmSecond());
        stmt.bindLong(7, value.getAlarmAMPM());
        if (value.getDaysOfWeek() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDaysOfWeek());
        }
        final int _tmp = value.getVibrationEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.getAlarmState() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.getAlarmRingOnce() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getAlarmRingtoneResId());
        if (value.getMission() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMission());
        }
        stmt.bindLong(14, value.getId());
      }
    };
    // Removes every row; there is no WHERE clause and nothing to bind, and an empty table is left
    // unchanged.
    this.__preparedStmtOfRemoveAllAlarms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarms_table";
        return _query;
      }
    };
    // alarmIdList is wrapped in '|' before matching, so an id at the very start or end of the list
    // still has a non-digit on each side. For alarmIdList "3,12" the text becomes "|3,12|". With
    // id 12 the pattern is "*[^0-9]12[^0-9]*", which matches ",12|". With id 2, the only 2 has the
    // digit 1 before it, so the row does not match. Every row whose list holds the id is updated.
    // A NULL alarmIdList makes the whole text NULL, so that row is never matched.
    this.__preparedStmtOfRenewAlarmState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id matches only where no digit sits directly before or after it, so id 1 does not
        // match 12 or 21. The id is bound as a long, and SQLite turns it into text for the pattern.
        final String _query = "UPDATE alarms_table SET alarmState = ? WHERE ('|' || alarmIdList || '|') GLOB ('*[^0-9]' || ? || '[^0-9]*')";
        return _query;
      }
    };
    // Writes the same daysOfWeek value into every row whose alarmRingOnce is 1, the stored form of
    // true; rows holding 0 are left alone.
    this.__preparedStmtOfUpdateDayOfRingOnceAlarm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE alarms_table SET daysOfWeek = ? WHERE alarmRingOnce = 1";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful runs only after the insert returns, so if the insert throws,
   * endTransaction in finally rolls the work back. The result is the row id that insertAndReturnId
   * reports for this insert.
   */
  @Override
  public long addAlarm(final EntityAlarm alarm) {
    // Throws when a suspending transaction is open on this thread, before any statement runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEntityAlarm.insertAndReturnId(alarm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has the entity's id, nothing is removed and no error is raised, because the
   * affected-row count from handle is not checked.
   */
  @Override
  public void removeAlarm(final EntityAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEntityAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in the outer finally, so it goes
   * back even when the delete or the commit throws.
   */
  @Override
  public void removeAllAlarms() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllAlarms.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveAllAlarms.release(_stmt);
    }
  }

  /**
   * Overwrites the row carrying the entity's id with every field of the entity. An id with no row
   * updates nothing, and no row is inserted.
   */
  @Override
  public void renewAlarm(final EntityAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEntityAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds isOn as 1 or 0 to the first placeholder and the id to the second, then runs the GLOB
   * update in a transaction. Example: renewAlarmState(7, false) sets alarmState to 0 in each row
   * whose alarmIdList holds 7 as a whole number.
   */
  @Override
  public void renewAlarmState(final int id, final boolean isOn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenewAlarmState.acquire();
    int _argIndex = 1;
    final int _tmp = isOn ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRenewAlarmState.release(_stmt);
    }
  }

  /**
   * Binds the new days text, or NULL when daysOfWeek is null, which clears the column on every
   * ring-once row.
   */
  @Override
  public void updateDayOfRingOnceAlarm(final String daysOfWeek) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDayOfRingOnceAlarm.acquire();
    int _argIndex = 1;
    if (daysOfWeek == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, daysOfWeek);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDayOfRingOnceAlarm.release(_stmt);
    }
  }

  /**
   * Looks up one row by id. RoomSQLiteQuery.acquire takes a query object with one argument slot
   * from Room's pool. The finally block closes the cursor and hands that object back.
   */
  @Override
  public EntityAlarm fetchAlarmById(final int id) {
    final String _sql = "SELECT * FROM alarms_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than position, so SELECT * may return them in any order;
      // a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlarmIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmIdList");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmHour");
      final int _cursorIndexOfAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMinute");
      final int _cursorIndexOfAlarmSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSecond");
      final int _cursorIndexOfAlarmAMPM = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmAMPM");
      final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
      final int _cursorIndexOfVibrationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationEnabled");
      final int _cursorIndexOfAlarmState = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmState");
      final int _cursorIndexOfAlarmRingOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRingOnce");
      final int _cursorIndexOfAlarmRingtoneResId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRingtoneResId");
      final int _cursorIndexOfMission = CursorUtil.getColumnIndexOrThrow(_cursor, "mission");
      final EntityAlarm _result;
      // Only the first row is read. When no row has the id, the method returns null instead of
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlarmIdList;
        if (_cursor.isNull(_cursorIndexOfAlarmIdList)) {
          _tmpAlarmIdList = null;
        } else {
          _tmpAlarmIdList = _cursor.getString(_cursorIndexOfAlarmIdList);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpAlarmHour;
        _tmpAlarmHour = _cursor.getInt(_cursorIndexOfAlarmHour);
        final int _tmpAlarmMinute;
        _tmpAlarmMinute = _cursor.getInt(_cursorIndexOfAlarmMinute);
        final int _tmpAlarmSecond;
        _tmpAlarmSecond = _cursor.getInt(_cursorIndexOfAlarmSecond);
        final int _tmpAlarmAMPM;
        _tmpAlarmAMPM = _cursor.getInt(_cursorIndexOfAlarmAMPM);
        final String _tmpDaysOfWeek;
        if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
          _tmpDaysOfWeek = null;
        } else {
          _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
        }
        final boolean _tmpVibrationEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVibrationEnabled);
        // Any nonzero stored value reads as true, for example 1 or 2; only 0 reads as false.
        _tmpVibrationEnabled = _tmp != 0;
        final boolean _tmpAlarmState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlarmState);
        _tmpAlarmState = _tmp_1 != 0;
        final boolean _tmpAlarmRingOnce;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlarmRingOnce);
        _tmpAlarmRingOnce = _tmp_2 != 0;
        final int _tmpAlarmRingtoneResId;
        _tmpAlarmRingtoneResId = _cursor.getInt(_cursorIndexOfAlarmRingtoneResId);
        final String _tmpMission;
        if (_cursor.isNull(_cursorIndexOfMission)) {
          _tmpMission = null;
        } else {
          _tmpMission = _cursor.getString(_cursorIndexOfMission);
        }
        _result = new EntityAlarm(_tmpId,_tmpAlarmIdList,_tmpDescription,_tmpAlarmHour,_tmpAlarmMinute,_tmpAlarmSecond,_tmpAlarmAMPM,_tmpDaysOfWeek,_tmpVibrationEnabled,_tmpAlarmState,_tmpAlarmRingOnce,_tmpAlarmRingtoneResId,_tmpMission);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at once without querying. The Callable runs when the LiveData is observed and again
   * after a write invalidates alarms_table. Each run builds a fresh list ordered from the highest
   * id to the lowest.
   */
  @Override
  public LiveData<List<EntityAlarm>> getFetchAllAlarms() {
    final String _sql = "SELECT * FROM alarms_table ORDER BY id DESC";
    // The query object is built once here and reused by every run of the Callable, so call() must
    // not release it; finalize does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarms_table"}, false, new Callable<List<EntityAlarm>>() {
      @Override
      public List<EntityAlarm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlarmIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmIdList");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmHour");
          final int _cursorIndexOfAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMinute");
          final int _cursorIndexOfAlarmSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSecond");
          final int _cursorIndexOfAlarmAMPM = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmAMPM");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfVibrationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationEnabled");
          final int _cursorIndexOfAlarmState = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmState");
          final int _cursorIndexOfAlarmRingOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRingOnce");
          final int _cursorIndexOfAlarmRingtoneResId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRingtoneResId");
          final int _cursorIndexOfMission = CursorUtil.getColumnIndexOrThrow(_cursor, "mission");
          // Capacity is set to the row count, so the list does not grow while filling; an empty
          // table gives an empty list.
          final List<EntityAlarm> _result = new ArrayList<EntityAlarm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EntityAlarm _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAlarmIdList;
            if (_cursor.isNull(_cursorIndexOfAlarmIdList)) {
              _tmpAlarmIdList = null;
            } else {
              _tmpAlarmIdList = _cursor.getString(_cursorIndexOfAlarmIdList);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpAlarmHour;
            _tmpAlarmHour = _cursor.getInt(_cursorIndexOfAlarmHour);
            final int _tmpAlarmMinute;
            _tmpAlarmMinute = _cursor.getInt(_cursorIndexOfAlarmMinute);
            final int _tmpAlarmSecond;
            _tmpAlarmSecond = _cursor.getInt(_cursorIndexOfAlarmSecond);
            final int _tmpAlarmAMPM;
            _tmpAlarmAMPM = _cursor.getInt(_cursorIndexOfAlarmAMPM);
            final String _tmpDaysOfWeek;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmpDaysOfWeek = null;
            } else {
              _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
            }
            final boolean _tmpVibrationEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVibrationEnabled);
            _tmpVibrationEnabled = _tmp != 0;
            final boolean _tmpAlarmState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAlarmState);
            _tmpAlarmState = _tmp_1 != 0;
            final boolean _tmpAlarmRingOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAlarmRingOnce);
            _tmpAlarmRingOnce = _tmp_2 != 0;
            final int _tmpAlarmRingtoneResId;
            _tmpAlarmRingtoneResId = _cursor.getInt(_cursorIndexOfAlarmRingtoneResId);
            final String _tmpMission;
            if (_cursor.isNull(_cursorIndexOfMission)) {
              _tmpMission = null;
            } else {
              _tmpMission = _cursor.getString(_cursorIndexOfMission);
            }
            _item = new EntityAlarm(_tmpId,_tmpAlarmIdList,_tmpDescription,_tmpAlarmHour,_tmpAlarmMinute,_tmpAlarmSecond,_tmpAlarmAMPM,_tmpDaysOfWeek,_tmpVibrationEnabled,_tmpAlarmState,_tmpAlarmRingOnce,_tmpAlarmRingtoneResId,_tmpMission);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query object to the pool when the Callable is garbage collected; this
      // is the only place it is released.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as getFetchAllAlarms on the calling thread and returns a plain list that
   * does not follow later changes. An empty table yields an empty list, never null.
   */
  @Override
  public List<EntityAlarm> getFetchAllAlarmsDirect() {
    final String _sql = "SELECT * FROM alarms_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData version, the query object here lives only for this call and is released
    // in finally right after the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlarmIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmIdList");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmHour");
      final int _cursorIndexOfAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMinute");
      final int _cursorIndexOfAlarmSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSecond");
      final int _cursorIndexOfAlarmAMPM = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmAMPM");
      final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
      final int _cursorIndexOfVibrationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationEnabled");
      final int _cursorIndexOfAlarmState = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmState");
      final int _cursorIndexOfAlarmRingOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRingOnce");
      final int _cursorIndexOfAlarmRingtoneResId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmRingtoneResId");
      final int _cursorIndexOfMission = CursorUtil.getColumnIndexOrThrow(_cursor, "mission");
      final List<EntityAlarm> _result = new ArrayList<EntityAlarm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EntityAlarm _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlarmIdList;
        if (_cursor.isNull(_cursorIndexOfAlarmIdList)) {
          _tmpAlarmIdList = null;
        } else {
          _tmpAlarmIdList = _cursor.getString(_cursorIndexOfAlarmIdList);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpAlarmHour;
        _tmpAlarmHour = _cursor.getInt(_cursorIndexOfAlarmHour);
        final int _tmpAlarmMinute;
        _tmpAlarmMinute = _cursor.getInt(_cursorIndexOfAlarmMinute);
        final int _tmpAlarmSecond;
        _tmpAlarmSecond = _cursor.getInt(_cursorIndexOfAlarmSecond);
        final int _tmpAlarmAMPM;
        _tmpAlarmAMPM = _cursor.getInt(_cursorIndexOfAlarmAMPM);
        final String _tmpDaysOfWeek;
        if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
          _tmpDaysOfWeek = null;
        } else {
          _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
        }
        final boolean _tmpVibrationEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVibrationEnabled);
        _tmpVibrationEnabled = _tmp != 0;
        final boolean _tmpAlarmState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlarmState);
        _tmpAlarmState = _tmp_1 != 0;
        final boolean _tmpAlarmRingOnce;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlarmRingOnce);
        _tmpAlarmRingOnce = _tmp_2 != 0;
        final int _tmpAlarmRingtoneResId;
        _tmpAlarmRingtoneResId = _cursor.getInt(_cursorIndexOfAlarmRingtoneResId);
        final String _tmpMission;
        if (_cursor.isNull(_cursorIndexOfMission)) {
          _tmpMission = null;
        } else {
          _tmpMission = _cursor.getString(_cursorIndexOfMission);
        }
        _item = new EntityAlarm(_tmpId,_tmpAlarmIdList,_tmpDescription,_tmpAlarmHour,_tmpAlarmMinute,_tmpAlarmSecond,_tmpAlarmAMPM,_tmpDaysOfWeek,_tmpVibrationEnabled,_tmpAlarmState,_tmpAlarmRingOnce,_tmpAlarmRingtoneResId,_tmpMission);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
