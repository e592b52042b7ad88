package valvovia;

import java.io.Closeable;

/**
 * Database helper whose close() comes from Closeable.
 */
public interface SupportDatabase extends Closeable {
    String getDatabaseName();

    DatabaseConnection getReadableDatabase();

    DatabaseConnection getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
