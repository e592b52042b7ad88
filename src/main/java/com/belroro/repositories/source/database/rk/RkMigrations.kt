package com.belroro.repositories.source.database.rk

import androidx.room.migration.Migration
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * Rebuilds the table by copying so the key and NOT NULL constraints match version 2.
 */
val RK_MIGRATION_1_2 = object : Migration(1, 2) {
    override fun a(database: FrameworkSQLiteDatabase) {
        database.Y("CREATE TABLE catalystLocalStorage_tmp (`key` TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(`key`))")
        // A null value or duplicate key in old rows aborts this copy.
        database.Y("INSERT INTO catalystLocalStorage_tmp (`key`, value) SELECT `key`, value FROM catalystLocalStorage")
        database.Y("DROP TABLE  catalystLocalStorage")
        database.Y("ALTER TABLE catalystLocalStorage_tmp RENAME TO  catalystLocalStorage")

    }
}
