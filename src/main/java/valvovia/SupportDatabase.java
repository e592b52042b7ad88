/*
 * Declares a closeable database helper exposing its name, readable and writable SQLite handles,
 * and a write-ahead-logging switch.
 */
package valvovia;

import androidx.sqlite.db.SupportSQLiteDatabase;
import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    String getDatabaseName();

    SupportSQLiteDatabase getReadableDatabase();

    SupportSQLiteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
