/*
 * Concrete Room database behind AnalyticsDatabase, and it tracks only the analytics table. It
 * declares no auto-migrations, no auto-migration spec classes and no type converters for
 * AnalyticsDao. Opening goes through AnalyticsOpenDelegate, which passes the connection back to
 * set up the invalidation tracker.
 */
package com.belroro.database.analytics.internal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.belroro.database.analytics.api.AnalyticsDao
import com.belroro.database.analytics.api.AnalyticsDao_Impl
import kotlin.reflect.KClass

internal class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * Built on the first read of analyticsDao and reused after that; lazy synchronizes by default,
   * so concurrent first reads get one instance.
   */
  private val _analyticsDao: Lazy<AnalyticsDao> = lazy {
    AnalyticsDao_Impl(this)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
    // Only the analytics table is watched, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics")
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker =
    AnalyticsOpenDelegate { internalInitInvalidationTracker(it) }

  override fun clearAllTables() {
    // The false argument tells performClear there are no foreign keys, so it deletes the analytics
    // rows without switching foreign key checks.
    super.performClear(false, "analytics")
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(AnalyticsDao::class, emptyList())
    return _typeConvertersMap
  }

  override val analyticsDao: AnalyticsDao
    get() = _analyticsDao.value
}
