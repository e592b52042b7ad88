package com.belroro.repositories.source.database.rk

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.belroro.repositories.source.database.rk.dao.KeyValueDao_Impl
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RkDatabase_Impl : RkDatabase() {
  /**
   * The DAO is built on first use, then reused for this database instance.
   */
  private val _keyValueDao: Lazy<KeyValueDao> = lazy {
    KeyValueDao_Impl(this)
  }


  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 2 must equal the @Database version. The first hash below must match the one
    // written into room_master_table, or opening fails.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps a repeated run harmless. key is the sole primary-key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalystLocalStorage` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one identity-hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e868d125b6587fa2710e61c7976bd3c')")
      }

      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        // This drops every stored key-value pair and copies nothing out first.
        _db.execSQL("DROP TABLE IF EXISTS `catalystLocalStorage`")
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // The database is stored before the tracker and the callbacks run, so they already see it.
        this@RkDatabase_Impl.mDatabase = _db
        this@RkDatabase_Impl.internalInitInvalidationTracker(_db)
        val _callbacks = this@RkDatabase_Impl.mCallbacks
        // A null mCallbacks means no callbacks run.
        if (_callbacks != null) {
          for (_callback in _callbacks as List<RoomDatabase.Callback>) {
            _callback.onOpen(_db)
          }
        }
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(_db)
      }

      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The expected columns mirror the CREATE TABLE above. A difference in type, nullability or
        // key makes validation fail.
        val _columnsCatalystLocalStorage: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsCatalystLocalStorage.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCatalystLocalStorage.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCatalystLocalStorage: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCatalystLocalStorage: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCatalystLocalStorage: TableInfo = TableInfo("catalystLocalStorage", _columnsCatalystLocalStorage, _foreignKeysCatalystLocalStorage, _indicesCatalystLocalStorage)
        val _existingCatalystLocalStorage: TableInfo = TableInfo.read(_db, "catalystLocalStorage")
        // A mismatch returns false with both table descriptions in the message rather than
        // throwing here.
        if (!_infoCatalystLocalStorage.equals(_existingCatalystLocalStorage)) {
          return RoomOpenHelper.ValidationResult(false,
            "catalystLocalStorage(com.belroro.repositories.source.database.rk.KeyValue).\n Expected:\n" +
              _infoCatalystLocalStorage + "\n Found:\n" + _existingCatalystLocalStorage)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "0e868d125b6587fa2710e61c7976bd3c", "3180f575073634661d11ba79e525a661")
    val _builder: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _builder.name(config.name)
    _builder.callback(_openCallback)
    val _OpenHelper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_builder.build())
    return _OpenHelper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only catalystLocalStorage is tracked, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "catalystLocalStorage")
  }

  /**
   * There are no automatic migrations, so version changes depend on manual ones such as
   * RK_MIGRATION_1_2.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>, MutableList<Class<*>>>()
    // KeyValueDao declares no type converters.
    _typeConvertersMap.put(KeyValueDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db = super.getOpenHelper().writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `catalystLocalStorage`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getKeyValueDao(): KeyValueDao = _keyValueDao.value
}
