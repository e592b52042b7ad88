package valvovia;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Snapshot state record holding one value (Compose's state record): assign copies the value from
 * another record, create makes a record for the current snapshot sharing the same value.
 */
public final class VersionedNode extends StateRecord {
    public Object value;

    public VersionedNode(long branchCID, Object initialValue) {
        super(branchCID);
        this.value = initialValue;
    }

    @Override
    public final void assign(StateRecord previous) {
        // Throws ClassCastException unless previous is a VersionedNode.
        this.value = ((VersionedNode) previous).value;
    }

    @Override
    public final StateRecord create(long version) {
        // The version argument is ignored; the copy takes the current snapshot's id and shares
        // the same value reference.
        return create();
    }

    @Override
    public final StateRecord create() {
        return new VersionedNode(Snapshot.Companion.getCurrent().getSnapshotId(), this.value);
    }
}
