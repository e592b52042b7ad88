package com.belroro.repositories.source.database.app.dao

import kotlin.reflect.KClass
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.RelationUtil
import androidx.room.util.SQLiteStatementUtil
import androidx.room.util.StringUtil
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.source.database.app.DownloadStateConverter
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.repositories.source.database.app.VideoQualityConverter
import com.belroro.repositories.source.database.app.VideoTypeConverter
import valvovia.strings.ComposeEndGroup
import valvovia.tasks.DaoTask
import valvovia.queries.FocusChangeLambda
import valvovia.queries.ListQueryTask
import valvovia.queries.PagerCallbackLambda
import valvovia.queries.SingleKeyQueryTask
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * All queries run on the given RoomDatabase. One instance of each converter is shared by all reads
 * and writes.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class DownloadVideoItemsDao_Impl(
    __db: RoomDatabase,
) : DownloadVideoItemsDao {
    val __videoTypeConverter: VideoTypeConverter = VideoTypeConverter()

    val __videoQualityConverter: VideoQualityConverter = VideoQualityConverter()

    val __uUIDConverter: UUIDConverter = UUIDConverter()

    val __downloadStateConverter: DownloadStateConverter = DownloadStateConverter()

    val __db: RoomDatabase = __db
    /**
     * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id
     * replaces the row that has that id. The 25 placeholders must stay in the same order as the
     * column list.
     */
    val __insertAdapterOfDownloadVideoItem: EntityInsertAdapter<DownloadVideoItem> = object : EntityInsertAdapter<DownloadVideoItem>() {
        protected override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `download_video_item` (`id`,`download_id`,`url_mpd`,`license`,`license_key`,`type`,`parent_content_id`,`content_id`,`title`,`original_title`,`episode_title`,`season_number`,`episode_number`,`duration`,`position`,`freeze_frame`,`poster`,`quality`,`rus_subtitles`,`age_restrictions`,`opening_credits_offset`,`story_start_offset`,`story_end_offset`,`is_live_broadcast`,`poster_badge`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: DownloadVideoItem) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.downloadId)
            statement.bindText(3, entity.urlMpd)
            statement.bindText(4, entity.license)
            statement.bindText(5, entity.licenseKey)
            // A null type is written as 'UNKNOWN', which VideoTypeConverter reads back as UNKNOWN.
            val _tmp: String = entity.type?.name ?: "UNKNOWN"
            statement.bindText(6, _tmp)
            statement.bindLong(7, entity.parentContentId)
            statement.bindLong(8, entity.contentId)
            statement.bindText(9, entity.title)
            statement.bindText(10, entity.originalTitle)
            statement.bindText(11, entity.episodeTitle)
            statement.bindLong(12, entity.seasonNumber.toLong())
            statement.bindLong(13, entity.episodeNumber.toLong())
            statement.bindLong(14, entity.duration.toLong())
            statement.bindLong(15, entity.position.toLong())
            statement.bindText(16, entity.freezeFrame)
            statement.bindText(17, entity.poster)
            // A null quality is written as 'UNKNOWN', not the column default 'FULL_HD'.
            val _tmp_1: String = entity.quality?.name ?: "UNKNOWN"
            statement.bindText(18, _tmp_1)
            // Booleans are bound as 1 or 0 to match the INTEGER columns.
            val _tmp_2: Int = if (entity.rusSubtitles) 1 else 0
            statement.bindLong(19, _tmp_2.toLong())
            statement.bindLong(20, entity.ageRestrictions.toLong())
            statement.bindLong(21, entity.openingCreditsOffset)
            statement.bindLong(22, entity.storyStartOffset.toLong())
            statement.bindLong(23, entity.storyEndOffset.toLong())
            val _tmp_3: Int = if (entity.isLiveBroadcast) 1 else 0
            statement.bindLong(24, _tmp_3.toLong())
            statement.bindText(25, entity.badge)
        }
    }

    /**
     * The flow runs the query again whenever download or download_video_item changes, because both
     * tables feed the result.
     */
    public override fun observeByIdAndOwner(id: Long, owner: UUID): Flow<DownloadVideoAndState?> {
        return createFlow(
            db = __db,
            inTransaction = true,
            tableNames = arrayOf<String>("download","download_video_item"),
            block = SingleKeyQueryTask(id, this, owner, 0)
        )
    }

    /**
     * The SQL is assembled on each call because the IN clause depends on owners.size.
     */
    public override fun getByParentAndOwners(parentId: Long, owners: List<UUID>):
            List<DownloadVideoAndState> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE parent_content_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND download.owner_id IN(")
        val _inputSize: Int = owners.size
        StringUtil.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // This is read-only and runs in a transaction, so the item rows and their download rows
        // come from the same state.
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
            PagerCallbackLambda(_sql, parentId, owners, this, 0) as Function1<SQLiteConnection, List<DownloadVideoAndState>>)
    }

    /**
     * This returns the plain entity with a single query, so no transaction is needed.
     */
    public override fun findById(id: Long): DownloadVideoItem? =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            FocusChangeLambda(id, this, 1) as Function1<SQLiteConnection, DownloadVideoItem?>)

    /**
     * This runs in a transaction because the result includes the related download row.
     */
    public override fun getVideoAndStateById(id: Long): DownloadVideoAndState? =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
            FocusChangeLambda(id, this, 2) as Function1<SQLiteConnection, DownloadVideoAndState?>)

    /**
     * The SQL is rebuilt per call for downloadId.size values. Items are returned even if their
     * download row is missing.
     */
    public override fun getByDownloadIds(downloadId: List<Long>): List<DownloadVideoAndState> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download_video_item WHERE download_id IN(")
        val _inputSize: Int = downloadId.size
        StringUtil.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
            ListQueryTask(_sql, downloadId, this, 0) as Function1<SQLiteConnection, List<DownloadVideoAndState>>)
    }

    public override fun getByContentAndOwners(contentId: Long, owners: List<UUID>):
            DownloadVideoAndState? {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE content_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND download.owner_id IN(")
        val _inputSize: Int = owners.size
        StringUtil.a(_inputSize, _stringBuilder)
        _stringBuilder.append(") LIMIT 1")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
            PagerCallbackLambda(_sql, contentId, owners, this, 1) as Function1<SQLiteConnection, DownloadVideoAndState?>)
    }

    /**
     * The write runs in a transaction. It returns the row id, which is the newly assigned one when
     * the item id was 0.
     */
    public override fun insertItem(item: DownloadVideoItem): Long =
        performBlocking(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            DaoTask(22, this, item) as Function1<SQLiteConnection, Long>)

    /**
     * Returns one item for the download, chosen in no defined order if several share it.
     */
    public override fun findByDownloadId(downloadId: Long): DownloadVideoItem? =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            FocusChangeLambda(downloadId, this, 0) as Function1<SQLiteConnection, DownloadVideoItem?>)

    /**
     * Fills the values of _map, keyed by download id, with DownloadItem rows. An empty map returns
     * without querying.
     */
    fun __fetchRelationshipdownloadAscomBelroroRepositoriesModelsDownloadItem(_connection:
            SQLiteConnection, _map: LongSparseArray<DownloadItem>) {
        if (_map.size() == 0) {
            return
        }
        // Too many keys for a single query: fetch them in smaller batches
        if (_map.size() > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters per statement.
            RelationUtil.b(_map, DaoTask(23, this, _connection))
            return
        }
        // Column positions 0 to 10 below are fixed by this explicit list. Reordering it breaks the
        // hardcoded indexes.
        val _stringBuilder: StringBuilder = ComposeEndGroup.stringBuilderOf("SELECT `id`,`owner_id`,`state`,`worker_request_id`,`download_request_id`,`download_percents`,`bytes_downloaded`,`content_length`,`created_at`,`prolongation`,`pbo_download_id` FROM `download` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        StringUtil.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // SQLite bind indexes start at 1. With 3 keys, they are bound to 1, 2 and 3.
        var _argIndex: Int = 1
        for (_item: Int in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = SQLiteStatementUtil.c(_stmt, "id")
            // When the index is -1, no row is read and no map value is filled.
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfOwnerId: Int = 1
            val _columnIndexOfState: Int = 2
            val _columnIndexOfWorkerRequestId: Int = 3
            val _columnIndexOfDownloadRequestId: Int = 4
            val _columnIndexOfDownloadPercents: Int = 5
            val _columnIndexOfBytesDownloaded: Int = 6
            val _columnIndexOfContentLength: Int = 7
            val _columnIndexOfCreatedAt: Int = 8
            val _columnIndexOfProlongation: Int = 9
            val _columnIndexOfPboDownloadId: Int = 10
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                val _index: Int = _map.indexOfKey(_tmpKey)
                // Rows whose id is not a key in _map are skipped.
                if (_index >= 0) {
                    val _item_2: DownloadItem
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpOwnerId: UUID
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfOwnerId)
                    // Owner text that is not a valid UUID becomes defaultUuid rather than failing
                    // the read.
                    _tmpOwnerId = __uUIDConverter.fromDbString(_tmp)
                    val _tmpState: DownloadState
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfState)
                    }
                    val _tmp_2: DownloadState? = __downloadStateConverter.fromString(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'com.belroro.repositories.models.DownloadState', but it was NULL.")
                    } else {
                        _tmpState = _tmp_2
                    }
                    val _tmpWorkerRequestId: UUID?
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfWorkerRequestId)
                    // The column is NOT NULL text, and unparseable text becomes defaultUuid, so
                    // this is never null.
                    _tmpWorkerRequestId = __uUIDConverter.fromDbString(_tmp_3)
                    val _tmpDownloadRequestId: String
                    _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                    val _tmpDownloadPercents: Float
                    // REAL is read as a double and narrowed to Float, so precision beyond Float is
                    // lost.
                    _tmpDownloadPercents = _stmt.getDouble(_columnIndexOfDownloadPercents).toFloat()
                    val _tmpBytesDownloaded: Long
                    _tmpBytesDownloaded = _stmt.getLong(_columnIndexOfBytesDownloaded)
                    val _tmpContentLength: Long
                    _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpProlongation: Long
                    _tmpProlongation = _stmt.getLong(_columnIndexOfProlongation)
                    val _tmpPboDownloadId: Long
                    _tmpPboDownloadId = _stmt.getLong(_columnIndexOfPboDownloadId)
                    _item_2 = DownloadItem(_tmpId,_tmpOwnerId,_tmpState,_tmpWorkerRequestId,_tmpDownloadRequestId,_tmpDownloadPercents,_tmpBytesDownloaded,_tmpContentLength,_tmpCreatedAt,_tmpProlongation,_tmpPboDownloadId)
                    // Replaces the placeholder value for this key with the loaded download.
                    _map.put(_tmpKey, _item_2)
                }
            }
        } finally {
            // Closes the statement even when a conversion above throws.
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
