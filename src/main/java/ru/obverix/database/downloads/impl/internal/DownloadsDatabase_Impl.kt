/*
 * Backs DownloadsDatabase for Room. It tells Room which tables to watch for changes and which to
 * empty on clear, and supplies the open delegate that starts the invalidation tracker. It also
 * reports that no auto-migrations, migration specs or type converters are needed. Each of the four
 * DAO getters hands out a single instance, built with this database as its argument.
 */
package ru.obverix.database.downloads.impl.internal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao as VideoItemDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao_Impl as VideoItemDao_Impl
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao as VideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao_Impl as VideoProgressDao_Impl
import com.belroro.repositories.source.database.app.dao.DownloadsDao as DownloadDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao_Impl as DownloadDao_Impl
import kotlin.reflect.KClass
import valvovia.DatabaseOpenDelegate

/**
 * Each DAO is created lazily on first request and read back through its getter.
 */
public class DownloadsDatabase_Impl : DownloadsDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to getDownloadDao still build
   * only one instance. The same holds for the three fields below.
   */
  @JvmField
  public val _downloadDao: Lazy<DownloadDao> = lazy { DownloadDao_Impl(this) }

  @JvmField
  public val _videoItemDao: Lazy<VideoItemDao> = lazy { VideoItemDao_Impl(this) }

  @JvmField
  public val _videoProgressDao: Lazy<VideoProgressDao> = lazy { VideoProgressDao_Impl(this) }

  @JvmField
  public val _downloadQueueDao: Lazy<DownloadQueueDao> = lazy { DownloadQueueDao_Impl(this) }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = LinkedHashMap<String, String>()
    val _viewTables = LinkedHashMap<String, Set<String>>()
    // Only these three named tables are observed. Both maps are empty, so no shadow tables or
    // views feed change notifications.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "download", "download_video_item", "video_progress")
  }

  override fun clearAllTables() {
    // Empties the same three tables the tracker watches.
    super.performClear(true, "download", "download_video_item", "video_progress")
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The callback forwards whatever the delegate hands it to internalInitInvalidationTracker.
    // When it runs is decided by DatabaseOpenDelegate.
    return DatabaseOpenDelegate { internalInitInvalidationTracker(it) }
  }

  /**
   * The spec map is never read and the list stays empty, so Room gets no auto-migrations from this
   * class.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecs = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecs
  }

  /**
   * Every DAO maps to the same empty list, so none of the four declares a required type converter
   * class.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    val noConverters = emptyList<KClass<*>>()
    _typeConvertersMap[DownloadDao::class] = noConverters
    _typeConvertersMap[VideoItemDao::class] = noConverters
    _typeConvertersMap[VideoProgressDao::class] = noConverters
    _typeConvertersMap[DownloadQueueDao::class] = noConverters
    return _typeConvertersMap
  }

  public override fun getDownloadDao(): DownloadDao {
    // Reading value builds the DAO on the first call and returns the cached instance afterwards.
    return _downloadDao.value as DownloadDao
  }

  public override fun getVideoItemDao(): VideoItemDao {
    return _videoItemDao.value as VideoItemDao
  }

  public override fun getVideoProgressDao(): VideoProgressDao {
    return _videoProgressDao.value as VideoProgressDao
  }

  public override fun getDownloadQueueDao(): DownloadQueueDao {
    return _downloadQueueDao.value as DownloadQueueDao
  }
}
