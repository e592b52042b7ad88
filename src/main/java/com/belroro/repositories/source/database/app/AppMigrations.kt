/*
 * Defines the Room schema migrations that take the app database from version 2 to version 7, with
 * one object per step. Room runs the steps in order when it opens an older file, so a version-2
 * database passes through all five. Each step changes the schema only through raw SQL. After
 * migrating, Room compares the resulting tables with the entity schema, so the names, types,
 * nullability and defaults written here have to match what the entities and the DAO code expect.
 */
package com.belroro.repositories.source.database.app

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds the download storage. The old download table and all its rows are dropped, and
 * download_video_item, video_progress and a new download table are created empty.
 */
val APP_MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The drop has to come first: the CREATE TABLE download below has no IF NOT EXISTS and
        // would fail while the old table still exists.
        db.execSQL(
            "DROP TABLE " +
                    " download"
        );

        // Text defaults such as 'UNKNOWN' for type and 'FULL_HD' for quality are enum constant
        // names, which the type and quality converters parse back by name.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS download_video_item " +
                    "(id INTEGER NOT NULL," +
                    "download_id INTEGER NOT NULL DEFAULT 0, " +
                    "url_mpd TEXT NOT NULL DEFAULT '', " +
                    "license TEXT NOT NULL DEFAULT '', " +
                    "type TEXT NOT NULL DEFAULT 'UNKNOWN', " +
                    "parent_content_id INTEGER NOT NULL DEFAULT 0, " +
                    "content_id INTEGER NOT NULL DEFAULT 0, " +
                    "title TEXT NOT NULL DEFAULT '', " +
                    "episode_title TEXT NOT NULL DEFAULT '', " +
                    "season_number INTEGER NOT NULL DEFAULT 0, " +
                    "episode_number INTEGER NOT NULL DEFAULT 0, " +
                    "duration INTEGER NOT NULL DEFAULT 0, " +
                    "position INTEGER NOT NULL DEFAULT 0, " +
                    "freeze_frame TEXT NOT NULL DEFAULT '', " +
                    "poster TEXT NOT NULL DEFAULT '', " +
                    "quality TEXT NOT NULL DEFAULT 'FULL_HD', " +
                    "rus_subtitles INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`download_id`) REFERENCES `download`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );

        // Indexes the foreign key column, which the DAO joins on and filters by (download_id = ?
        // and download_id IN (...)).
        db.execSQL(
            "CREATE INDEX index_download_video_item_download_id ON `download_video_item` (download_id)"
        )

        // The owner column is TEXT, so owners are compared as strings. Rows are looked up by
        // episode_id together with owner.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS video_progress (id INTEGER NOT NULL," +
                    "episode_id INTEGER NOT NULL DEFAULT 0, " +
                    "position INTEGER NOT NULL DEFAULT 0, " +
                    "owner TEXT NOT NULL DEFAULT '', " +
                    "PRIMARY KEY(`id`))"
        );

        // state defaults to 'QUEUED', which the state converter must accept as a constant name,
        // because the DAO fails the whole read on a NULL or unknown state. download_percents is
        // REAL, and the DAO narrows it to Float.
        db.execSQL(
            "CREATE TABLE download " +
                    "(id INTEGER NOT NULL, " +
                    "owner_id TEXT NOT NULL DEFAULT '', " +
                    "state TEXT NOT NULL DEFAULT 'QUEUED', " +
                    "worker_request_id TEXT NOT NULL DEFAULT '', " +
                    "download_request_id TEXT NOT NULL DEFAULT '', " +
                    "download_percents REAL NOT NULL DEFAULT 0.0, " +
                    "bytes_downloaded INTEGER NOT NULL DEFAULT 0, " +
                    "content_length INTEGER NOT NULL DEFAULT 0, " +
                    "created_at INTEGER NOT NULL DEFAULT 0, " +
                    "prolongation INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`id`))"
        );
    }
}

/**
 * SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so each existing
 * row takes the default; for example, every existing download gets pbo_download_id 0.
 */
val APP_MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE 'download' ADD COLUMN 'pbo_download_id' INTEGER NOT NULL DEFAULT 0"
        );

        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'license_key' TEXT NOT NULL DEFAULT ''"
        );

        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'original_title' TEXT NOT NULL DEFAULT ''"
        );
    }
}

/**
 * Existing items get age_restrictions -1 and 0 for each of the three offsets.
 */
val APP_MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'age_restrictions' INTEGER NOT NULL DEFAULT -1"
        );

        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'opening_credits_offset' INTEGER NOT NULL DEFAULT 0"
        );

        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'story_start_offset' INTEGER NOT NULL DEFAULT 0"
        );

        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'story_end_offset' INTEGER NOT NULL DEFAULT 0"
        );
    }
}

/**
 * Creates the analytics table empty, with an id, a time and a text payload per row.
 */
val APP_MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS analytics (id INTEGER NOT NULL," +
                    "time INTEGER NOT NULL DEFAULT 0, " +
                    "payload TEXT NOT NULL DEFAULT '', " +
                    "PRIMARY KEY(`id`))"
        );
    }
}

/**
 * is_live_broadcast is an integer flag. Existing items get 0, which the DAO reads as false because
 * it maps any non-zero value to true.
 */
val APP_MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'is_live_broadcast' INTEGER NOT NULL DEFAULT 0"
        );

        db.execSQL(
            "ALTER TABLE 'download_video_item' ADD COLUMN 'poster_badge' TEXT NOT NULL DEFAULT ''"
        );
    }
}
