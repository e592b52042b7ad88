/*
 * Implements the abstract database with a lazily built DAO per table and an open delegate that
 * Room calls to create, drop, prepare for migration, open and validate the schema. On first
 * creation, createAllTables builds the four tables and stores the identity hash in
 * room_master_table. Every open then turns on foreign keys and binds the invalidation tracker.
 * Before an existing or migrated file is accepted, onValidateSchema compares the expected shape of
 * each table with the live one. The table list is repeated in creation, dropping, clearing,
 * tracking and validation, so a schema change must touch all five.
 */
package com.belroro.repositories.source.database.app

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao_Impl
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao_Impl
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao_Impl
import com.belroro.database.analytics.api.AnalyticsDao
import com.belroro.database.analytics.api.AnalyticsDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built at most once per database instance, on first access; Kotlin's default lazy
   * mode is synchronized, so concurrent first calls share one instance.
   */
  private val _downloadsDao: Lazy<DownloadsDao> = lazy { DownloadsDao_Impl(this) }

  private val _downloadVideoItemsDao: Lazy<DownloadVideoItemsDao> = lazy { DownloadVideoItemsDao_Impl(this) }

  private val _downloadVideoProgressDao: Lazy<DownloadVideoProgressDao> =
      lazy { DownloadVideoProgressDao_Impl(this) }

  private val _analyticsDao: Lazy<AnalyticsDao> = lazy { AnalyticsDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegateMarker = object : RoomOpenDelegate(7,
        "79242a6b3a5c670cb83191eadeb8b17d", "57a772b901530d0ae30f6f994307f004") {
      // Runs only when the file has no schema yet or is being rebuilt; IF NOT EXISTS makes a
      // repeated call harmless. Every DEFAULT clause here has a twin defaultValue in
      // onValidateSchema, and the two must change together.
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_id` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT 'QUEUED', `worker_request_id` TEXT NOT NULL DEFAULT '', `download_request_id` TEXT NOT NULL DEFAULT '', `download_percents` REAL NOT NULL DEFAULT 0.0, `bytes_downloaded` INTEGER NOT NULL DEFAULT 0, `content_length` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `prolongation` INTEGER NOT NULL DEFAULT 0, `pbo_download_id` INTEGER NOT NULL DEFAULT 0)")
        // Deleting a download row removes its video items through ON DELETE CASCADE, but only
        // because onOpen enables foreign keys on each connection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download_video_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_id` INTEGER NOT NULL DEFAULT 0, `url_mpd` TEXT NOT NULL DEFAULT '', `license` TEXT NOT NULL DEFAULT '', `license_key` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT 'UNKNOWN', `parent_content_id` INTEGER NOT NULL DEFAULT 0, `content_id` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL DEFAULT '', `original_title` TEXT NOT NULL DEFAULT '', `episode_title` TEXT NOT NULL DEFAULT '', `season_number` INTEGER NOT NULL DEFAULT 0, `episode_number` INTEGER NOT NULL DEFAULT 0, `duration` INTEGER NOT NULL DEFAULT 0, `position` INTEGER NOT NULL DEFAULT 0, `freeze_frame` TEXT NOT NULL DEFAULT '', `poster` TEXT NOT NULL DEFAULT '', `quality` TEXT NOT NULL DEFAULT 'FULL_HD', `rus_subtitles` INTEGER NOT NULL DEFAULT 0, `age_restrictions` INTEGER NOT NULL DEFAULT -1, `opening_credits_offset` INTEGER NOT NULL DEFAULT 0, `story_start_offset` INTEGER NOT NULL DEFAULT 0, `story_end_offset` INTEGER NOT NULL DEFAULT 0, `is_live_broadcast` INTEGER NOT NULL DEFAULT 0, `poster_badge` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`download_id`) REFERENCES `download`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign-key column, so cascade deletes and lookups by download_id avoid a
        // full scan; validation expects this exact index name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_download_video_item_download_id` ON `download_video_item` (`download_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `episode_id` INTEGER NOT NULL DEFAULT 0, `position` INTEGER NOT NULL DEFAULT 0, `owner` TEXT NOT NULL DEFAULT '')")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `payload` TEXT NOT NULL DEFAULT '')")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash; INSERT OR REPLACE overwrites it, so running creation
        // again still leaves exactly one row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79242a6b3a5c670cb83191eadeb8b17d')")
      }

      // Removes the four entity tables but not room_master_table, whose hash row createAllTables
      // overwrites when the schema is rebuilt.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `download`")
        connection.execSQL("DROP TABLE IF EXISTS `download_video_item`")
        connection.execSQL("DROP TABLE IF EXISTS `video_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `analytics`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        connection.execSQL("PRAGMA foreign_keys = ON")
        this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Called before any migration step; it removes Room's FTS sync triggers, and since the
      // shadow-table map in createInvalidationTracker is empty, no FTS table is tracked here.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Called after creation or migration. It builds the expected TableInfo for download,
      // download_video_item, video_progress and analytics in that order, returns a failure naming
      // the first table that differs together with both descriptions, and otherwise returns
      // success.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDownload: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks id as the only key column, and 0 on the other columns keeps
        // them out of the key; the null default matches the absence of a DEFAULT clause on the
        // AUTOINCREMENT key.
        _columnsDownload.put("id", TableInfo.Column(
            name = "id", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition = 1,
            defaultValue = null))
        // defaultValue is the SQL text of the DEFAULT clause with quotes included; for example,
        // changing state's default to 'ACTIVE' in createAllTables but leaving 'QUEUED' here would
        // make validation reject the table.
        _columnsDownload.put("owner_id", TableInfo.Column(
            name = "owner_id", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "''"))
        _columnsDownload.put("state", TableInfo.Column(
            name = "state", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "'QUEUED'"))
        _columnsDownload.put("worker_request_id", TableInfo.Column(
            name = "worker_request_id", type = "TEXT", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "''"))
        _columnsDownload.put("download_request_id", TableInfo.Column(
            name = "download_request_id", type = "TEXT", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "''"))
        // The REAL default is written as 0.0, the same literal used in the CREATE statement.
        _columnsDownload.put("download_percents", TableInfo.Column(
            name = "download_percents", type = "REAL", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0.0"))
        _columnsDownload.put("bytes_downloaded", TableInfo.Column(
            name = "bytes_downloaded", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownload.put("content_length", TableInfo.Column(
            name = "content_length", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownload.put("created_at", TableInfo.Column(
            name = "created_at", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownload.put("prolongation", TableInfo.Column(
            name = "prolongation", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownload.put("pbo_download_id", TableInfo.Column(
            name = "pbo_download_id", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        // download declares no foreign keys or indices, so both expected sets stay empty, and any
        // index later found on the live table counts as a mismatch.
        val _foreignKeysDownload: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownload: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownload: TableInfo = TableInfo("download", _columnsDownload, _foreignKeysDownload,
            _indicesDownload)
        val _existingDownload: TableInfo = TableInfo.read(connection, "download")
        // Room fails the open with this message, so one stray column or changed default in a
        // single table stops the whole database from opening.
        if (!_infoDownload.equals(_existingDownload)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |download(com.belroro.repositories.models.DownloadItem).
              | Expected:
              |""".trimMargin() + _infoDownload + """
              |
              | Found:
              |""".trimMargin() + _existingDownload)
        }
        // download_video_item is the only table with a foreign key and an index, so its TableInfo
        // is the only one with non-empty sets.
        val _columnsDownloadVideoItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadVideoItem.put("id", TableInfo.Column(
            name = "id", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition = 1,
            defaultValue = null))
        _columnsDownloadVideoItem.put("download_id", TableInfo.Column(
            name = "download_id", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition
            = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("url_mpd", TableInfo.Column(
            name = "url_mpd", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "''"))
        _columnsDownloadVideoItem.put("license", TableInfo.Column(
            name = "license", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "''"))
        _columnsDownloadVideoItem.put("license_key", TableInfo.Column(
            name = "license_key", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition
            = 0, defaultValue = "''"))
        _columnsDownloadVideoItem.put("type", TableInfo.Column(
            name = "type", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "'UNKNOWN'"))
        _columnsDownloadVideoItem.put("parent_content_id", TableInfo.Column(
            name = "parent_content_id", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("content_id", TableInfo.Column(
            name = "content_id", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition
            = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("title", TableInfo.Column(
            name = "title", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "''"))
        _columnsDownloadVideoItem.put("original_title", TableInfo.Column(
            name = "original_title", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition
            = 0, defaultValue = "''"))
        _columnsDownloadVideoItem.put("episode_title", TableInfo.Column(
            name = "episode_title", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition
            = 0, defaultValue = "''"))
        _columnsDownloadVideoItem.put("season_number", TableInfo.Column(
            name = "season_number", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("episode_number", TableInfo.Column(
            name = "episode_number", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("duration", TableInfo.Column(
            name = "duration", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition =
            0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("position", TableInfo.Column(
            name = "position", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition =
            0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("freeze_frame", TableInfo.Column(
            name = "freeze_frame", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition =
            0, defaultValue = "''"))
        _columnsDownloadVideoItem.put("poster", TableInfo.Column(
            name = "poster", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "''"))
        _columnsDownloadVideoItem.put("quality", TableInfo.Column(
            name = "quality", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "'FULL_HD'"))
        _columnsDownloadVideoItem.put("rus_subtitles", TableInfo.Column(
            name = "rus_subtitles", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        // age_restrictions is the only column whose default is negative; the CREATE statement must
        // keep DEFAULT -1 to match.
        _columnsDownloadVideoItem.put("age_restrictions", TableInfo.Column(
            name = "age_restrictions", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "-1"))
        _columnsDownloadVideoItem.put("opening_credits_offset", TableInfo.Column(
            name = "opening_credits_offset", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("story_start_offset", TableInfo.Column(
            name = "story_start_offset", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("story_end_offset", TableInfo.Column(
            name = "story_end_offset", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("is_live_broadcast", TableInfo.Column(
            name = "is_live_broadcast", type = "INTEGER", createdFrom = 1, notNull = true,
            primaryKeyPosition = 0, defaultValue = "0"))
        _columnsDownloadVideoItem.put("poster_badge", TableInfo.Column(
            name = "poster_badge", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition =
            0, defaultValue = "''"))
        val _foreignKeysDownloadVideoItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Must mirror the FOREIGN KEY clause exactly, action names included: download_id
        // references download.id, deletes cascade and updates do nothing.
        _foreignKeysDownloadVideoItem.add(TableInfo.ForeignKey(referenceTable = "download",
            onDelete = "CASCADE", onUpdate = "NO ACTION", columnNames = listOf("download_id"),
            referenceColumnNames = listOf("id")))
        val _indicesDownloadVideoItem: MutableSet<TableInfo.Index> = mutableSetOf()
        // orders holds one direction per indexed column; ASC matches the plain CREATE INDEX in
        // createAllTables.
        _indicesDownloadVideoItem.add(TableInfo.Index(name = "index_download_video_item_download_id",
            unique = false, columns = listOf("download_id"), orders = listOf("ASC")))
        val _infoDownloadVideoItem: TableInfo = TableInfo("download_video_item",
            _columnsDownloadVideoItem, _foreignKeysDownloadVideoItem, _indicesDownloadVideoItem)
        val _existingDownloadVideoItem: TableInfo = TableInfo.read(connection,
            "download_video_item")
        if (!_infoDownloadVideoItem.equals(_existingDownloadVideoItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |download_video_item(com.belroro.repositories.models.DownloadVideoItem).
              | Expected:
              |""".trimMargin() + _infoDownloadVideoItem + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadVideoItem)
        }
        // No foreign key links video_progress to download, so the cascade from deleting a download
        // does not reach these rows.
        val _columnsVideoProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoProgress.put("id", TableInfo.Column(
            name = "id", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition = 1,
            defaultValue = null))
        _columnsVideoProgress.put("episode_id", TableInfo.Column(
            name = "episode_id", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition
            = 0, defaultValue = "0"))
        _columnsVideoProgress.put("position", TableInfo.Column(
            name = "position", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition =
            0, defaultValue = "0"))
        _columnsVideoProgress.put("owner", TableInfo.Column(
            name = "owner", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "''"))
        val _foreignKeysVideoProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideoProgress: TableInfo = TableInfo("video_progress", _columnsVideoProgress,
            _foreignKeysVideoProgress, _indicesVideoProgress)
        val _existingVideoProgress: TableInfo = TableInfo.read(connection,
            "video_progress")
        if (!_infoVideoProgress.equals(_existingVideoProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |video_progress(com.belroro.repositories.models.VideoProgress).
              | Expected:
              |""".trimMargin() + _infoVideoProgress + """
              |
              | Found:
              |""".trimMargin() + _existingVideoProgress)
        }
        // analytics maps an entity from another package, yet its table lives in this schema, so
        // changing that entity also changes this database's identity hash and version needs.
        val _columnsAnalytics: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAnalytics.put("id", TableInfo.Column(
            name = "id", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition = 1,
            defaultValue = null))
        _columnsAnalytics.put("time", TableInfo.Column(
            name = "time", type = "INTEGER", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "0"))
        _columnsAnalytics.put("payload", TableInfo.Column(
            name = "payload", type = "TEXT", createdFrom = 1, notNull = true, primaryKeyPosition = 0,
            defaultValue = "''"))
        val _foreignKeysAnalytics: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnalytics: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnalytics: TableInfo = TableInfo("analytics", _columnsAnalytics,
            _foreignKeysAnalytics, _indicesAnalytics)
        val _existingAnalytics: TableInfo = TableInfo.read(connection, "analytics")
        if (!_infoAnalytics.equals(_existingAnalytics)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |analytics(com.belroro.database.analytics.api.AnalyticsEntity).
              | Expected:
              |""".trimMargin() + _infoAnalytics + """
              |
              | Found:
              |""".trimMargin() + _existingAnalytics)
        }
        // Reached only when all four tables match their expected shape.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Deletes all rows but keeps the tables and the room_master_table hash, so the schema does not
   * need rebuilding afterwards.
   */
  override fun clearAllTables() {
    // download_video_item has a foreign key on download, so Room defers the key checks.
    super.performClear(true, "download", "download_video_item", "video_progress", "analytics")
  }

  /**
   * Tracks the four tables by name so observers of any of them are notified after writes; both
   * maps are empty because there are no FTS shadow tables or views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "download", "download_video_item",
        "video_progress", "analytics")
  }

  /**
   * No auto-migrations are declared, so each version step has to come from the manual migrations
   * exposed on AppDatabase's companion.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Empty because there is no auto-migration that could need a spec class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return __autoMigrationSpecsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports; Room uses this to
   * check that any converter instances a DAO needs were supplied to the builder.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val __daoMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    __daoMap.put(DownloadsDao::class, DownloadsDao_Impl.getRequiredConverters())
    __daoMap.put(DownloadVideoItemsDao::class, DownloadVideoItemsDao_Impl.getRequiredConverters())
    __daoMap.put(DownloadVideoProgressDao::class,
        DownloadVideoProgressDao_Impl.getRequiredConverters())
    __daoMap.put(AnalyticsDao::class, AnalyticsDao_Impl.getRequiredConverters())
    return __daoMap
  }

  /**
   * Each getter forces its lazy holder, so a DAO is built on first use rather than when the
   * database is created.
   */
  override val downloadsDao: DownloadsDao
    get() = _downloadsDao.value

  override val downloadVideoItemsDao: DownloadVideoItemsDao
    get() = _downloadVideoItemsDao.value

  override val downloadVideoProgressDao: DownloadVideoProgressDao
    get() = _downloadVideoProgressDao.value

  override val analyticsDao: AnalyticsDao
    get() = _analyticsDao.value
}
