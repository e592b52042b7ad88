/*
 * Room database at schema version 2 holding only the KeyValue table, exposing its DAO and the
 * version 1 to 2 migration.
 */
package com.belroro.repositories.source.database.rk

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belroro.repositories.source.database.rk.dao.KeyValueDao

@Database(
    entities = [
        KeyValue::class
    ],
    version = 2
)
abstract class RkDatabase : RoomDatabase() {
    companion object {
        val RK_MIGRATION_1_2 = com.belroro.repositories.source.database.rk.RK_MIGRATION_1_2
    }

    abstract fun getKeyValueDao(): KeyValueDao
}
