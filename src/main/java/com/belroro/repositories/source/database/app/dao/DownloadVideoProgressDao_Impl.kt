/*
 * Saves, finds and deletes per-episode playback positions in the video_progress table through
 * Room's connection-level API. Insert and delete use two statement adapters built once in init,
 * and their bind methods fill positional parameters from an entity. The two lookups prepare their
 * own SQL on each call. Every public method hands a block to performBlocking, which is read-only
 * for lookups and uses a write transaction for insert and delete. The owner UUID passes through
 * the one shared UUIDConverter both when stored and when searched for, so the texts compared come
 * from the same conversion.
 */
package com.belroro.repositories.source.database.app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.belroro.repositories.models.VideoProgress
import com.belroro.repositories.source.database.app.UUIDConverter

import java.util.UUID
import kotlin.reflect.KClass

@Suppress("ALL")
internal class DownloadVideoProgressDao_Impl(
    __db: RoomDatabase,
) : DownloadVideoProgressDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfVideoProgress: EntityInsertAdapter<VideoProgress>

    private val __uuidConverter: UUIDConverter = UUIDConverter()

    private val __deleteAdapterOfVideoProgress: EntityDeleteOrUpdateAdapter<VideoProgress>

    init {
        this.__db = __db
        this.__insertAdapterOfVideoProgress =
            object : EntityInsertAdapter<VideoProgress>() {
                // nullif stores an id of 0 as NULL, which leaves the key for the database to pick;
                // any other id is written as given. OR REPLACE turns a clash on a unique key into
                // replacing the old row. So if id is that key, saving again under an existing id
                // overwrites the row.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `video_progress` (`id`,`episode_id`,`position`,`owner`) VALUES (nullif(?, 0),?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: VideoProgress,
                ) {
                    // The bind order must follow the column list above: id, episode_id, position,
                    // owner.
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.episodeId)
                    statement.bindLong(3, entity.position)
                    val _tmp: String = __uuidConverter.toDbString(entity.owner)
                    statement.bindText(4, _tmp)
                }
            }
        this.__deleteAdapterOfVideoProgress =
            object : EntityDeleteOrUpdateAdapter<VideoProgress>() {
                // Only the id selects the row, so an entity whose other fields are stale still
                // deletes its row, and an unknown id deletes nothing.
                protected override fun createQuery(): String = "DELETE FROM `video_progress` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: VideoProgress,
                ) {
                    statement.bindLong(1, entity.id)
                }
            }
    }

    /**
     * Compares the episode id and the owner's converter text, then maps the first row stepped and
     * parses its owner back with fromDbString; no match gives null.
     */
    public override fun getByEpisodeAndOwner(
        episodeId: Long,
        owner: UUID,
    ): VideoProgress? {
        val _sql: String = "SELECT * FROM video_progress WHERE episode_id = ? AND owner = ?"
        // true, false means a read-only connection with no surrounding transaction.
        return performBlocking(
            __db,
            true,
            false,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, episodeId)
                    _argIndex = 2
                    val _tmp: String = __uuidConverter.toDbString(owner)
                    _stmt.bindText(_argIndex, _tmp)
                    // Indexes are resolved by name before stepping, so a missing column throws
                    // even when no row matches.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episode_id")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
                    // step() is called once, and the query has no ORDER BY, so which of several
                    // matching rows comes back is not fixed here.
                    val _result: VideoProgress?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpEpisodeId: Long
                        _tmpEpisodeId = _stmt.getLong(_columnIndexOfEpisodeId)
                        val _tmpPosition: Long
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition)
                        val _tmpOwner: UUID
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfOwner)
                        _tmpOwner = __uuidConverter.fromDbString(_tmp_1)
                        _result =
                            VideoProgress(
                                id = _tmpId,
                                episodeId = _tmpEpisodeId,
                                position = _tmpPosition,
                                owner = _tmpOwner,
                            )
                    } else {
                        _result = null
                    }
                    return@performBlocking _result
                } finally {
                    // Closing in finally frees the statement whether the block returns or a
                    // conversion throws.
                    _stmt.close()
                }
            }),
        )
    }

    /**
     * The id the database assigns is not returned, so after inserting with id 0 a caller has to
     * query again to learn it.
     */
    public override fun insert(item: VideoProgress) {
        performBlocking(__db, false, true, ({ _connection: SQLiteConnection ->
            __insertAdapterOfVideoProgress.insert(_connection, item)
        }))
    }

    /**
     * handleMultiple deletes once per entity inside one transaction, so an exception on any entity
     * undoes the others; an empty list runs nothing.
     */
    public override fun delete(items: List<VideoProgress>) {
        performBlocking(__db, false, true, ({ _connection: SQLiteConnection ->
            __deleteAdapterOfVideoProgress.handleMultiple(_connection, items)
        }))
    }

    /**
     * Filters by row id. One placeholder is bound per list entry, in list order, starting at
     * index 1.
     */
    public override fun getByIds(ids: ArrayList<Long>): List<VideoProgress> {
        // One placeholder is added per id before a connection is taken: [3, 5, 9] gives IN(?,?,?).
        // An empty list gives IN(), which SQLite accepts and which matches no row.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM video_progress WHERE id IN(")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(
            __db,
            true,
            false,
            ({ _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // A repeated id binds the same value twice, and each matching row is still
                    // returned only once.
                    for (_item: Long in ids) {
                        _stmt.bindLong(_argIndex, _item)
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episode_id")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
                    val _result: MutableList<VideoProgress> = ArrayList<VideoProgress>()
                    // Rows come back in SQLite's order, not the order of ids, because the query
                    // has no ORDER BY.
                    while (_stmt.step()) {
                        val _item_1: VideoProgress
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpEpisodeId: Long
                        _tmpEpisodeId = _stmt.getLong(_columnIndexOfEpisodeId)
                        val _tmpPosition: Long
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition)
                        val _tmpOwner: UUID
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfOwner)
                        _tmpOwner = __uuidConverter.fromDbString(_tmp_1)
                        _item_1 =
                            VideoProgress(
                                id = _tmpId,
                                episodeId = _tmpEpisodeId,
                                position = _tmpPosition,
                                owner = _tmpOwner,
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
     * Empty because the one converter used here is constructed directly as a field.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
