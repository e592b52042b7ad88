/*
 * Room implementation of RkDatabase that creates, validates and clears the single
 * catalystLocalStorage table and hands out its DAO. Room uses the delegate from createOpenDelegate
 * when opening the file: new databases go through createAllTables, upgrades go through the
 * migration hooks, and onValidateSchema compares the live table with the expected column layout.
 * onOpen then starts invalidation tracking. The DAO is built lazily on first request and reused,
 * sharing this database instance.
 */
package com.belroro.repositories.source.database.rk

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.belroro.repositories.source.database.rk.dao.KeyValueDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class RkDatabase_Impl : RkDatabase() {
  /**
   * Built once on the first getKeyValueDao call and reused afterwards; passing this ties the DAO
   * to this database.
   */
  private val _keyValueDao: Lazy<KeyValueDao> = lazy {
    KeyValueDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 2 must equal the @Database version. The first hash below must match the one
    // written into room_master_table, or opening fails.
    val _openDelegate: RoomOpenDelegateMarker = object : RoomOpenDelegate(2,
        "0e868d125b6587fa2710e61c7976bd3c", "31d414240dfc26ae0c92a0afe95469ac") {
      // This schema must match the table built by RK_MIGRATION_1_2, or fresh and migrated
      // databases would differ and fail validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `catalystLocalStorage` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash in the row with id 42, which Room reads back on later opens to
        // detect schema changes.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e868d125b6587fa2710e61c7976bd3c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `catalystLocalStorage`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts invalidation tracking on the opened connection so observers of catalystLocalStorage
      // learn about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        this@RkDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Removes any FTS sync triggers before migrations run; this schema defines no FTS table, so
      // normally none exist.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected table info and compares it with what TableInfo.read finds in the file;
      // both columns are TEXT NOT NULL and key is primary key position 1.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCatalystLocalStorage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCatalystLocalStorage.put("key", TableInfo.Column(
            name = "key", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 1,
            defaultValue = null))
        _columnsCatalystLocalStorage.put("value", TableInfo.Column(
            name = "value", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = null))
        val _foreignKeysCatalystLocalStorage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCatalystLocalStorage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCatalystLocalStorage: TableInfo = TableInfo("catalystLocalStorage",
            _columnsCatalystLocalStorage, _foreignKeysCatalystLocalStorage, _indicesCatalystLocalStorage)
        val _existingCatalystLocalStorage: TableInfo = TableInfo.read(connection, "catalystLocalStorage")
        // Any difference, for example value being nullable in the file, yields a failed result
        // whose message lists the expected and found layouts, and the open fails.
        if (!_infoCatalystLocalStorage.equals(_existingCatalystLocalStorage)) {
          return RoomOpenDelegate.ValidationResult(false,
            "catalystLocalStorage(com.belroro.repositories.source.database.rk.KeyValue).\n Expected:\n" +
              _infoCatalystLocalStorage + "\n Found:\n" + _existingCatalystLocalStorage)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun clearAllTables() {
    super.performClear(false, "catalystLocalStorage")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables or views exist, so both maps stay empty and only catalystLocalStorage
    // is tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "catalystLocalStorage")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are declared; upgrades from version 1 depend on the manual
    // RK_MIGRATION_1_2.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return __autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val __daoMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO needs no type converters, since both columns are plain strings.
    __daoMap.put(KeyValueDao::class, emptyList())
    return __daoMap
  }

  override fun getKeyValueDao(): KeyValueDao = _keyValueDao.value
}
