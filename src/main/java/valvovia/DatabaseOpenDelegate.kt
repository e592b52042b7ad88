/*
 * Gives Room the schema of a downloads database. On creation it makes three tables, an index on
 * download_video_item.download_id and Room's master table holding the identity hash. On every open
 * it turns foreign keys on and then calls onOpened. Before a migration it drops FTS sync triggers.
 * On validation it compares each table's column names with COLUMNS. CREATE_STATEMENTS and COLUMNS
 * describe the same tables and must be changed together.
 */
package valvovia

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates and checks the three tables of a downloads database (download, download_video_item,
 * video_progress), with the same DDL as AppDatabase. onOpened lets the database start its
 * invalidation tracker, which only the database itself may do. The identity hash is the MD5 of
 * the CREATE statements.
 */
class DatabaseOpenDelegate(
    private val onOpened: (SQLiteConnection) -> Unit,
) : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * The tables are created first, then room_master_table. INSERT OR REPLACE keeps a single row
     * with id 42, so running this again overwrites the stored hash instead of adding a second row.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes each statement do nothing for a table or index that already exists.
        CREATE_STATEMENTS.forEach { connection.execSQL(it) }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the three tables named in COLUMNS are dropped. Dropping download_video_item also
        // removes its index, and room_master_table is left in place.
        COLUMNS.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    /**
     * Nothing runs after creation; all DDL lives in createAllTables.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // download_video_item rows go with their download only while foreign keys are on.
        connection.execSQL("PRAGMA foreign_keys = ON")
        onOpened(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // This schema declares no FTS tables; the helper clears any FTS sync triggers before a
        // migration runs.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /** A table is valid when it has exactly the columns this delegate creates. */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Tables are checked in COLUMNS's insertion order, and the first mismatch is returned at
        // once, so later tables go unreported.
        for ((table, expected) in COLUMNS) {
            // Only column names are compared, not types, defaults, nullability, keys or indices.
            val found = TableInfo.read(connection, table).columns.keys
            // Set equality ignores column order. An added, removed or renamed column still fails:
            // a video_progress with only id, episode_id and position gives false, and the message
            // names video_progress.
            if (found != expected) {
                return RoomOpenDelegate.ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        // A true result with a null message is reached only when all three tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    private companion object {
        /**
         * This one constant is passed as both hashes to RoomOpenDelegate and is also written into
         * room_master_table.
         */
        const val IDENTITY_HASH = "12df14104140baa926f1e7fb2eccc00e"
        /**
         * createAllTables runs these in order, so each index is created after the table it covers.
         */
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_id` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT 'QUEUED', `worker_request_id` TEXT NOT NULL DEFAULT '', `download_request_id` TEXT NOT NULL DEFAULT '', `download_percents` REAL NOT NULL DEFAULT 0.0, `bytes_downloaded` INTEGER NOT NULL DEFAULT 0, `content_length` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `prolongation` INTEGER NOT NULL DEFAULT 0, `pbo_download_id` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `download_video_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_id` INTEGER NOT NULL DEFAULT 0, `url_mpd` TEXT NOT NULL DEFAULT '', `license` TEXT NOT NULL DEFAULT '', `license_key` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT 'UNKNOWN', `parent_content_id` INTEGER NOT NULL DEFAULT 0, `content_id` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL DEFAULT '', `original_title` TEXT NOT NULL DEFAULT '', `episode_title` TEXT NOT NULL DEFAULT '', `season_number` INTEGER NOT NULL DEFAULT 0, `episode_number` INTEGER NOT NULL DEFAULT 0, `duration` INTEGER NOT NULL DEFAULT 0, `position` INTEGER NOT NULL DEFAULT 0, `freeze_frame` TEXT NOT NULL DEFAULT '', `poster` TEXT NOT NULL DEFAULT '', `quality` TEXT NOT NULL DEFAULT 'FULL_HD', `rus_subtitles` INTEGER NOT NULL DEFAULT 0, `age_restrictions` INTEGER NOT NULL DEFAULT -1, `opening_credits_offset` INTEGER NOT NULL DEFAULT 0, `story_start_offset` INTEGER NOT NULL DEFAULT 0, `story_end_offset` INTEGER NOT NULL DEFAULT 0, `is_live_broadcast` INTEGER NOT NULL DEFAULT 0, `poster_badge` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`download_id`) REFERENCES `download`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_download_video_item_download_id` ON `download_video_item` (`download_id`)",
            "CREATE TABLE IF NOT EXISTS `video_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `episode_id` INTEGER NOT NULL DEFAULT 0, `position` INTEGER NOT NULL DEFAULT 0, `owner` TEXT NOT NULL DEFAULT '')",
        )
        /**
         * The keys are the table names used by dropAllTables and onValidateSchema. Each set lists
         * exactly the columns in that table's CREATE statement.
         */
        val COLUMNS = mapOf(
            "download" to setOf("id", "owner_id", "state", "worker_request_id", "download_request_id", "download_percents", "bytes_downloaded", "content_length", "created_at", "prolongation", "pbo_download_id"),
            "download_video_item" to setOf("id", "download_id", "url_mpd", "license", "license_key", "type", "parent_content_id", "content_id", "title", "original_title", "episode_title", "season_number", "episode_number", "duration", "position", "freeze_frame", "poster", "quality", "rus_subtitles", "age_restrictions", "opening_credits_offset", "story_start_offset", "story_end_offset", "is_live_broadcast", "poster_badge"),
            "video_progress" to setOf("id", "episode_id", "position", "owner"),
        )
    }
}
