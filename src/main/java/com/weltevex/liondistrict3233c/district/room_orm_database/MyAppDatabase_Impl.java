/*
 * Room's concrete database. createOpenHelper builds a RoomOpenHelper delegate that creates the
 * four tables, checks their shape against the entities on open, and passes lifecycle events on to
 * the registered callbacks. createInvalidationTracker lists the same four tables so observers hear
 * about writes, and clearAllTables empties them in one transaction. Each DAO getter builds its
 * implementation once, on first use, and caches it in a volatile field for later callers. Table
 * names must match across createAllTables, dropAllTables, onValidateSchema, the tracker and
 * clearAllTables.
 */
package com.weltevex.liondistrict3233c.district.room_orm_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyAppDatabase_Impl extends MyAppDatabase {
  /**
   * Each DAO field starts null and is set at most once inside a synchronized block. Because it is
   * volatile, the getter's unlocked first read sees an instance that another thread wrote.
   */
  public volatile MyDaoLanguage _myDaoLanguage;

  public volatile MyDaoPledge _myDaoPledge;

  public volatile MyDaoResource _myDaoResource;

  public volatile MyDaoSchedules _myDaoSchedules;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1. RoomOpenHelper compares it with the version on disk to
    // choose between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The IF NOT EXISTS clauses mean that running these statements on a file that already has
        // the tables does no harm.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageDataItem` (`flagsalutationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flagsalutationLang` TEXT, `flagsalutationDesc` TEXT, `isView` INTEGER NOT NULL)");
        // Each table also gets a unique index on its own primary key column. That index must also
        // appear in onValidateSchema's expected indices, or validation fails.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LanguageDataItem_flagsalutationId` ON `LanguageDataItem` (`flagsalutationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PledgeDataItem` (`isActive` TEXT, `pledgeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pledgeTitle` TEXT, `pledgeDescription` TEXT, `isView` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PledgeDataItem_pledgeId` ON `PledgeDataItem` (`pledgeId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResourcesDataItem` (`isActive` TEXT, `resourceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resourceLink` TEXT, `resourceTitle` TEXT, `isView` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ResourcesDataItem_resourceId` ON `ResourcesDataItem` (`resourceId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allschedules` (`schId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schFrom` TEXT, `schTo` TEXT, `schDesc` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_allschedules_schId` ON `allschedules` (`schId`)");
        // Stores the schema identity hash in a single fixed row. On later opens RoomOpenHelper
        // reads it back and compares it with the hashes passed below, to detect a file whose
        // schema does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6269024a784177ae9d1690eab9c7ce4a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LanguageDataItem`");
        _db.execSQL("DROP TABLE IF EXISTS `PledgeDataItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ResourcesDataItem`");
        _db.execSQL("DROP TABLE IF EXISTS `allschedules`");
        // mCallbacks may be null, so each callback loop in this delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker is set up on it, and user callbacks
        // run last, so they see a fully prepared database.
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
        // Removes the triggers Room installs for FTS tables before a migration runs. No FTS entity
        // is declared in this database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLanguageDataItem = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type, notNull, primary-key position (1 for the key, 0
        // otherwise), default value and origin. For example, isView is INTEGER, not null, at
        // position 0.
        _columnsLanguageDataItem.put("flagsalutationId", new TableInfo.Column("flagsalutationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDataItem.put("flagsalutationLang", new TableInfo.Column("flagsalutationLang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDataItem.put("flagsalutationDesc", new TableInfo.Column("flagsalutationDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDataItem.put("isView", new TableInfo.Column("isView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageDataItem = new HashSet<TableInfo.Index>(1);
        _indicesLanguageDataItem.add(new TableInfo.Index("index_LanguageDataItem_flagsalutationId", true, Arrays.asList("flagsalutationId")));
        final TableInfo _infoLanguageDataItem = new TableInfo("LanguageDataItem", _columnsLanguageDataItem, _foreignKeysLanguageDataItem, _indicesLanguageDataItem);
        final TableInfo _existingLanguageDataItem = TableInfo.read(_db, "LanguageDataItem");
        // A false result carries the expected and found descriptions, which RoomOpenHelper turns
        // into an exception naming the entity class.
        if (! _infoLanguageDataItem.equals(_existingLanguageDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageDataItem(com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem).\n"
                  + " Expected:\n" + _infoLanguageDataItem + "\n"
                  + " Found:\n" + _existingLanguageDataItem);
        }
        final HashMap<String, TableInfo.Column> _columnsPledgeDataItem = new HashMap<String, TableInfo.Column>(5);
        _columnsPledgeDataItem.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeId", new TableInfo.Column("pledgeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeTitle", new TableInfo.Column("pledgeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeDescription", new TableInfo.Column("pledgeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("isView", new TableInfo.Column("isView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPledgeDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPledgeDataItem = new HashSet<TableInfo.Index>(1);
        _indicesPledgeDataItem.add(new TableInfo.Index("index_PledgeDataItem_pledgeId", true, Arrays.asList("pledgeId")));
        final TableInfo _infoPledgeDataItem = new TableInfo("PledgeDataItem", _columnsPledgeDataItem, _foreignKeysPledgeDataItem, _indicesPledgeDataItem);
        final TableInfo _existingPledgeDataItem = TableInfo.read(_db, "PledgeDataItem");
        if (! _infoPledgeDataItem.equals(_existingPledgeDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PledgeDataItem(com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem).\n"
                  + " Expected:\n" + _infoPledgeDataItem + "\n"
                  + " Found:\n" + _existingPledgeDataItem);
        }
        final HashMap<String, TableInfo.Column> _columnsResourcesDataItem = new HashMap<String, TableInfo.Column>(5);
        _columnsResourcesDataItem.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDataItem.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDataItem.put("resourceLink", new TableInfo.Column("resourceLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDataItem.put("resourceTitle", new TableInfo.Column("resourceTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDataItem.put("isView", new TableInfo.Column("isView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourcesDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourcesDataItem = new HashSet<TableInfo.Index>(1);
        _indicesResourcesDataItem.add(new TableInfo.Index("index_ResourcesDataItem_resourceId", true, Arrays.asList("resourceId")));
        final TableInfo _infoResourcesDataItem = new TableInfo("ResourcesDataItem", _columnsResourcesDataItem, _foreignKeysResourcesDataItem, _indicesResourcesDataItem);
        final TableInfo _existingResourcesDataItem = TableInfo.read(_db, "ResourcesDataItem");
        if (! _infoResourcesDataItem.equals(_existingResourcesDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ResourcesDataItem(com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem).\n"
                  + " Expected:\n" + _infoResourcesDataItem + "\n"
                  + " Found:\n" + _existingResourcesDataItem);
        }
        final HashMap<String, TableInfo.Column> _columnsAllschedules = new HashMap<String, TableInfo.Column>(4);
        _columnsAllschedules.put("schId", new TableInfo.Column("schId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllschedules.put("schFrom", new TableInfo.Column("schFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllschedules.put("schTo", new TableInfo.Column("schTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllschedules.put("schDesc", new TableInfo.Column("schDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllschedules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllschedules = new HashSet<TableInfo.Index>(1);
        _indicesAllschedules.add(new TableInfo.Index("index_allschedules_schId", true, Arrays.asList("schId")));
        final TableInfo _infoAllschedules = new TableInfo("allschedules", _columnsAllschedules, _foreignKeysAllschedules, _indicesAllschedules);
        final TableInfo _existingAllschedules = TableInfo.read(_db, "allschedules");
        if (! _infoAllschedules.equals(_existingAllschedules)) {
          return new RoomOpenHelper.ValidationResult(false, "allschedules(com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem).\n"
                  + " Expected:\n" + _infoAllschedules + "\n"
                  + " Found:\n" + _existingAllschedules);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6269024a784177ae9d1690eab9c7ce4a", "3184497074326ec7f3f4d93ffdf01939");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the actual helper, so the SQLite implementation can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The four names
    // passed must match the real table names exactly, including the lowercase allschedules.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageDataItem","PledgeDataItem","ResourcesDataItem","allschedules");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if one fails, none is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LanguageDataItem`");
      _db.execSQL("DELETE FROM `PledgeDataItem`");
      _db.execSQL("DELETE FROM `ResourcesDataItem`");
      _db.execSQL("DELETE FROM `allschedules`");
      // Success is marked only after every delete. endTransaction in the finally block then
      // commits, or rolls back if this line was not reached.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint so changes reach the main file before VACUUM. This also runs
      // after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MyDaoLanguage myDaoLanguage() {
    if (_myDaoLanguage != null) {
      return _myDaoLanguage;
    } else {
      synchronized(this) {
        if(_myDaoLanguage == null) {
          _myDaoLanguage = new MyDaoLanguage_Impl(this);
        }
        return _myDaoLanguage;
      }
    }
  }

  @Override
  public MyDaoPledge myDaoPledge() {
    if (_myDaoPledge != null) {
      return _myDaoPledge;
    } else {
      synchronized(this) {
        if(_myDaoPledge == null) {
          _myDaoPledge = new MyDaoPledge_Impl(this);
        }
        return _myDaoPledge;
      }
    }
  }

  @Override
  public MyDaoResource myDaoResource() {
    if (_myDaoResource != null) {
      return _myDaoResource;
    } else {
      synchronized(this) {
        if(_myDaoResource == null) {
          _myDaoResource = new MyDaoResource_Impl(this);
        }
        return _myDaoResource;
      }
    }
  }

  @Override
  public MyDaoSchedules myDaoSchedules() {
    if (_myDaoSchedules != null) {
      return _myDaoSchedules;
    } else {
      synchronized(this) {
        if(_myDaoSchedules == null) {
          _myDaoSchedules = new MyDaoSchedules_Impl(this);
        }
        return _myDaoSchedules;
      }
    }
  }
}
