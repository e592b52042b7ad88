/*
 * Runs the analytics queue's three SQL operations on Room connections, each inside
 * performSuspending. The read uses a read-only connection without a transaction, while the insert
 * and the delete run as writes inside a transaction. Each statement these methods prepare is
 * closed in a finally block, so a failing step does not leave it open.
 */
package com.belroro.database.analytics.api

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/** Room's implementation of AnalyticsDao, in the form Room's compiler writes it. */
@Suppress("ALL")
class AnalyticsDao_Impl(
    private val __db: RoomDatabase,
) : AnalyticsDao {
    private val __insertAdapterOfAnalyticsEntity: EntityInsertAdapter<AnalyticsEntity> =
        object : EntityInsertAdapter<AnalyticsEntity>() {
            // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid.
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `analytics` (`id`,`time`,`payload`) VALUES (nullif(?, 0),?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: AnalyticsEntity) {
                // Bind positions 1 to 3 follow the column order of the INSERT in createQuery.
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.time)
                statement.bindText(3, entity.payload)
            }
        }

    /**
     * Returns the row id that SQLite assigned, for example 8 after ids up to 7 have been used and
     * entity.id was 0.
     */
    override suspend fun insert(entity: AnalyticsEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAnalyticsEntity.insertAndReturnId(_connection, entity)
        }

    override suspend fun getNext(): AnalyticsEntity? {
        val _sql = "SELECT * FROM analytics ORDER BY ROWID ASC LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name, so the order in which SELECT * returns them does
                // not matter; a missing column throws.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _cursorIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
                // A false result means the table is empty, which gives null.
                if (_stmt.step()) {
                    AnalyticsEntity(
                        _stmt.getLong(_cursorIndexOfId),
                        _stmt.getLong(_cursorIndexOfTime),
                        _stmt.getText(_cursorIndexOfPayload),
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM analytics WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                // An id with no matching row deletes nothing and raises no error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /** The DAO needs no type converters. */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
