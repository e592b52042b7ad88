package valvovia

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The ad frequency-cap database of [UserFrequencyManager]: one row per local day (a date key,
 * year*10000 + month*100 + day) on which the user was active, and the ads watched on each day.
 * Written from the manager's queries: rows are deleted and trimmed by date, and an ad watched on a
 * day already stored adds one to that day's count.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "user_frequency.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS active_dates(date INTEGER PRIMARY KEY NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS ads_watched(date INTEGER PRIMARY KEY NOT NULL, count INTEGER NOT NULL DEFAULT 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
