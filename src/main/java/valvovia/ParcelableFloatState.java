/*
 * Snapshot-aware mutable float for Compose that can also be written to a Parcel. Values live in a
 * chain of FloatStateRecord entries: reads go through SnapshotKt.readable, and writes go through
 * overwritableRecord under the snapshot lock followed by notifyWrite, so each snapshot sees its
 * own value. The boxed getValue and setValue delegate to the float accessors.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;

public final class ParcelableFloatState extends StateObjectImpl implements Parcelable, SnapshotMutable, State, MutableValue {
    /**
     * writeToParcel writes a single float, so whatever this creator reads back has to match that
     * layout.
     */
    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new StateCreator(10);

    public FloatStateRecord stateRecord;

    public ParcelableFloatState(float f) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        // Inside a non-global snapshot, a second record stamped with snapshot id 1 is chained
        // behind the first, so snapshots that cannot see the current id still find a record
        // holding the initial value.
        FloatStateRecord record = new FloatStateRecord(snapshot.getSnapshotId(), f);
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.setNext$runtime(new FloatStateRecord(1L, f));
        }
        this.stateRecord = record;
    }

    @Override
    public final void prependStateRecord(StateRecord record) {
        this.stateRecord = (FloatStateRecord) record;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // A merge succeeds only when both conflicting writes stored the same float, and returning
        // null reports an unresolvable conflict. Example: current 1.5 and applied 1.5 merge to
        // current, while 1.5 against 2.0 yields null.
        if (((FloatStateRecord) current).value == ((FloatStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.stateRecord;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    public final float getFloatValue() {
        return ((FloatStateRecord) SnapshotKt.readable(this.stateRecord, this)).value;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    public final void setFloatValue(float f) {
        FloatStateRecord current = (FloatStateRecord) SnapshotKt.current(this.stateRecord);
        // Writing the value already held is a no-op: no record is written and no write is
        // notified.
        if (current.value == f) {
            return;
        }
        FloatStateRecord record = this.stateRecord;
        Snapshot snapshot;
        // The current snapshot is captured under the global lock together with the record write,
        // so notifyWrite, called after the lock is released, reports the snapshot that received
        // the value.
        synchronized (SnapshotKt.getLock()) {
            snapshot = SnapshotKt.currentSnapshot();
            ((FloatStateRecord) SnapshotKt.overwritableRecord(record, this, snapshot, current)).value = f;
        }
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        // The current record is read directly rather than through readable, so calling toString
        // does not register a state read.
        return "MutableFloatState(value=" + ((FloatStateRecord) SnapshotKt.current(this.stateRecord)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(getFloatValue());
    }
}
