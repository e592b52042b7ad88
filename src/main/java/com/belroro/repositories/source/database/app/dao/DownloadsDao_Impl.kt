/*
 * Moves download rows and their linked video items between SQLite and Kotlin objects through
 * Room's connection-level API. Insert and update go through two adapters built once in init, each
 * binding an item's eleven fields to positional parameters. Every read prepares its SQL per call,
 * binds ids, state names or owner text, and reads columns into DownloadItem. One-shot calls run
 * through performBlocking. The observe calls wrap the same reading in createFlow, which runs it
 * again when download or download_video_item change. The relation query reads downloads, gathers
 * their ids in a LongSparseArray, then fills it from download_video_item within the same read
 * transaction.
 */
package com.belroro.repositories.source.database.app.dao

import kotlin.reflect.KClass
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.source.database.app.DownloadStateConverter
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.repositories.source.database.app.VideoQualityConverter
import com.belroro.repositories.source.database.app.VideoTypeConverter

import java.util.UUID

import kotlinx.coroutines.flow.Flow

/**
 * Takes the RoomDatabase whose connections every call borrows. The two adapters and four
 * converters are made once per instance and shared by all methods, and no method keeps state
 * between calls.
 */
@Suppress("ALL")
internal class DownloadsDao_Impl(
    __db: RoomDatabase,
) : DownloadsDao {
    /**
     * Passed to every performBlocking and createFlow call, and each call holds a connection from
     * it only while its block runs.
     */
    private val __db: RoomDatabase

    /**
     * Holds the INSERT text and the eleven-parameter binding. insert reuses it through
     * insertAndReturnId, which both runs the statement and reports the written row's id.
     */
    private val __insertAdapterOfDownloadItem: EntityInsertAdapter<DownloadItem>

    /**
     * Converts owner_id and worker_request_id to text on write and back to UUID on read, and also
     * converts the owner filters of the queries. A stored value matches a filter only because both
     * sides went through this same conversion.
     */
    private val __uuidConverter: UUIDConverter = UUIDConverter()

    /**
     * Used only on reads. Writes and state filters bind the state's name text directly, while
     * reads pass the column text to fromString. A stored state therefore reads back only if
     * fromString maps that text to a value; if it yields null, checkNotNull throws.
     */
    private val __downloadStateConverter: DownloadStateConverter = DownloadStateConverter()

    /**
     * Turns the type column of download_video_item rows into VideoType inside
     * loadDownloadVideoItems.
     */
    private val __videoTypeConverter: VideoTypeConverter = VideoTypeConverter()

    /**
     * Turns the quality column of download_video_item rows into VideoQuality inside
     * loadDownloadVideoItems.
     */
    private val __videoQualityConverter: VideoQualityConverter = VideoQualityConverter()

    /**
     * Holds the UPDATE text; update runs it for one item and updateAll runs it for each item of a
     * list.
     */
    private val __updateAdapterOfDownloadItem: EntityDeleteOrUpdateAdapter<DownloadItem>

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the four
        // converters above already exist here. The anonymous adapters capture this instance and
        // call the converters only when bind runs.
        this.__db = __db
        this.__insertAdapterOfDownloadItem =
            object : EntityInsertAdapter<DownloadItem>() {
                // nullif maps an id of 0 to NULL, so a new item built with id 0 leaves the key to
                // the database, while a nonzero id is stored as given. OR REPLACE turns a clash on
                // a unique key into deleting the old row and writing this one. So if id is that
                // key, inserting an item whose id already exists overwrites the row instead of
                // throwing.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `download` (`id`,`owner_id`,`state`,`worker_request_id`,`download_request_id`,`download_percents`,`bytes_downloaded`,`content_length`,`created_at`,`prolongation`,`pbo_download_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DownloadItem,
                ) {
                    // Parameters 1 to 11 follow the column list of createQuery in order. Adding a
                    // column means extending that list, the VALUES placeholders and these binds
                    // together.
                    statement.bindLong(1, entity.id)
                    val _tmp: String = __uuidConverter.toDbString(entity.ownerId)
                    statement.bindText(2, _tmp)
                    // A null state is stored as SQL NULL, and any other state as its name text.
                    // Reading such a NULL back goes through fromString and checkNotNull in every
                    // query method.
                    val _tmpState: DownloadState? = entity.state
                    if (_tmpState == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpState.name)
                    }
                    val _tmp_1: String = __uuidConverter.toDbString(entity.workerRequestId)
                    statement.bindText(4, _tmp_1)
                    statement.bindText(5, entity.downloadRequestId)
                    // Percent is widened from Float to Double for storage and narrowed back with
                    // toFloat on read. Every Float is exactly representable as a Double, so 42.5f
                    // reads back as 42.5f.
                    statement.bindDouble(6, entity.downloadPercents.toDouble())
                    statement.bindLong(7, entity.bytesDownloaded)
                    statement.bindLong(8, entity.contentLength)
                    statement.bindLong(9, entity.createdAt)
                    // prolongation is bound as an integer value via toLong().
                    statement.bindLong(10, entity.prolongation.toLong())
                    statement.bindLong(11, entity.pboDownloadId)
                }
            }
        this.__updateAdapterOfDownloadItem =
            object : EntityDeleteOrUpdateAdapter<DownloadItem>() {
                // Every column, id included, is rewritten, and the WHERE clause matches the item's
                // own id, so the key keeps its value. If no row has that id, nothing changes and
                // no error is raised. OR ABORT makes a constraint clash throw and undo this
                // statement. Since update and updateAll run in a transaction, an exception from
                // one item rolls back the whole call.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `download` SET `id` = ?,`owner_id` = ?,`state` = ?,`worker_request_id` = ?,`download_request_id` = ?,`download_percents` = ?,`bytes_downloaded` = ?,`content_length` = ?,`created_at` = ?,`prolongation` = ?,`pbo_download_id` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DownloadItem,
                ) {
                    statement.bindLong(1, entity.id)
                    val _tmp: String = __uuidConverter.toDbString(entity.ownerId)
                    statement.bindText(2, _tmp)
                    val _tmpState: DownloadState? = entity.state
                    if (_tmpState == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpState.name)
                    }
                    val _tmp_1: String = __uuidConverter.toDbString(entity.workerRequestId)
                    statement.bindText(4, _tmp_1)
                    statement.bindText(5, entity.downloadRequestId)
                    statement.bindDouble(6, entity.downloadPercents.toDouble())
                    statement.bindLong(7, entity.bytesDownloaded)
                    statement.bindLong(8, entity.contentLength)
                    statement.bindLong(9, entity.createdAt)
                    statement.bindLong(10, entity.prolongation.toLong())
                    statement.bindLong(11, entity.pboDownloadId)
                    // Parameter 12 feeds the WHERE clause from the same entity.id as parameter 1,
                    // so an item still holding id 0 only matches a row stored under 0.
                    statement.bindLong(12, entity.id)
                }
            }
    }

    /**
     * Runs the insert adapter in a write transaction and returns the id SQLite reports for the
     * written row. For an item built with id 0, this is how the caller learns the key the database
     * assigned.
     */
    public override fun insert(model: DownloadItem): Long {
        val _result: Long =
            performBlocking(__db, false, true, ({ _connection: SQLiteConnection ->
            __insertAdapterOfDownloadItem.insertAndReturnId(_connection, model)
        }))
        return _result
    }

    /**
     * handle executes the UPDATE once and its count of changed rows is dropped, so an item with no
     * stored row returns normally with nothing changed.
     */
    public override fun update(model: DownloadItem) {
        performBlocking(__db, false, true, ({ _connection: SQLiteConnection ->
            __updateAdapterOfDownloadItem.handle(_connection, model)
        }))
    }

    /**
     * handleMultiple updates each item in list order within one transaction. An exception on any
     * item also rolls back the ones before it, and an empty list does nothing.
     */
    public override fun updateAll(model: ArrayList<DownloadItem>) {
        performBlocking(__db, false, true, ({ _connection: SQLiteConnection ->
            __updateAdapterOfDownloadItem.handleMultiple(_connection, model)
        }))
    }

    /**
     * Reads the row with the given id, or returns null. true, false selects a read-only connection
     * without a transaction, and the statement is stepped at most once, so only the first match is
     * read.
     */
    public override fun getById(id: Long): DownloadItem? {
        val _sql: String = "SELECT * FROM download WHERE id=?"
        return performBlocking(
            __db,
            true,
            false,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    // Indexes are resolved by column name from the prepared SELECT *, so the code
                    // does not rely on the table's column order. A missing column throws before
                    // any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    val _result: DownloadItem?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // owner_id and worker_request_id are read as text and parsed back by the
                        // same converter that wrote them.
                        val _tmpOwnerId: UUID
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp)
                        // A NULL state column becomes a null argument to fromString. If fromString
                        // returns null, checkNotNull throws IllegalStateException with the message
                        // below and the read fails instead of returning an item. The !! further
                        // down therefore never fails.
                        val _tmpState: DownloadState?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_1)) { "Expected NON-NULL 'DownloadState', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_2)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _result =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                    } else {
                        _result = null
                    }
                    return@performBlocking _result
                } finally {
                    // Closing in finally frees the statement on every path, including the
                    // exception from checkNotNull.
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Runs the same SQL with the same mapping as getById, so both give equal results for one id. A
     * change to the DownloadItem columns has to be made in both bodies.
     */
    public override fun findById(id: Long): DownloadItem? {
        val _sql: String = "SELECT * FROM download WHERE id=?"
        return performBlocking(
            __db,
            true,
            false,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    val _result: DownloadItem?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp)
                        val _tmpState: DownloadState?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_1)) { "Expected NON-NULL 'DownloadState', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_2)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _result =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                    } else {
                        _result = null
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Fetches every row whose id is in ids, in SQLite's order since there is no ORDER BY. The
     * placeholder list is sized from ids before a connection is taken. An empty list yields IN(),
     * which SQLite accepts and which matches nothing, so the result is empty. An id listed twice
     * adds a placeholder but no second copy of its row.
     */
    public override fun getByIds(ids: List<Long>): List<DownloadItem> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download WHERE id IN(")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Read-only and outside a transaction, like the other one-shot reads; the ids are bound
        // inside the block on the borrowed connection.
        return performBlocking(
            __db,
            true,
            false,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Binding starts at index 1 and advances once per id in list order, so the
                    // k-th id fills the k-th placeholder; for [10, 20], the values land at 1 and
                    // 2.
                    for (_item: Long in ids) {
                        _stmt.bindLong(_argIndex, _item)
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    // Each stepped row is mapped and appended, so the list holds one entry per
                    // matching row.
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>()
                    while (_stmt.step()) {
                        val _item_1: DownloadItem
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp)
                        val _tmpState: DownloadState?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_1)) { "Expected NON-NULL 'DownloadState', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_2)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _item_1 =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                        _result.add(_item_1)
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Returns a Flow instead of a list. The SQL text is built once here, and the block below runs
     * when the flow is collected and again after writes to a watched table, each run emitting a
     * fresh list sorted by id. The placeholder count is fixed now from ids.size, but the block
     * reads ids on every run, so ids has to keep its size while the flow is collected.
     */
    public override fun observeByIds(ids: ArrayList<Long>): Flow<List<DownloadItem>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download WHERE id IN(")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(") ORDER BY id")
        val _sql: String = _stringBuilder.toString()
        // true runs each query in a transaction. The watched tables are download_video_item and
        // download, so a write to either one triggers a new run and emission, even though only
        // download is queried.
        return createFlow(
            __db,
            true,
            arrayOf("download_video_item", "download"),
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: Long in ids) {
                        _stmt.bindLong(_argIndex, _item)
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>()
                    while (_stmt.step()) {
                        val _item_1: DownloadItem
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp)
                        val _tmpState: DownloadState?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_1)) { "Expected NON-NULL 'DownloadState', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_2)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _item_1 =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                        _result.add(_item_1)
                    }
                    // The list returned here becomes the flow's next emitted value.
                    return@createFlow _result
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Reads every download row in ascending id order with no parameters. An empty table gives an
     * empty list, and one row whose state cannot be converted makes the whole call throw.
     */
    public override fun getAll(): List<DownloadItem> {
        val _sql: String = "SELECT * FROM download ORDER BY id"
        return performBlocking(
            __db,
            true,
            false,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // No parameters to bind, so column lookup follows prepare directly.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>()
                    while (_stmt.step()) {
                        val _item: DownloadItem
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp)
                        val _tmpState: DownloadState?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_1)) { "Expected NON-NULL 'DownloadState', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_2)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _item =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                        _result.add(_item)
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Watches downloads whose state is in states and whose owner is in owners, sorted by id. Both
     * IN lists are sized here: states fill parameters 1 to states.size and owners fill the ones
     * after. An empty states or owners list gives IN(), which matches no row, so every emission is
     * empty.
     */
    public override fun observeByStatesAndOwners(states: List<DownloadState?>, owners: List<UUID>): Flow<List<DownloadItem>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download WHERE state IN(")
        // Kept outside the block so each run knows where the owner parameters begin.
        val _inputSize: Int = states.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND owner_id IN(")
        appendPlaceholders(_stringBuilder, owners.size)
        _stringBuilder.append(") ORDER BY id")
        val _sql: String = _stringBuilder.toString()
        // true runs each query in a transaction, and writes to download_video_item or download
        // start a new run.
        return createFlow(
            __db,
            true,
            arrayOf("download_video_item", "download"),
            ({ _connection: SQLiteConnection ->
                var _argIndex: Int
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex_1: Int = 1
                    // A null entry binds SQL NULL. NULL never compares equal under IN, so such an
                    // entry selects no row, and rows whose state column is NULL are never returned
                    // by this query.
                    for (_item: DownloadState? in states) {
                        if (_item == null) {
                            _stmt.bindNull(_argIndex_1)
                        } else {
                            _stmt.bindText(_argIndex_1, _item.name)
                        }
                        _argIndex_1++
                    }
                    // Owners start right after the states. With states [A, B] and two owners, the
                    // SQL reads state IN(?,?) AND owner_id IN(?,?); states bind at 1 and 2 and
                    // owners at 3 and 4.
                    _argIndex = 1 + _inputSize
                    for (_item_1: UUID in owners) {
                        // Each owner is compared as the text the shared converter produces.
                        val _tmp_1: String = __uuidConverter.toDbString(_item_1)
                        _stmt.bindText(_argIndex, _tmp_1)
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>()
                    while (_stmt.step()) {
                        val _item_2: DownloadItem
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp_2)
                        val _tmpState: DownloadState?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_3)) { "Expected NON-NULL \'DownloadState\', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_4)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _item_2 =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                        _result.add(_item_2)
                    }
                    return@createFlow _result
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Deletes the row with this id in a write transaction. IN(?) with one bound value works like
     * id = ?. step() executes the statement once, and an id with no row deletes nothing without
     * error.
     */
    public override fun deleteById(id: Long) {
        performBlocking(__db, false, true, ({ _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM download WHERE id IN(?)")
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }))
    }

    /**
     * Pairs each download of the given owners with its video item, in owner_id order. It reads the
     * download rows first, then fetches all related download_video_item rows in one further query
     * keyed by download id. Only the downloads for which a video item was found are kept.
     */
    public override fun getStateAndVideoByOwnerIds(profileIds: List<UUID>): List<DownloadStateAndVideo> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download WHERE owner_id IN(")
        appendPlaceholders(_stringBuilder, profileIds.size)
        _stringBuilder.append(") ORDER BY owner_id")
        val _sql: String = _stringBuilder.toString()
        // true, true means read-only but inside a single transaction, so the download query and
        // the following download_video_item query see the same state of the database.
        return performBlocking(
            __db,
            true,
            true,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Owners bind from index 1 as converter text. An empty list gives IN(), so no
                    // rows are read and loadDownloadVideoItems returns without querying.
                    for (_item: UUID in profileIds) {
                        val _tmp: String = __uuidConverter.toDbString(_item)
                        _stmt.bindText(_argIndex, _tmp)
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    // Maps each download id to its video item. Every key goes in as null during
                    // the first pass and is filled later by loadDownloadVideoItems.
                    val _collectionvideo: LongSparseArray<DownloadVideoItem?> = LongSparseArray<DownloadVideoItem?>()
                    val _result: MutableList<DownloadStateAndVideo> = ArrayList<DownloadStateAndVideo>()
                    // In the first pass, each row becomes a DownloadItem, its id is registered in
                    // the map, and an entry without a video is added to _result.
                    while (_stmt.step()) {
                        val _item_1: DownloadStateAndVideo
                        val _tmpDownloadItem: DownloadItem
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp_1)
                        val _tmpState: DownloadState?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_2)) { "Expected NON-NULL \'DownloadState\', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_3)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _tmpDownloadItem =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                        // A key already in the map keeps its slot, so a repeated id still leads to
                        // one lookup.
                        if (!_collectionvideo.containsKey(_tmpDownloadItem.id)) {
                            _collectionvideo.put(_tmpDownloadItem.id, null)
                        }
                        // The video is attached only after every id is known, so the related rows
                        // come from one batched query rather than one query per download.
                        _item_1 = DownloadStateAndVideo(state = _tmpDownloadItem)
                        _result.add(_item_1)
                    }
                    // Uses the same connection, so the second query runs inside this call's read
                    // transaction. Afterwards each map value is the matching video item or still
                    // null.
                    loadDownloadVideoItems(_connection, _collectionvideo)
                    val _resultList: MutableList<DownloadStateAndVideo> = ArrayList<DownloadStateAndVideo>()
                    // The second pass walks _result by index, keeping the owner_id order, and
                    // builds new entries that carry the fetched video.
                    var _index: Int = 0
                    val _limit: Int = _result.size
                    while (_index < _limit) {
                        val _tmp_4: DownloadStateAndVideo = _result.get(_index)
                        val _tmpRelation: DownloadVideoItem? = _collectionvideo.get(_tmp_4.state.id)
                        // Downloads without a video item are left out, so the result can be
                        // shorter than the rows read. If downloads 4, 7 and 9 are read and only 4
                        // and 9 have video rows, two entries are returned.
                        if (_tmpRelation != null) {
                            val _item_2: DownloadStateAndVideo =
                                DownloadStateAndVideo(
                                    state = _tmp_4.state,
                                    video = _tmpRelation,
                                )
                            _resultList.add(_item_2)
                        }
                        _index++
                    }
                    return@performBlocking _resultList
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Watches downloads of one owner whose state is in states, sorted by id. The SQL takes a
     * single owner placeholder after the state list instead of an owner IN list. An empty states
     * list makes every emission empty.
     */
    public override fun observeByOwnerAndStates(owner: UUID, states: List<DownloadState?>): Flow<List<DownloadItem>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download WHERE state IN(")
        val _inputSize: Int = states.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND owner_id=")
        _stringBuilder.append("?")
        _stringBuilder.append(" ORDER BY id")
        val _sql: String = _stringBuilder.toString()
        // false runs each query without a transaction, unlike the other two flows; writes to
        // download_video_item or download still trigger a new run.
        return createFlow(
            __db,
            false,
            arrayOf("download_video_item", "download"),
            ({ _connection: SQLiteConnection ->
                var _argIndex: Int
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex_1: Int = 1
                    // Null states bind SQL NULL and, as in the multi-owner flow, select no row.
                    for (_item: DownloadState? in states) {
                        if (_item == null) {
                            _stmt.bindNull(_argIndex_1)
                        } else {
                            _stmt.bindText(_argIndex_1, _item.name)
                        }
                        _argIndex_1++
                    }
                    // The owner takes the parameter right after the states: with three states,
                    // they bind at 1 to 3 and the owner at 4.
                    _argIndex = 1 + _inputSize
                    val _tmp_1: String = __uuidConverter.toDbString(owner)
                    _stmt.bindText(_argIndex, _tmp_1)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>()
                    while (_stmt.step()) {
                        val _item_1: DownloadItem
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp_2)
                        val _tmpState: DownloadState?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_3)) { "Expected NON-NULL \'DownloadState\', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_4)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _item_1 =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                        _result.add(_item_1)
                    }
                    return@createFlow _result
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Reads downloads whose state is in states, sorted by id. The list holds no nulls, so every
     * entry binds its name text, and rows whose state column is NULL are never selected. An empty
     * list gives IN() and an empty result.
     */
    public override fun getByStates(states: List<DownloadState>): List<DownloadItem> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM download WHERE state IN(")
        appendPlaceholders(_stringBuilder, states.size)
        _stringBuilder.append(") ORDER BY id")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(
            __db,
            true,
            false,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Each state is bound by its name text, the same text the adapters store.
                    for (_item: DownloadState in states) {
                        val _tmp: String = _item.name
                        _stmt.bindText(_argIndex, _tmp)
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerRequestId: Int = getColumnIndexOrThrow(_stmt, "worker_request_id")
                    val _columnIndexOfDownloadRequestId: Int = getColumnIndexOrThrow(_stmt, "download_request_id")
                    val _columnIndexOfDownloadPercents: Int = getColumnIndexOrThrow(_stmt, "download_percents")
                    val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytes_downloaded")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfProlongation: Int = getColumnIndexOrThrow(_stmt, "prolongation")
                    val _columnIndexOfPboDownloadId: Int = getColumnIndexOrThrow(_stmt, "pbo_download_id")
                    val _result: MutableList<DownloadItem> = ArrayList<DownloadItem>()
                    while (_stmt.step()) {
                        val _item_1: DownloadItem
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpOwnerId: UUID
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfOwnerId)
                        _tmpOwnerId = __uuidConverter.fromDbString(_tmp_1)
                        val _tmpState: DownloadState?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfState)
                        }
                        _tmpState = checkNotNull(__downloadStateConverter.fromString(_tmp_2)) { "Expected NON-NULL \'DownloadState\', but it was NULL." }
                        val _tmpWorkerRequestId: UUID
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfWorkerRequestId)
                        _tmpWorkerRequestId = __uuidConverter.fromDbString(_tmp_3)
                        val _tmpDownloadRequestId: String
                        _tmpDownloadRequestId = _stmt.getText(_columnIndexOfDownloadRequestId)
                        val _tmpDownloadPercents: Float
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
                        _item_1 =
                            DownloadItem(
                                id = _tmpId,
                                ownerId = _tmpOwnerId,
                                state = _tmpState!!,
                                workerRequestId = _tmpWorkerRequestId,
                                downloadRequestId = _tmpDownloadRequestId,
                                downloadPercents = _tmpDownloadPercents,
                                bytesDownloaded = _tmpBytesDownloaded,
                                contentLength = _tmpContentLength,
                                createdAt = _tmpCreatedAt,
                                prolongation = _tmpProlongation,
                                pboDownloadId = _tmpPboDownloadId,
                            )
                        _result.add(_item_1)
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * Fills map in place. For each key, the download_video_item row whose download_id equals that
     * key replaces the null value, and keys with no such row stay null. It takes the caller's
     * connection so the lookup runs inside the caller's transaction.
     */
    private fun loadDownloadVideoItems(
        _connection: SQLiteConnection,
        map: LongSparseArray<DownloadVideoItem?>,
    ) {
        // No downloads were read, so there is nothing to look up and no query runs.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay within SQLite's bound-variable limit
        if (map.size() > 999) {
            // recursiveFetchLongSparseArray splits the keys into chunks of at most 999, calls this
            // method on each chunk and copies each chunk's results back into map. Every call that
            // reaches the query below therefore has at most 999 keys; 2500 keys run as chunks of
            // 999, 999 and 502.
            recursiveFetchLongSparseArray(
                map,
                false,
                ({ _map: LongSparseArray<DownloadVideoItem?> ->
                    loadDownloadVideoItems(_connection, _map)
                }),
            )
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append(
            "SELECT `id`,`download_id`,`url_mpd`,`license`,`license_key`,`type`,`parent_content_id`,`content_id`,`title`,`original_title`,`episode_title`,`season_number`,`episode_number`,`duration`,`position`,`freeze_frame`,`poster`,`quality`,`rus_subtitles`,`age_restrictions`,`opening_credits_offset`,`story_start_offset`,`story_end_offset`,`is_live_broadcast`,`poster_badge` FROM `download_video_item` WHERE `download_id` IN (",
        )
        // One placeholder per key. Keys bind below from index 1 in keyAt order, which
        // LongSparseArray keeps in ascending key order.
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _size: Int = map.size()
            // Positions 0 to size - 1 of the map go onto parameters 1 to size.
            for (_i in 0..<_size) {
                _stmt.bindLong(_argIndex, map.keyAt(_i))
                _argIndex++
            }
            // download_id is found by name. If it is missing, the method returns with every value
            // still null, which makes getStateAndVideoByOwnerIds drop all entries.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "download_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the explicit column list of the SELECT above, 0 to 24.
            // Inserting, removing or reordering a column there means renumbering every index from
            // that point on.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfDownloadId_1: Int = 1
            val _columnIndexOfUrl: Int = 2
            val _columnIndexOfLicense: Int = 3
            val _columnIndexOfLicenseKey: Int = 4
            val _columnIndexOfType: Int = 5
            val _columnIndexOfParentContentId: Int = 6
            val _columnIndexOfContentId: Int = 7
            val _columnIndexOfTitle: Int = 8
            val _columnIndexOfOriginalTitle: Int = 9
            val _columnIndexOfEpisodeTitle: Int = 10
            val _columnIndexOfSeasonNumber: Int = 11
            val _columnIndexOfEpisodeNumber: Int = 12
            val _columnIndexOfDuration: Int = 13
            val _columnIndexOfPosition: Int = 14
            val _columnIndexOfFreezeFrame: Int = 15
            val _columnIndexOfPoster: Int = 16
            val _columnIndexOfVideoQuality: Int = 17
            val _columnIndexOfWithRusSubtitles: Int = 18
            val _columnIndexOfAgeRestrictions: Int = 19
            val _columnIndexOfOpeningCreditsOffset: Int = 20
            val _columnIndexOfStoryStartOffset: Int = 21
            val _columnIndexOfStoryEndOffset: Int = 22
            val _columnIndexOfIsLiveBroadcast: Int = 23
            val _columnIndexOfPosterBadge: Int = 24
            // Rows are matched to downloads by download_id, not by position, so the order SQLite
            // returns them in does not matter.
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Rows whose download_id is not a key of this map are skipped, so only requested
                // downloads get filled.
                if (map.containsKey(_tmpKey)) {
                    val _item_1: DownloadVideoItem
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpDownloadId: Long
                    _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId_1)
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpLicense: String
                    _tmpLicense = _stmt.getText(_columnIndexOfLicense)
                    val _tmpLicenseKey: String
                    _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
                    val _tmpType: VideoType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // type and quality are stored as text and decoded by their own converters; a
                    // conversion that throws ends the whole getStateAndVideoByOwnerIds call.
                    _tmpType = __videoTypeConverter.fromString(_tmp)
                    val _tmpParentContentId: Long
                    _tmpParentContentId = _stmt.getLong(_columnIndexOfParentContentId)
                    val _tmpContentId: Long
                    _tmpContentId = _stmt.getLong(_columnIndexOfContentId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpOriginalTitle: String
                    _tmpOriginalTitle = _stmt.getText(_columnIndexOfOriginalTitle)
                    val _tmpEpisodeTitle: String
                    _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
                    val _tmpSeasonNumber: Int
                    // Integer columns are read as Long and narrowed with toInt(), which keeps only
                    // the low 32 bits, so a stored 4294967297 reads as 1.
                    _tmpSeasonNumber = (_stmt.getLong(_columnIndexOfSeasonNumber).toInt())
                    val _tmpEpisodeNumber: Int
                    _tmpEpisodeNumber = (_stmt.getLong(_columnIndexOfEpisodeNumber).toInt())
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpPosition: Long
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition)
                    val _tmpFreezeFrame: String
                    _tmpFreezeFrame = _stmt.getText(_columnIndexOfFreezeFrame)
                    val _tmpPoster: String
                    _tmpPoster = _stmt.getText(_columnIndexOfPoster)
                    val _tmpVideoQuality: VideoQuality
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfVideoQuality)
                    _tmpVideoQuality = __videoQualityConverter.fromString(_tmp_1)
                    // Flags are stored as integers: any nonzero value reads as true and 0 as
                    // false. rus_subtitles and is_live_broadcast are decoded this way.
                    val _tmpWithRusSubtitles: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfWithRusSubtitles).toInt()
                    _tmpWithRusSubtitles = _tmp_2 != 0
                    val _tmpAgeRestrictions: Int
                    _tmpAgeRestrictions = (_stmt.getLong(_columnIndexOfAgeRestrictions).toInt())
                    val _tmpOpeningCreditsOffset: Long
                    _tmpOpeningCreditsOffset = _stmt.getLong(_columnIndexOfOpeningCreditsOffset)
                    val _tmpStoryStartOffset: Long
                    _tmpStoryStartOffset = _stmt.getLong(_columnIndexOfStoryStartOffset)
                    val _tmpStoryEndOffset: Long
                    _tmpStoryEndOffset = _stmt.getLong(_columnIndexOfStoryEndOffset)
                    val _tmpIsLiveBroadcast: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsLiveBroadcast).toInt()
                    _tmpIsLiveBroadcast = _tmp_3 != 0
                    val _tmpPosterBadge: String
                    _tmpPosterBadge = _stmt.getText(_columnIndexOfPosterBadge)
                    // Built from the 25 columns read above, one constructor argument per column.
                    _item_1 =
                        DownloadVideoItem(
                            id = _tmpId,
                            downloadId = _tmpDownloadId,
                            urlMpd = _tmpUrl,
                            license = _tmpLicense,
                            licenseKey = _tmpLicenseKey,
                            type = _tmpType,
                            parentContentId = _tmpParentContentId,
                            contentId = _tmpContentId,
                            title = _tmpTitle,
                            originalTitle = _tmpOriginalTitle,
                            episodeTitle = _tmpEpisodeTitle,
                            seasonNumber = _tmpSeasonNumber,
                            episodeNumber = _tmpEpisodeNumber,
                            duration = _tmpDuration,
                            position = _tmpPosition,
                            freezeFrame = _tmpFreezeFrame,
                            poster = _tmpPoster,
                            quality = _tmpVideoQuality,
                            rusSubtitles = _tmpWithRusSubtitles,
                            ageRestrictions = _tmpAgeRestrictions,
                            openingCreditsOffset = _tmpOpeningCreditsOffset,
                            storyStartOffset = _tmpStoryStartOffset,
                            storyEndOffset = _tmpStoryEndOffset,
                            isLiveBroadcast = _tmpIsLiveBroadcast,
                            badge = _tmpPosterBadge,
                        )
                    // put replaces the null placeholder for this download id. If a later row has
                    // the same download_id, it replaces this one in turn, so the row stepped last
                    // remains.
                    map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            // Frees the statement however the method exits, including the early return when
            // download_id is missing.
            _stmt.close()
        }
    }

    /**
     * Empty because all four converters are constructed directly as fields.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
