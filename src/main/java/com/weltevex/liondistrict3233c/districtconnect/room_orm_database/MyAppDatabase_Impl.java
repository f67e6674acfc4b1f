/*
 * Implements the notification database on Room's open helper. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the single PledgeDataItem
 * table. createInvalidationTracker registers that table so observers learn of writes, and
 * clearAllTables empties it. Room calls createOpenHelper and createInvalidationTracker while it
 * builds the database, and onOpen later starts the tracker on the live connection. The table is
 * described in three places: the CREATE statement, onValidateSchema and MyDaoPledge_Impl's
 * binding. All three have to agree with the DataItem entity.
 */
package com.weltevex.liondistrict3233c.districtconnect.room_orm_database;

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

/**
 * Concrete database behind myDaoPledge, in the form Room generates. The DAO is built lazily, at
 * most once per database instance.
 */
public final class MyAppDatabase_Impl extends MyAppDatabase {
  /**
   * volatile, so the unlocked first read in the accessor sees a fully constructed DAO published by
   * another thread.
   */
  public volatile MyDaoPledge _myDaoPledge;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version and must match the @Database version. The first hash
    // string after the delegate must equal the value inserted into room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pledgeId is the rowid alias with AUTOINCREMENT, so SQLite does not reuse the ids of
        // deleted rows. isView is NOT NULL to match the 0 or 1 that the DAO always binds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PledgeDataItem` (`isActive` TEXT, `pledgeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pledgeTitle` TEXT, `pledgeDescription` TEXT, `pledgeDate` TEXT, `isView` INTEGER NOT NULL, `pledgeIsRead` TEXT)");
        // This unique index is listed again in onValidateSchema. Changing it in one place only
        // makes validation fail on a newly created file.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PledgeDataItem_pledgeId` ON `PledgeDataItem` (`pledgeId`)");
        // Room stores the schema identity hash here and compares it on each open with the hash
        // passed to the helper below, so a schema change without a version change is detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e8aded9c7876d78bf3e6d3cc8c1a763')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to destructive migration. The rows are lost, and each
        // registered callback is told after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `PledgeDataItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables. It only forwards to the
        // registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for RoomDatabase's own transactions. Invalidation tracking is
        // prepared before any user callback sees the database.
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
        // Removes full-text-search sync triggers before a migration runs. The call changes nothing
        // unless such triggers exist.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because this schema has no full-text-search tables whose triggers would need
      // restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the table on disk against the expected columns, types, nullability, primary-key
      // position and index, and returns both descriptions on a mismatch.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, type, notNull and primary-key position. For example,
        // pledgeId is "INTEGER", true, 1, so it is the first and only key column, and position 0
        // on the other columns means they are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPledgeDataItem = new HashMap<String, TableInfo.Column>(7);
        _columnsPledgeDataItem.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeId", new TableInfo.Column("pledgeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeTitle", new TableInfo.Column("pledgeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeDescription", new TableInfo.Column("pledgeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeDate", new TableInfo.Column("pledgeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("isView", new TableInfo.Column("isView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPledgeDataItem.put("pledgeIsRead", new TableInfo.Column("pledgeIsRead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Left empty because the table has no foreign keys, and the on-disk description must also
        // show none for equals to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPledgeDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPledgeDataItem = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique, matching the CREATE UNIQUE INDEX above.
        _indicesPledgeDataItem.add(new TableInfo.Index("index_PledgeDataItem_pledgeId", true, Arrays.asList("pledgeId")));
        final TableInfo _infoPledgeDataItem = new TableInfo("PledgeDataItem", _columnsPledgeDataItem, _foreignKeysPledgeDataItem, _indicesPledgeDataItem);
        // Reads the columns, keys and indexes actually present in the file, so they can be
        // compared with the expected description.
        final TableInfo _existingPledgeDataItem = TableInfo.read(_db, "PledgeDataItem");
        if (! _infoPledgeDataItem.equals(_existingPledgeDataItem)) {
          // Room turns a false result into an exception while opening, and the exception carries
          // this expected-versus-found text.
          return new RoomOpenHelper.ValidationResult(false, "PledgeDataItem(com.weltevex.liondistrict3233c.districtconnect.model.AllPledge.DataItem).\n"
                  + " Expected:\n" + _infoPledgeDataItem + "\n"
                  + " Found:\n" + _existingPledgeDataItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e8aded9c7876d78bf3e6d3cc8c1a763", "a0f313b0b6abc1deeda5a75a2fcb9d01");
    // Uses the name given to the database builder; a null name would make the database in-memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no full-text shadow tables or views. The last argument
    // lists the tables that observers may watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PledgeDataItem");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PledgeDataItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the write-ahead log is folded into the main file
      // before VACUUM reclaims its space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MyDaoPledge myDaoPledge() {
    // Fast path with no locking once the DAO exists.
    if (_myDaoPledge != null) {
      return _myDaoPledge;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check build only
        // one DAO.
        if(_myDaoPledge == null) {
          _myDaoPledge = new MyDaoPledge_Impl(this);
        }
        return _myDaoPledge;
      }
    }
  }
}
