/*
 * Implements the analytics Room database for the single analytics table. It builds the DAO lazily,
 * and its open delegate hands control back to start the invalidation tracker. It declares no
 * auto-migrations, spec classes or type converters, so each of those methods returns a new empty
 * collection. Callers reach the data only through analyticsDao.
 */
package ru.obverix.database.analytics.internal

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import com.belroro.database.analytics.api.AnalyticsDao
import com.belroro.database.analytics.api.AnalyticsDao_Impl
import androidx.room.RoomOpenDelegateMarker
import com.belroro.database.analytics.internal.AnalyticsOpenDelegate

public class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * The DAO is built on the first call to analyticsDao and then reused, and it is given this
   * database instance.
   */
  private val _analyticsDao: Lazy<AnalyticsDao> = lazy {
    AnalyticsDao_Impl(this)
  }

  /**
   * Whatever the delegate passes to its callback goes to internalInitInvalidationTracker, which
   * ties tracker setup to the open step.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker =
    AnalyticsOpenDelegate { internalInitInvalidationTracker(it) }

  override fun clearAllTables() {
    // Only the analytics table is named, matching the single table the tracker watches.
    super.performClear(false, "analytics")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Both maps stay empty, so no shadow tables or views are tracked alongside analytics.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics")
  }

  /**
   * The given specs are ignored because no auto-migrations exist.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
        LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
        LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // The DAO needs no type converters
    _typeConvertersMap.put(AnalyticsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun analyticsDao(): AnalyticsDao = _analyticsDao.value
}
