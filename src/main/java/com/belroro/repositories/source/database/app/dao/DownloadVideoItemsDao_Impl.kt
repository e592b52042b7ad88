/*
 * Implements DownloadVideoItemsDao on Room's connection API. Each query method prepares one SQL
 * statement, binds its arguments (with one placeholder per element for IN lists), runs through
 * performBlocking or createFlow on the shared RoomDatabase, and closes the statement in finally.
 * Rows are mapped to items by __readVideoItem. Methods that return DownloadVideoAndState go
 * through __readVideoAndStates, which collects the distinct download ids and then loads those
 * download rows with a second query on the same connection before pairing them. Writes go through
 * the insert and update adapters, and the converter fields translate enums and UUIDs.
 */
package com.belroro.repositories.source.database.app.dao

import kotlin.reflect.KClass
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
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
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Holds one instance of each converter and both write adapters for its lifetime. The adapters' SQL
 * lists 25 columns in the same order, so a new column has to be added to both queries, both bind
 * methods and __readVideoItem together.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class DownloadVideoItemsDao_Impl(
    __db: RoomDatabase,
) : DownloadVideoItemsDao {
    /**
     * Used only when reading; writes store the enum's name directly.
     */
    val __videoTypeConverter: VideoTypeConverter = VideoTypeConverter()

    /**
     * Quality is read through this converter, so an unknown stored name comes back as FULL_HD.
     */
    val __videoQualityConverter: VideoQualityConverter = VideoQualityConverter()

    /**
     * Binds owner UUIDs as text, and parses owner_id and worker_request_id from download rows.
     */
    val __uUIDConverter: UUIDConverter = UUIDConverter()

    /**
     * Only reads download.state; the relation fetch turns a null result into an error.
     */
    val __downloadStateConverter: DownloadStateConverter = DownloadStateConverter()

    /**
     * The database that every performBlocking and createFlow call in this class runs on.
     */
    val __db: RoomDatabase = __db
    /**
     * Backs insertItem. Its SQL and its bind order have to list the same 25 columns in the same
     * order.
     */
    val __insertAdapterOfDownloadVideoItem: EntityInsertAdapter<DownloadVideoItem> = object : EntityInsertAdapter<DownloadVideoItem>() {
        protected override fun createQuery(): String {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. For
            // example, an item with id 0 is stored under the next free id, which insertItem
            // returns, while an item with id 7 replaces any existing row 7.
            return "INSERT OR REPLACE INTO `download_video_item` (`id`,`download_id`,`url_mpd`,`license`,`license_key`,`type`,`parent_content_id`,`content_id`,`title`,`original_title`,`episode_title`,`season_number`,`episode_number`,`duration`,`position`,`freeze_frame`,`poster`,`quality`,`rus_subtitles`,`age_restrictions`,`opening_credits_offset`,`story_start_offset`,`story_end_offset`,`is_live_broadcast`,`poster_badge`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Parameter n is bound to the n-th column listed in the query; swapping two binds would
        // store values in the wrong columns without any error.
        protected override fun bind(statement: SQLiteStatement, entity: DownloadVideoItem) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.downloadId)
            statement.bindText(3, entity.urlMpd)
            statement.bindText(4, entity.license)
            statement.bindText(5, entity.licenseKey)
            // A null type is stored as 'UNKNOWN', which VideoTypeConverter reads back as
            // VideoType.UNKNOWN.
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
            // A null quality is stored as 'UNKNOWN', which VideoQualityConverter reads back by
            // name as VideoQuality.UNKNOWN rather than FULL_HD.
            val _tmp_1: String = entity.quality?.name ?: "UNKNOWN"
            statement.bindText(18, _tmp_1)
            // Booleans are stored as 1 or 0; the reader treats any non-zero value as true.
            val _tmp_2: Int = if (entity.rusSubtitles) 1 else 0
            statement.bindLong(19, _tmp_2.toLong())
            statement.bindLong(20, entity.ageRestrictions.toLong())
            statement.bindLong(21, entity.openingCreditsOffset)
            statement.bindLong(22, entity.storyStartOffset.toLong())
            statement.bindLong(23, entity.storyEndOffset.toLong())
            val _tmp_3: Int = if (entity.isLiveBroadcast) 1 else 0
            statement.bindLong(24, _tmp_3.toLong())
            // The badge field maps to the poster_badge column, whose name differs from the field.
            statement.bindText(25, entity.badge)
        }
    }

    /**
     * Updates the row with the entity's id; the 26th placeholder is the id of the WHERE clause.
     */
    val __updateAdapterOfDownloadVideoItem: EntityDeleteOrUpdateAdapter<DownloadVideoItem> = object : EntityDeleteOrUpdateAdapter<DownloadVideoItem>() {
        protected override fun createQuery(): String {
            // id is set to the same value it is matched on, so the key does not change. OR ABORT
            // ends the statement on a constraint failure.
            return "UPDATE OR ABORT `download_video_item` SET `id` = ?,`download_id` = ?,`url_mpd` = ?,`license` = ?,`license_key` = ?,`type` = ?,`parent_content_id` = ?,`content_id` = ?,`title` = ?,`original_title` = ?,`episode_title` = ?,`season_number` = ?,`episode_number` = ?,`duration` = ?,`position` = ?,`freeze_frame` = ?,`poster` = ?,`quality` = ?,`rus_subtitles` = ?,`age_restrictions` = ?,`opening_credits_offset` = ?,`story_start_offset` = ?,`story_end_offset` = ?,`is_live_broadcast` = ?,`poster_badge` = ? WHERE `id` = ?"
        }

        // The first 25 binds must stay in step with the insert adapter's bind, because both
        // queries list their columns in the same order.
        protected override fun bind(statement: SQLiteStatement, entity: DownloadVideoItem) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.downloadId)
            statement.bindText(3, entity.urlMpd)
            statement.bindText(4, entity.license)
            statement.bindText(5, entity.licenseKey)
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
            val _tmp_1: String = entity.quality?.name ?: "UNKNOWN"
            statement.bindText(18, _tmp_1)
            val _tmp_2: Int = if (entity.rusSubtitles) 1 else 0
            statement.bindLong(19, _tmp_2.toLong())
            statement.bindLong(20, entity.ageRestrictions.toLong())
            statement.bindLong(21, entity.openingCreditsOffset)
            statement.bindLong(22, entity.storyStartOffset.toLong())
            statement.bindLong(23, entity.storyEndOffset.toLong())
            val _tmp_3: Int = if (entity.isLiveBroadcast) 1 else 0
            statement.bindLong(24, _tmp_3.toLong())
            statement.bindText(25, entity.badge)
            statement.bindLong(26, entity.id)
        }
    }

    /**
     * Re-runs when either table changes, since a change to either can alter the joined result. The
     * query runs in a transaction, so the item and its download row are read from the same state.
     */
    public override fun observeByIdAndOwner(id: Long, owner: UUID): Flow<DownloadVideoAndState?> {
        return createFlow(
            db = __db,
            inTransaction = true,
            tableNames = arrayOf<String>("download","download_video_item"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE download_video_item.id = ? AND download.owner_id = ? LIMIT 1")
            try {
                _stmt.bindLong(1, id)
                // owner_id is TEXT, so the UUID is bound as the string that UUIDConverter
                // produces.
                _stmt.bindText(2, __uUIDConverter.toDbString(owner))
                // LIMIT 1 leaves at most one row, so this yields that row's pair, or null when
                // nothing matches.
                __readVideoAndStates(_connection, _stmt).firstOrNull()
            } finally {
                // Closing in finally releases the statement even when mapping throws, for example
                // on a missing download row.
                _stmt.close()
            }
        }
    }

    /**
     * Emits the whole list again on each change to either table, or an empty list when nothing
     * matches.
     */
    public override fun observeByParentAndOwner(parentId: Long, owner: UUID): Flow<List<DownloadVideoAndState>> {
        return createFlow(
            db = __db,
            inTransaction = true,
            tableNames = arrayOf<String>("download","download_video_item"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE parent_content_id = ? AND download.owner_id = ?")
            try {
                _stmt.bindLong(1, parentId)
                _stmt.bindText(2, __uUIDConverter.toDbString(owner))
                __readVideoAndStates(_connection, _stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getByParentAndOwners(parentId: Long, owners: List<UUID>):
            List<DownloadVideoAndState> {
        // The SQL is built on each call because the IN list needs one placeholder per owner; for
        // example, two owners give IN(?,?).
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE parent_content_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND download.owner_id IN(")
        val _inputSize: Int = owners.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Read-only but inside a transaction, so the item rows and the follow-up download query
        // see the same data.
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, parentId)
                // parentId takes parameter 1, so owners start at 2: for owners [a, b], a is bound
                // to 2 and b to 3.
                var _argIndex: Int = 2
                for (_item: UUID in owners) {
                    _stmt.bindText(_argIndex, __uUIDConverter.toDbString(_item))
                    _argIndex++
                }
                // Loads the download row for each item and fails if any item has none.
                __readVideoAndStates(_connection, _stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * No transaction is used because this reads a single table with one statement and loads no
     * relation.
     */
    public override fun findById(id: Long): DownloadVideoItem? =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM download_video_item WHERE id = ? LIMIT 1")
            try {
                _stmt.bindLong(1, id)
                // step() returns false when no row matched, which gives null.
                if (_stmt.step()) __readVideoItem(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Same join as the owner lookups, but with no owner condition.
     */
    public override fun getVideoAndStateById(id: Long): DownloadVideoAndState? =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE download_video_item.id = ? LIMIT 1")
            try {
                _stmt.bindLong(1, id)
                // The id is the primary key, so there is at most one row, and null when it is
                // absent.
                __readVideoAndStates(_connection, _stmt).firstOrNull()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Parameters start at 1 because the IN list is the only one; ids [5, 9] bind 5 to 1 and 9 to
     * 2.
     */
    public override fun getByDownloadIds(downloadId: List<Long>): List<DownloadVideoAndState> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download_video_item WHERE download_id IN(")
        val _inputSize: Int = downloadId.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Long in downloadId) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // The query selects only item columns; the download rows come from the relation
                // fetch, keyed by each item's download_id.
                __readVideoAndStates(_connection, _stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getByContentAndOwners(contentId: Long, owners: List<UUID>):
            DownloadVideoAndState? {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE content_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND download.owner_id IN(")
        val _inputSize: Int = owners.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // LIMIT 1 is appended after the closing parenthesis so that it applies to the whole query.
        _stringBuilder.append(") LIMIT 1")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, contentId)
                // contentId occupies parameter 1, so the owner placeholders are numbered from 2.
                var _argIndex: Int = 2
                for (_item: UUID in owners) {
                    _stmt.bindText(_argIndex, __uUIDConverter.toDbString(_item))
                    _argIndex++
                }
                // Of several matching items, only the first returned row is kept.
                __readVideoAndStates(_connection, _stmt).firstOrNull()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAll(): List<DownloadVideoItem> =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM download_video_item")
            try {
                // Collects every row in query order; an empty table gives an empty list.
                val _result = mutableListOf<DownloadVideoItem>()
                while (_stmt.step()) {
                    _result.add(__readVideoItem(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * All updates share one write transaction, so an exception partway through rolls back the
     * earlier ones.
     */
    public override fun updateAll(items: List<DownloadVideoItem>) {
        performBlocking(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            __updateAdapterOfDownloadVideoItem.handleMultiple(_connection, items)
        }
    }

    /**
     * Returns the row id of the stored row, which is the newly assigned id when the item's id was
     * 0.
     */
    public override fun insertItem(item: DownloadVideoItem): Long =
        performBlocking(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            __insertAdapterOfDownloadVideoItem.insertAndReturnId(_connection, item)
        }

    /**
     * When several items share the download id, one of them is returned in no defined order.
     */
    public override fun findByDownloadId(downloadId: Long): DownloadVideoItem? =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM download_video_item WHERE download_id = ? LIMIT 1")
            try {
                _stmt.bindLong(1, downloadId)
                if (_stmt.step()) __readVideoItem(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Reads the download_video_item columns of the current row by name.
     */
    private fun __readVideoItem(_stmt: SQLiteStatement): DownloadVideoItem {
        // Indexes are looked up by name, so the column order of the SELECT does not matter, and a
        // missing column throws. The type and quality indexes are kept in variables because each
        // is used twice, once for the NULL check and once for the read.
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        // Integer columns are narrowed with toInt() for the Int fields, such as season_number and
        // age_restrictions. The flags become true for any non-zero value.
        return DownloadVideoItem(
            id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
            downloadId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "download_id")),
            urlMpd = _stmt.getText(getColumnIndexOrThrow(_stmt, "url_mpd")),
            license = _stmt.getText(getColumnIndexOrThrow(_stmt, "license")),
            licenseKey = _stmt.getText(getColumnIndexOrThrow(_stmt, "license_key")),
            type = __videoTypeConverter.fromString(if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)),
            parentContentId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "parent_content_id")),
            contentId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "content_id")),
            title = _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
            originalTitle = _stmt.getText(getColumnIndexOrThrow(_stmt, "original_title")),
            episodeTitle = _stmt.getText(getColumnIndexOrThrow(_stmt, "episode_title")),
            seasonNumber = _stmt.getLong(getColumnIndexOrThrow(_stmt, "season_number")).toInt(),
            episodeNumber = _stmt.getLong(getColumnIndexOrThrow(_stmt, "episode_number")).toInt(),
            duration = _stmt.getLong(getColumnIndexOrThrow(_stmt, "duration")),
            position = _stmt.getLong(getColumnIndexOrThrow(_stmt, "position")),
            freezeFrame = _stmt.getText(getColumnIndexOrThrow(_stmt, "freeze_frame")),
            poster = _stmt.getText(getColumnIndexOrThrow(_stmt, "poster")),
            quality = __videoQualityConverter.fromString(if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)),
            rusSubtitles = _stmt.getLong(getColumnIndexOrThrow(_stmt, "rus_subtitles")).toInt() != 0,
            ageRestrictions = _stmt.getLong(getColumnIndexOrThrow(_stmt, "age_restrictions")).toInt(),
            openingCreditsOffset = _stmt.getLong(getColumnIndexOrThrow(_stmt, "opening_credits_offset")),
            storyStartOffset = _stmt.getLong(getColumnIndexOrThrow(_stmt, "story_start_offset")),
            storyEndOffset = _stmt.getLong(getColumnIndexOrThrow(_stmt, "story_end_offset")),
            isLiveBroadcast = _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_live_broadcast")).toInt() != 0,
            badge = _stmt.getText(getColumnIndexOrThrow(_stmt, "poster_badge")),
        )
    }

    /**
     * Reads every row as an item, then loads the download row of each item by its download_id.
     * An item whose download row is missing fails the read, as the relation is NON-NULL.
     */
    private fun __readVideoAndStates(_connection: SQLiteConnection, _stmt: SQLiteStatement): List<DownloadVideoAndState> {
        // Items keep the query's row order, while the map holds only the distinct download ids.
        val _items: MutableList<DownloadVideoItem> = mutableListOf()
        val _collectionState: LongSparseArray<DownloadItem?> = LongSparseArray<DownloadItem?>()
        while (_stmt.step()) {
            val _item: DownloadVideoItem = __readVideoItem(_stmt)
            _items.add(_item)
            // Putting null registers the key. Items that share a download id collapse to one key,
            // so download ids 4, 4 and 6 give a map of two keys and a two-placeholder IN list.
            _collectionState.put(_item.downloadId, null)
        }
        // Fills each key with its DownloadItem in place; keys without a download row stay null.
        __fetchRelationshipdownloadAscomBelroroRepositoriesModelsDownloadItem(_connection, _collectionState)
        // Pairs the items in their original order. Items with the same download id share one
        // DownloadItem instance.
        return _items.map { _item ->
            val _tmpState: DownloadItem = _collectionState.get(_item.downloadId)
                ?: error("Relationship item 'state' with entity 'com.belroro.repositories.models.DownloadItem' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'download_id' and entityColumn named 'id'.")
            DownloadVideoAndState(_item, _tmpState)
        }
    }

    /**
     * Replaces each null value in _map with the download row of that id. It reads through the
     * given connection, so it runs inside the caller's transaction.
     */
    fun __fetchRelationshipdownloadAscomBelroroRepositoriesModelsDownloadItem(_connection:
            SQLiteConnection, _map: LongSparseArray<DownloadItem?>) {
        if (_map.size() == 0) {
            // With no keys there is nothing to look up, and no query with an empty IN list is
            // built.
            return
        }
        // Too many keys for a single query: fetch them in smaller batches
        if (_map.size() > 999) {
            // recursiveFetchLongSparseArray hands this method sub-maps of at most 999 keys and
            // copies each filled sub-map back into _map. For example, 2,500 keys take three
            // queries of 999, 999 and 502 keys.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipdownloadAscomBelroroRepositoriesModelsDownloadItem(_connection, _tmpMap)
            }
            return
        }
        // The columns are listed explicitly so that the fixed indexes 0 to 10 below match them;
        // the two lists have to change together.
        val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`owner_id`,`state`,`worker_request_id`,`download_request_id`,`download_percents`,`bytes_downloaded`,`content_length`,`created_at`,`prolongation`,`pbo_download_id` FROM `download` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's ascending key order. IN does not order its results, so rows
        // are matched back to keys by id, not by position.
        for (_item: Int in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            // If no id column is found, the method returns early and every value stays null, which
            // __readVideoAndStates then reports as an error.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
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
                // indexOfKey is negative for an id that is not in the map, and such a row is
                // skipped.
                val _index: Int = _map.indexOfKey(_tmpKey)
                if (_index >= 0) {
                    val _item_2: DownloadItem
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpOwnerId: UUID
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfOwnerId)
                    // An owner_id that does not parse as a UUID becomes UUIDConverter.defaultUuid
                    // instead of failing.
                    _tmpOwnerId = __uUIDConverter.fromDbString(_tmp)
                    val _tmpState: DownloadState
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfState)
                    }
                    val _tmp_2: DownloadState? = __downloadStateConverter.fromString(_tmp_1)
                    // state is required: a NULL column fails the whole read here, and an unknown
                    // name already throws inside the converter.
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'com.belroro.repositories.models.DownloadState', but it was NULL.")
                    } else {
                        _tmpState = _tmp_2
                    }
                    val _tmpWorkerRequestId: UUID?
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfWorkerRequestId)
                    // Has the same fallback as owner_id, so this value is never null even though
                    // its declared type allows null.
                    _tmpWorkerRequestId = __uUIDConverter.fromDbString(_tmp_3)
                    val _tmpDownloadRequestId: String
                    _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                    val _tmpDownloadPercents: Float
                    // REAL is read as a Double and narrowed to Float, so precision beyond Float is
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
                    // The arguments are positional, so their order has to match the DownloadItem
                    // constructor's parameter order.
                    _item_2 = DownloadItem(_tmpId,_tmpOwnerId,_tmpState,_tmpWorkerRequestId,_tmpDownloadRequestId,_tmpDownloadPercents,_tmpBytesDownloaded,_tmpContentLength,_tmpCreatedAt,_tmpProlongation,_tmpPboDownloadId)
                    // Overwrites the null placeholder for this id with the loaded row.
                    _map.put(_tmpKey, _item_2)
                }
            }
        } finally {
            // The statement is closed here because this method prepares its own statement.
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Reports that no converter classes have to be supplied from outside; the fields above
         * create the converters this class uses.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
