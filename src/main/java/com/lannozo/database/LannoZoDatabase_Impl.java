/*
 * Room database implementation backed by a single table, countryData. The table is keyed by code
 * and has four non-null text columns. createOpenHelper supplies the callbacks that create, drop
 * and validate this schema at version 1. Every SQL statement goes through SQLiteInstrumentation
 * when the handle is a platform SQLiteDatabase, and through execSQL directly otherwise. The
 * invalidation tracker watches countryData, clearAllTables empties it, and loginCountryDao lazily
 * creates one shared DAO.
 */
package com.lannozo.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.lannozo.login.LoginCountryDao;
import com.lannozo.login.LoginCountryDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LannoZoDatabase_Impl extends LannoZoDatabase {
  // volatile, so the double-checked creation in loginCountryDao shows other threads a fully built
  // DAO.
  private volatile LoginCountryDao _loginCountryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 in Delegate(1) is the schema version. The two strings after the delegate are the
    // hashes RoomOpenHelper compares with the row stored in room_master_table to detect schema
    // changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // The cast through Object allows the instanceof check. Platform databases take the
        // instrumented path, and any other handle runs the SQL itself.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `countryData` (`code` TEXT NOT NULL, `phone_code` TEXT NOT NULL, `flag_url` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        } else {
          SQLiteInstrumentation.execSQL(
        (SQLiteDatabase) (Object) _db,
          "CREATE TABLE IF NOT EXISTS `countryData` (`code` TEXT NOT NULL, `phone_code` TEXT NOT NULL, `flag_url` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        }
        // room_master_table keeps the schema's identity hash so later opens can check it.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(
        (SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // This hash must equal the first string passed to RoomOpenHelper; changing one without
          // the other makes the identity check fail.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66a6961d1d65f72363eb5aaffba06db0')");
        } else {
          SQLiteInstrumentation.execSQL(
        (SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66a6961d1d65f72363eb5aaffba06db0')");
        }
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `countryData`");
        } else {
          SQLiteInstrumentation.execSQL(
        (SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `countryData`");
        }
        // mCallbacks is null when no callbacks were registered. Otherwise each registered callback
        // is told about the destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker and the callbacks run, so both can
        // use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Uses Room's helper to remove full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected columns: code has primary-key position 1, and the other three have 0, meaning
        // they are not part of the key. All four are TEXT and marked not null.
        final HashMap<String, TableInfo.Column> _columnsCountryData = new HashMap<String, TableInfo.Column>(4);
        _columnsCountryData.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryData.put("phone_code", new TableInfo.Column("phone_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryData.put("flag_url", new TableInfo.Column("flag_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryData = new TableInfo("countryData", _columnsCountryData, _foreignKeysCountryData, _indicesCountryData);
        final TableInfo _existingCountryData = TableInfo.read(_db, "countryData");
        // Compares the expected layout with what the database actually has. On a mismatch it
        // returns a failure that prints both, so a missing flag_url column would show up under
        // Found.
        if (! _infoCountryData.equals(_existingCountryData)) {
          return new RoomOpenHelper.ValidationResult(false, "countryData(com.lannozo.login.CountryData).\n"
                  + " Expected:\n" + _infoCountryData + "\n"
                  + " Found:\n" + _existingCountryData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "66a6961d1d65f72363eb5aaffba06db0", "3485c0219463ea10b571d29bfb1ece7b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the file named configuration.name with the callback
    // built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views; only countryData is tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "countryData");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction and is committed only if setTransactionSuccessful is
      // reached.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `countryData`");
      } else {
        SQLiteInstrumentation.execSQL(
            (SQLiteDatabase) (Object) _db, "DELETE FROM `countryData`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log so the deletions reach the main file before VACUUM, and
      // closes the cursor immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL(
              (SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the type converters its implementation declares as required.
    _typeConvertersMap.put(LoginCountryDao.class, LoginCountryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set and the migration list below are both
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public LoginCountryDao loginCountryDao() {
    // The fast path skips the lock. The synchronized recheck ensures only one LoginCountryDao_Impl
    // is ever created.
    if (_loginCountryDao != null) {
      return _loginCountryDao;
    } else {
      synchronized(this) {
        if(_loginCountryDao == null) {
          _loginCountryDao = new LoginCountryDao_Impl(this);
        }
        return _loginCountryDao;
      }
    }
  }
}
