package ru.obverix.database.downloads.impl.internal

import com.appsflyer.internal.l
import valvovia.ClassReference
import valvovia.DatabaseOpenDelegate
import valvovia.DownloadDao
import valvovia.DownloadDaoInitializer
import valvovia.DownloadQueueDao
import valvovia.DownloadQueueDaoInitializer
import valvovia.DownloadsDatabaseOpenDelegate
import valvovia.EmptyConverterList
import valvovia.Lazies
import valvovia.ReflectionHolder
import valvovia.TableInvalidationTracker
import valvovia.VideoItemDao
import valvovia.VideoProgressDao
import valvovia.VideoProgressDaoInitializer

/**
 * Each DAO is created through Lazies.create and read back through its getter.
 */
public class DownloadsDatabase_Impl : DownloadsDatabase() {
  @JvmField
  public val _downloadDao = Lazies.create(DownloadDaoInitializer(0, this))

  @JvmField
  public val _videoItemDao = Lazies.create(l(1, this))

  @JvmField
  public val _videoProgressDao = Lazies.create(VideoProgressDaoInitializer(0, this))

  @JvmField
  public val _downloadQueueDao = Lazies.create(DownloadQueueDaoInitializer(0, this))

  public override fun createInvalidationTracker(): TableInvalidationTracker {
    val _shadowTablesMap = LinkedHashMap<String, String>()
    val _viewTables = LinkedHashMap<String, Set<String>>()
    // Changes are tracked for these three tables only. No shadow tables or views are registered,
    // so both maps stay empty.
    return TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "download", "download_video_item", "video_progress")
  }

  public override fun createOpenDelegate(): DatabaseOpenDelegate {
    return DownloadsDatabaseOpenDelegate(this)
  }

  /**
   * No auto-migrations are declared, so the given spec map is ignored and an empty list comes
   * back.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<ClassReference<*>, Any>): List<Any> {
    val _autoMigrations = ArrayList<Any>()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<ClassReference<Any>> {
    val _autoMigrationSpecs = LinkedHashSet<ClassReference<Any>>()
    return _autoMigrationSpecs
  }

  /**
   * Every DAO maps to an empty converter list, so none of them needs a type converter. A DAO added
   * here needs its own entry.
   */
  public override fun getRequiredTypeConverterClasses(): LinkedHashMap<ClassReference<*>, EmptyConverterList> {
    val _typeConvertersMap = LinkedHashMap<ClassReference<*>, EmptyConverterList>()
    val factory = ReflectionHolder.factory
    val noConverters = EmptyConverterList.INSTANCE
    _typeConvertersMap[factory.create(DownloadDao::class.java)] = noConverters
    _typeConvertersMap[factory.create(VideoItemDao::class.java)] = noConverters
    _typeConvertersMap[factory.create(VideoProgressDao::class.java)] = noConverters
    _typeConvertersMap[factory.create(DownloadQueueDao::class.java)] = noConverters
    return _typeConvertersMap
  }

  public override fun getDownloadDao(): DownloadDao {
    // The cast throws ClassCastException if the initializer yields a different type.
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
