/*
 * Implements the Room database at schema version 1 with two tables, region_info and image_status.
 * Room calls createOpenHelper to create the tables on first open and to check the stored schema
 * hash on later opens. Each of the two DAO getters builds its DAO lazily, once per database
 * instance, passing this database to it. clearAllTables empties both tables in one transaction and
 * then checkpoints and compacts the file.
 */
package com.zennevex.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.ImageStatusDao;
import app.db.dao.ImageStatusDaoImpl;
import app.db.dao.RegionInfoDao;
import app.db.dao.RegionInfoDaoImpl;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile RegionInfoDao _regionInfoDaoImpl;

  public volatile ImageStatusDao _imageStatusDaoImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the two hash strings let Room detect when the schema in the file differs from
    // this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `region_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT, `regionId` TEXT, `color` TEXT, `number` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT, `path` TEXT, `status` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash that Room compares against on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5d648f92dbef0eee7e1a6c2a347842aa\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room drops the tables, as in the destructive fallback migration.
        _db.execSQL("DROP TABLE IF EXISTS `region_info`");
        _db.execSQL("DROP TABLE IF EXISTS `image_status`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
      }
    }, "5d648f92dbef0eee7e1a6c2a347842aa", "9fbffa21032a26da9948f36aaa38727c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists both tables, so observers are notified when either of them changes.
    return new InvalidationTracker(this, "region_info","image_status");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `region_info`");
      _db.execSQL("DELETE FROM `image_status`");
      super.setTransactionSuccessful();
    } finally {
      // Because endTransaction runs in finally, the deletes roll back if setTransactionSuccessful
      // was not reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ImageStatusDao imageStatusDao() {
    // This is the unlocked fast path: the volatile field makes a DAO built on another thread
    // visible, and the recheck under the lock keeps it to one instance.
    if (_imageStatusDaoImpl != null) {
      return _imageStatusDaoImpl;
    } else {
      synchronized(this) {
        if(_imageStatusDaoImpl == null) {
          _imageStatusDaoImpl = new ImageStatusDaoImpl(this);
        }
        return _imageStatusDaoImpl;
      }
    }
  }

  @Override
  public RegionInfoDao regionInfoDao() {
    // Uses the same lazy, locked construction as imageStatusDao.
    if (_regionInfoDaoImpl != null) {
      return _regionInfoDaoImpl;
    } else {
      synchronized(this) {
        if(_regionInfoDaoImpl == null) {
          _regionInfoDaoImpl = new RegionInfoDaoImpl(this);
        }
        return _regionInfoDaoImpl;
      }
    }
  }
}
