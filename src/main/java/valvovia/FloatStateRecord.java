/*
 * Stores the float one snapshot sees, and lets the snapshot system copy it into new records or
 * overwrite it from another.
 */
package valvovia;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * One snapshot record of a ParcelableFloatState: the float value seen by one snapshot.
 */
public final class FloatStateRecord extends StateRecord {
    public float value;

    public FloatStateRecord(long snapshotId, float value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(StateRecord other) {
        this.value = ((FloatStateRecord) other).value;
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return new FloatStateRecord(snapshotId, this.value);
    }

    @Override
    public final StateRecord create() {
        // With no id given, the new record takes the current snapshot's id and this record's
        // value.
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }
}
