/*
 * Implements the DAO over one table, wallpapers_table, whose columns are id, wallpaperId and
 * wallpaperRes. The constructor builds every write statement once, and each call reuses it. add,
 * remove and update go through Room's insertion and delete/update adapters. removeById and
 * removeByResId share executeDelete, which binds one int into a shared prepared statement.
 * fetchAllWallpapers returns LiveData that Room re-runs on each change to the table, while
 * fetchWallpaperByResourceId reads once and can be cancelled with its coroutine; both build
 * entities through readRow.
 */
package com.braritec.livedigitalclock.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braritec.livedigitalclock.database.ClockDatabase;
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for wallpapers_table. The suspend methods run their statement through
 * CoroutinesRoom, each write in its own transaction.
 */
public final class DaoSimpleWallpaper_Impl implements DaoSimpleWallpaper {
  /**
   * All six fields are set once in the constructor and reused by every call. The two
   * SharedSQLiteStatements are borrowed with acquire and given back with release.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EntitySimpleWallpaper> __insertionAdapterOfEntitySimpleWallpaper;

  public final EntityDeletionOrUpdateAdapter<EntitySimpleWallpaper> __deletionAdapterOfEntitySimpleWallpaper;

  public final EntityDeletionOrUpdateAdapter<EntitySimpleWallpaper> __updateAdapterOfEntitySimpleWallpaper;

  public final SharedSQLiteStatement __preparedStmtOfRemoveById;

  public final SharedSQLiteStatement __preparedStmtOfRemoveByResId;

  public DaoSimpleWallpaper_Impl(ClockDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that adding an entity whose id already has a row overwrites that row
    // instead of failing.
    this.__insertionAdapterOfEntitySimpleWallpaper = new EntityInsertionAdapter<EntitySimpleWallpaper>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the key of an entity that has not been saved yet.
        return "INSERT OR REPLACE INTO `wallpapers_table` (`id`,`wallpaperId`,`wallpaperRes`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySimpleWallpaper value) {
        // Bind positions follow the column list: 1 is id, 2 is wallpaperId and 3 is wallpaperRes.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWallpaperId());
        stmt.bindLong(3, value.getWallpaperRes());
      }
    };
    // Matches on id alone, so the entity's other fields are ignored. An id with no row deletes
    // nothing and raises no error.
    this.__deletionAdapterOfEntitySimpleWallpaper = new EntityDeletionOrUpdateAdapter<EntitySimpleWallpaper>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wallpapers_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySimpleWallpaper value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT: a constraint failure throws, which skips setTransactionSuccessful in
    // update, so the change is rolled back.
    this.__updateAdapterOfEntitySimpleWallpaper = new EntityDeletionOrUpdateAdapter<EntitySimpleWallpaper>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `wallpapers_table` SET `id` = ?,`wallpaperId` = ?,`wallpaperRes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySimpleWallpaper value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWallpaperId());
        stmt.bindLong(3, value.getWallpaperRes());
        // The WHERE clause uses the entity's own id, so an update rewrites the other two columns
        // of that row and cannot move it to a new id. If no row has that id, nothing changes.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite removeById's name, this matches wallpaperId, not the primary key, and removes
        // every row with that value.
        return "DELETE FROM wallpapers_table WHERE wallpaperId = ?";
      }
    };
    this.__preparedStmtOfRemoveByResId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with this wallpaperRes is removed, duplicates included.
        return "DELETE FROM wallpapers_table WHERE wallpaperRes = ?";
      }
    };
  }

  @Override
  public Object add(final EntitySimpleWallpaper wallpaper, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped, endTransaction rolls the
        // write back, and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntitySimpleWallpaper.insert(wallpaper);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remove(final EntitySimpleWallpaper wallpaper, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntitySimpleWallpaper.handle(wallpaper);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EntitySimpleWallpaper wallpaper, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEntitySimpleWallpaper.handle(wallpaper);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeById(final int id, final Continuation<? super Unit> $completion) {
    return executeDelete(__preparedStmtOfRemoveById, id, $completion);
  }

  @Override
  public Object removeByResId(final int resId, final Continuation<? super Unit> $completion) {
    return executeDelete(__preparedStmtOfRemoveByResId, resId, $completion);
  }

  private Object executeDelete(final SharedSQLiteStatement statement, final int value,
      final Continuation<? super Unit> $completion) {
    // The value is bound before the transaction opens. The outer finally gives the statement back
    // even when the delete or the transaction throws, so later calls can borrow it again.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, value);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<EntitySimpleWallpaper>> fetchAllWallpapers() {
    // One query object serves each returned LiveData and is reused by every re-run of the
    // Callable. It is given back only from finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wallpapers_table", 0);
    // Room re-runs the Callable whenever wallpapers_table is invalidated while the LiveData has
    // active observers. The false argument means the query opens no transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"wallpapers_table"}, false, new Callable<List<EntitySimpleWallpaper>>() {
      @Override
      public List<EntitySimpleWallpaper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list, never null.
          final List<EntitySimpleWallpaper> _result = new ArrayList<EntitySimpleWallpaper>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object fetchWallpaperByResourceId(final int wallpaperRes,
      final Continuation<? super EntitySimpleWallpaper> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wallpapers_table WHERE wallpaperRes = ?", 1);
    _statement.bindLong(1, wallpaperRes);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A one-shot read with no transaction (the false argument). Cancelling the calling coroutine
    // cancels the running query through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntitySimpleWallpaper>() {
      @Override
      public EntitySimpleWallpaper call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Null when no row has this resource id; with several, the first one is returned.
          return _cursor.moveToFirst() ? readRow(_cursor) : null;
        } finally {
          _cursor.close();
          // The query is released right after its single use, and being in finally, it is freed
          // even when reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Columns are found by name, so the column order of SELECT * does not matter, and a missing
   * column throws IllegalArgumentException. Values are passed in the constructor order id,
   * wallpaperId, wallpaperRes.
   */
  private static EntitySimpleWallpaper readRow(Cursor _cursor) {
    return new EntitySimpleWallpaper(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperRes")));
  }
}
