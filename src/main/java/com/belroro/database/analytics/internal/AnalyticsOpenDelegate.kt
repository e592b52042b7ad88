/*
 * Tells Room how to build, drop and check the schema of the single analytics table at version 1.
 * createAllTables also creates room_master_table and stores IDENTITY_HASH there, and Room compares
 * that stored hash with the one it is given when opening. onValidateSchema rebuilds the expected
 * table description by hand and compares it with what SQLite reports, so its column list must stay
 * in step with CREATE_ANALYTICS.
 */
package com.belroro.database.analytics.internal

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates and checks the one-table analytics database. The identity hash is the MD5 of the
 * table's CREATE statement, so a schema change gives a new hash. onOpened lets the database start
 * its invalidation tracker, which only the database itself may do.
 */
class AnalyticsOpenDelegate(
    private val onOpened: (SQLiteConnection) -> Unit,
) : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_ANALYTICS)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at that id, so running this again overwrites the
        // stored hash instead of failing.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the analytics table is dropped; room_master_table is left as it is.
        connection.execSQL("DROP TABLE IF EXISTS `analytics`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        onOpened(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the primary key at position 1 and the other columns have position 0, which matches
        // the single-column key in CREATE_ANALYTICS.
        columns.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true,
            primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        // The default strings "0" and "''" mirror the DEFAULT clauses in CREATE_ANALYTICS.
        columns.put("time", TableInfo.Column(name = "time", type = "INTEGER", notNull = true,
            primaryKeyPosition = 0, defaultValue = "0", createdFrom = TableInfo.CREATED_FROM_ENTITY))
        columns.put("payload", TableInfo.Column(name = "payload", type = "TEXT", notNull = true,
            primaryKeyPosition = 0, defaultValue = "''", createdFrom = TableInfo.CREATED_FROM_ENTITY))
        // The foreign key and index sets are empty because the table declares neither.
        val expected = TableInfo("analytics", columns, mutableSetOf(), mutableSetOf())
        val existing = TableInfo.read(connection, "analytics")
        if (expected != existing) {
            return RoomOpenDelegate.ValidationResult(false,
                "analytics(com.belroro.database.analytics.api.AnalyticsEntity).\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    private companion object {
        const val CREATE_ANALYTICS = "CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `payload` TEXT NOT NULL DEFAULT '')"
        const val IDENTITY_HASH = "bc43890f8e5d561fe0f23758dac1bd62"
    }
}
