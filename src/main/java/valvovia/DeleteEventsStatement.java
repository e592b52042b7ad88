/*
 * Room shared statement whose SQL is chosen by variant. Variant 0 deletes one transaction's
 * events, 1 clears the events table, 2 trims the oldest tenth of mb_monitoring rows, and any other
 * value deletes its single oldest row.
 */
package valvovia;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteEventsStatement extends SharedSQLiteStatement {
    public final int variant;

    public DeleteEventsStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM galvenor_events_table WHERE transactionId = ?";
            case 1:
                return "DELETE FROM galvenor_events_table";
            case 2:
                // Example: 25 rows give CNT/10 = 2 by integer division, so the two lowest ids are
                // deleted. Fewer than 10 rows delete nothing.
                return "DELETE FROM mb_monitoring WHERE id IN (SELECT id FROM mb_monitoring ORDER BY id ASC LIMIT (SELECT CNT/10 FROM (SELECT COUNT(id) as CNT FROM mb_monitoring)))";
            default:
                return "DELETE FROM mb_monitoring WHERE id IN (SELECT id FROM mb_monitoring ORDER BY id ASC LIMIT 1)";
        }
    }
}
