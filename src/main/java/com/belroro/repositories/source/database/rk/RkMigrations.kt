/*
 * Migrates version 1 to 2 by rebuilding catalystLocalStorage with NOT NULL TEXT key and value
 * columns and copying rows across, matching the schema Room validates.
 */
package com.belroro.repositories.source.database.rk

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val RK_MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE catalystLocalStorage_tmp (`key` TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(`key`))")
        // Rows with a NULL key or value break the new constraints and abort the migration.
        db.execSQL("INSERT INTO catalystLocalStorage_tmp (`key`, value) SELECT `key`, value FROM catalystLocalStorage")
        db.execSQL("DROP TABLE  catalystLocalStorage")
        db.execSQL("ALTER TABLE catalystLocalStorage_tmp RENAME TO  catalystLocalStorage")

    }
}
