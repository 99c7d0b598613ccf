/*
 * Tells Room's open helper how to create, drop, open and check the schema for version 3 of the
 * clock database, which holds a wallpapers table and an alarms table. On open it hands the live
 * SQLiteDatabase to the owning ClockDatabase_Impl, starts its invalidation tracking and then runs
 * the registered open callbacks. Validation builds the expected column layout of each table and
 * compares it with what TableInfo.read finds in the file, stopping at the first table that
 * differs. The create SQL, the validation layouts and the entity classes named in the error
 * messages must stay in step.
 */
package com.braritec.livedigitalclock.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Built by ClockDatabase_Impl.createOpenHelper and handed to RoomOpenHelper, which calls back into
 * it while the database file is opened.
 */
class ClockDatabase_Impl$1 extends RoomOpenHelper.Delegate {
    /**
     * The database object whose callbacks, database field and invalidation tracker are reached
     * through its static accessors.
     */
    public final ClockDatabase_Impl database;

    public ClockDatabase_Impl$1(ClockDatabase_Impl clockDatabase_Impl) {
        // Room compares this schema version with the one stored in the file to decide whether
        // migration is needed.
        super(3);
        this.database = clockDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS lets the statement run against a file that already has the table without
        // failing.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wallpapers_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallpaperId` INTEGER NOT NULL, `wallpaperRes` INTEGER NOT NULL)");
        // Every column is NOT NULL, and the column names and types must match the thirteen entries
        // built in onValidateSchema or opening fails validation.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `alarms_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarmIdList` TEXT NOT NULL, `description` TEXT NOT NULL, `alarmHour` INTEGER NOT NULL, `alarmMinute` INTEGER NOT NULL, `alarmSecond` INTEGER NOT NULL, `alarmAMPM` INTEGER NOT NULL, `daysOfWeek` TEXT NOT NULL, `vibrationEnabled` INTEGER NOT NULL, `alarmState` INTEGER NOT NULL, `alarmRingOnce` INTEGER NOT NULL, `alarmRingtoneResId` INTEGER NOT NULL, `mission` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, so repeated creation rewrites the
        // hash instead of adding rows; the hash must equal the first one passed to RoomOpenHelper
        // in createOpenHelper.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92419c736b745247f3d86fa06903e53a')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wallpapers_table`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `alarms_table`");
        // The list can be null, so each callback loop in this class is guarded.
        List list = ClockDatabase_Impl.getCallbacksOnDrop(database);
        if (list != null) {
            Iterator it = list.iterator();
            // Each callback hears of the destructive migration after both tables are gone.
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Room calls this after createAllTables, so onCreate callbacks see both tables already
        // present.
        List list = ClockDatabase_Impl.getCallbacksOnCreate(database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        ClockDatabase_Impl clockDatabase_Impl = database;
        // The database is stored before the tracker starts and before callbacks run, so work done
        // from an open callback finds it set.
        ClockDatabase_Impl.setDatabase(clockDatabase_Impl, supportSQLiteDatabase);
        ClockDatabase_Impl.initInvalidationTracker(clockDatabase_Impl, supportSQLiteDatabase);
        List list = ClockDatabase_Impl.getCallbacksOnOpen(clockDatabase_Impl);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Nothing needs restoring after migration.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes any full-text-search sync triggers before migrations run; this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Capacity 3 fits the three columns; the Column arguments give name, declared type,
        // not-null flag, position in the primary key (1 for id, 0 elsewhere) and default value
        // (null for none).
        HashMap hashMap = new HashMap(3);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("wallpaperId", new TableInfo.Column("wallpaperId", "INTEGER", true, 0, null, 1));
        hashMap.put("wallpaperRes", new TableInfo.Column("wallpaperRes", "INTEGER", true, 0, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected, so an extra index
        // in the file makes the comparison fail.
        TableInfo tableInfo = new TableInfo("wallpapers_table", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "wallpapers_table");
        // TableInfo equality compares the table name, columns, foreign keys and indices.
        if (!tableInfo.equals(read)) {
            // The failed result carries both layouts so the mismatch can be read; RoomOpenHelper
            // turns it into an exception during open.
            return new RoomOpenHelper.ValidationResult(false, "wallpapers_table(com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // Capacity 13 fits the thirteen alarm columns; id is again the only primary-key column.
        HashMap hashMap2 = new HashMap(13);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("alarmIdList", new TableInfo.Column("alarmIdList", "TEXT", true, 0, null, 1));
        hashMap2.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap2.put("alarmHour", new TableInfo.Column("alarmHour", "INTEGER", true, 0, null, 1));
        hashMap2.put("alarmMinute", new TableInfo.Column("alarmMinute", "INTEGER", true, 0, null, 1));
        hashMap2.put("alarmSecond", new TableInfo.Column("alarmSecond", "INTEGER", true, 0, null, 1));
        hashMap2.put("alarmAMPM", new TableInfo.Column("alarmAMPM", "INTEGER", true, 0, null, 1));
        hashMap2.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "TEXT", true, 0, null, 1));
        hashMap2.put("vibrationEnabled", new TableInfo.Column("vibrationEnabled", "INTEGER", true, 0, null, 1));
        hashMap2.put("alarmState", new TableInfo.Column("alarmState", "INTEGER", true, 0, null, 1));
        hashMap2.put("alarmRingOnce", new TableInfo.Column("alarmRingOnce", "INTEGER", true, 0, null, 1));
        hashMap2.put("alarmRingtoneResId", new TableInfo.Column("alarmRingtoneResId", "INTEGER", true, 0, null, 1));
        hashMap2.put("mission", new TableInfo.Column("mission", "TEXT", true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("alarms_table", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "alarms_table");
        // Reached only after wallpapers_table matched, so a failure names just the first table
        // that differs.
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "alarms_table(com.braritec.livedigitalclock.database.entity.EntityAlarm).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        // Both tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
