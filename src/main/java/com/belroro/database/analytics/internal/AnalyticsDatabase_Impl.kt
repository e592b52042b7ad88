package com.belroro.database.analytics.internal

import kotlin.reflect.KClass
import valvovia.AnalyticsDao
import valvovia.AnalyticsDao_Impl
import valvovia.AnalyticsOpenDelegate
import valvovia.InvalidationTracker
import valvovia.RoomOpenDelegate

internal class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * Built on first access and then reused; Kotlin's default lazy is synchronized, so concurrent
   * callers share one DAO.
   */
  private val _analyticsDao: Lazy<AnalyticsDao> = lazy {
    AnalyticsDao_Impl(this)
  }

  /**
   * No auto-migrations are declared, so each call returns a new empty list.
   */
  override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = ArrayList()
    return _autoMigrations
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
    // Only the analytics table is tracked, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics")
  }

  override fun createOpenDelegate(): RoomOpenDelegate = AnalyticsOpenDelegate(this)

  override fun getRequiredAutoMigrationSpecClasses(): Set<*> {
    val _autoMigrationSpecsSet: MutableSet<Any> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // AnalyticsDao needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(AnalyticsDao::class, emptyList())
    return _typeConvertersMap
  }

  override val analyticsDao: AnalyticsDao
    get() = _analyticsDao.value
}
