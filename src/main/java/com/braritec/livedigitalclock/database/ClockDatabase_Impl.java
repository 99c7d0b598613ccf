/*
 * Concrete Room database covering wallpapers_table and alarms_table. createOpenHelper wraps the
 * schema delegate in a RoomOpenHelper and builds the SQLite helper through the configured factory;
 * the delegate then reaches this object's callbacks, database field and invalidation tracker
 * through the static accessors. Each DAO is created lazily once and shared. clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package com.braritec.livedigitalclock.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.braritec.livedigitalclock.database.dao.DaoAlarms;
import com.braritec.livedigitalclock.database.dao.DaoAlarms_Impl;
import com.braritec.livedigitalclock.database.dao.DaoSimpleWallpaper;
import com.braritec.livedigitalclock.database.dao.DaoSimpleWallpaper_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClockDatabase_Impl extends ClockDatabase {
    /**
     * volatile lets the unlocked first check in the getters see an instance published by another
     * thread.
     */
    public volatile DaoSimpleWallpaper_Impl simpleWallpaperDao;
    public volatile DaoAlarms_Impl alarmsDao;

    // Accessors for the open helper delegate, which lives outside this class
    public static List getCallbacksOnDrop(ClockDatabase_Impl impl) {
        // All three callback accessors return the same mCallbacks list.
        return impl.mCallbacks;
    }

    public static List getCallbacksOnCreate(ClockDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ClockDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Called from the delegate's onOpen before the invalidation tracker starts.
        impl.mDatabase = mDatabase;
    }

    public static void initInvalidationTracker(ClockDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    public static List getCallbacksOnOpen(ClockDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if a
            // statement throws, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `wallpapers_table`");
            writableDatabase.execSQL("DELETE FROM `alarms_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls back.
            super.endTransaction();
            // Forces a full WAL checkpoint; the cursor is closed at once because only the side
            // effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is open; VACUUM rebuilds the file to give back freed pages.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps; observers hear of changes to the two named tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "wallpapers_table", "alarms_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash must match the one createAllTables writes to room_master_table; the
        // second is a legacy hash Room also accepts.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new ClockDatabase_Impl$1(this), "92419c736b745247f3d86fa06903e53a", "95a13026da7356b9e3ebf7b5f149ead7");
        // The RoomOpenHelper is the SQLite callback, so create, upgrade and open events reach the
        // delegate.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared; a new empty list is returned on each call.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(DaoSimpleWallpaper.class, Collections.<Class<?>>emptyList());
        hashMap.put(DaoAlarms.class, Collections.<Class<?>>emptyList());
        return hashMap;
    }

    @Override
    public final DaoAlarms alarmDao() {
        // Fast path without locking once the DAO exists.
        if (alarmsDao != null) {
            return alarmsDao;
        }
        DaoAlarms_Impl alarmsDao;
        synchronized (this) {
            // Rechecked under the lock so two threads racing past the first check still create a
            // single instance.
            if (this.alarmsDao == null) {
                this.alarmsDao = new DaoAlarms_Impl(this);
            }
            // Read into a local so the return does not read the volatile field again.
            alarmsDao = this.alarmsDao;
        }
        return alarmsDao;
    }

    @Override
    public final DaoSimpleWallpaper wallpaperDao() {
        // Same double-checked pattern as alarmDao.
        if (simpleWallpaperDao != null) {
            return simpleWallpaperDao;
        }
        DaoSimpleWallpaper_Impl simpleWallpaperDao;
        synchronized (this) {
            if (this.simpleWallpaperDao == null) {
                this.simpleWallpaperDao = new DaoSimpleWallpaper_Impl(this);
            }
            simpleWallpaperDao = this.simpleWallpaperDao;
        }
        return simpleWallpaperDao;
    }
}
