package com.belroro.database.downloads.impl.internal

import kotlin.reflect.KClass

import valvovia.DatabaseOpenDelegate
import valvovia.DownloadDao
import valvovia.DownloadSizeUpdater
import valvovia.DownloadVideoDao
import valvovia.OpenDelegate
import valvovia.TableTracker
import valvovia.VideoProgressDao

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class DownloadsDatabase_Impl : DownloadsDatabase() {
  /**
   * Each DAO is built on first request and then reused, so every accessor returns one instance per
   * database.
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

  public override fun createOpenDelegate(): OpenDelegate {
    val _openDelegate: OpenDelegate = DatabaseOpenDelegate(this)
    return _openDelegate
  }

  /**
   * Invalidation observers only see changes to these three tables; no shadow or view tables are
   * mapped.
   */
  public override fun createInvalidationTracker(): TableTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return TableTracker(this, shadowTablesMap, _viewTables, "download", "download_video_item",
        "video_progress")
  }

  /**
   * Every DAO is listed with an empty list, so none requires a type converter.
   */
  public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(DownloadDao::class, emptyList())
    _typeConvertersMap.put(DownloadVideoDao::class, emptyList())
    _typeConvertersMap.put(VideoProgressDao::class, emptyList())
    _typeConvertersMap.put(DownloadSizeUpdater::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared; the given specs are ignored and the list is always empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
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
