/*
 * Reusable delete statement on a Room database. Variant 0 deletes an events row by uid and any
 * other variant deletes a monitoring row by id; the single ? is bound by the caller before
 * execution.
 */
package valvovia;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GalvenorDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public GalvenorDeleteQuery(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `galvenor_events_table` WHERE `uid` = ?";
            default:
                return "DELETE FROM `mb_monitoring` WHERE `id` = ?";
        }
    }
}
