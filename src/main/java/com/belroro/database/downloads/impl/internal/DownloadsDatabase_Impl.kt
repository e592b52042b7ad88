/*
 * Supplies the concrete downloads database. It builds each DAO on demand, gives Room an open
 * delegate, and names the tables that the invalidation tracker watches and that clearing empties.
 * Each of the four DAO implementations receives this database instance, so their queries run
 * against it. The same three table names appear in createInvalidationTracker and clearAllTables,
 * so a table added to one needs adding to the other. No type converters or automatic migrations
 * are declared.
 */
package com.belroro.database.downloads.impl.internal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao as DownloadVideoDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao_Impl as DownloadVideoDao_Impl
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao as VideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao_Impl as VideoProgressDao_Impl
import com.belroro.repositories.source.database.app.dao.DownloadsDao as DownloadDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao_Impl as DownloadDao_Impl
import kotlin.reflect.KClass

import valvovia.DatabaseOpenDelegate

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class DownloadsDatabase_Impl : DownloadsDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to downloadDao() still create
   * one implementation, which is reused afterwards. The same holds for the three fields below.
   */
  private val _downloadDao: Lazy<DownloadDao> = lazy {
    DownloadDao_Impl(this)
  }

  private val _downloadVideoItemDao: Lazy<DownloadVideoDao> = lazy {
    DownloadVideoDao_Impl(this)
  }

  private val _videoProgressDao: Lazy<VideoProgressDao> = lazy {
    VideoProgressDao_Impl(this)
  }

  private val _downloadHistoryDao: Lazy<DownloadSizeUpdater> = lazy {
    DownloadSizeUpdater_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The delegate is given a callback that passes its argument on to
    // internalInitInvalidationTracker. DatabaseOpenDelegate decides when that callback runs.
    val _openDelegate: RoomOpenDelegateMarker = DatabaseOpenDelegate { internalInitInvalidationTracker(it) }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // The empty maps mean no shadow tables and no views, so observers are notified only of changes
    // to these three tables.
    return InvalidationTracker(this, shadowTablesMap, _viewTables, "download", "download_video_item",
        "video_progress")
  }

  override fun clearAllTables() {
    super.performClear(true, "download", "download_video_item", "video_progress")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Each DAO maps to an empty list, so none of them declares a required type converter.
    _typeConvertersMap.put(DownloadDao::class, emptyList())
    _typeConvertersMap.put(DownloadVideoDao::class, emptyList())
    _typeConvertersMap.put(VideoProgressDao::class, emptyList())
    _typeConvertersMap.put(DownloadSizeUpdater::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun downloadVideoItemDao(): DownloadVideoDao = _downloadVideoItemDao.value

  public override fun videoProgressDao(): VideoProgressDao = _videoProgressDao.value

  public override fun downloadDao(): DownloadDao = _downloadDao.value

  public override fun downloadHistoryDao(): DownloadSizeUpdater = _downloadHistoryDao.value

  public companion object {
    const val version: Int = 0
  }
}
