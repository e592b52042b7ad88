package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is a snapshot-aware mutable float state. Only the current float value is written to a
 * Parcel.
 */
public final class ParcelableFloatState extends StateObjectBase implements Parcelable, SnapshotMutable, FloatStateSource, MutableValue {
    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new StateCreator(10);

    public FloatStateRecord stateRecord;

    public ParcelableFloatState(float f) {
        PlaybackState4 snapshot = TimeSource.currentSnapshot();
        FloatStateRecord record = new FloatStateRecord(snapshot.getId(), f);
        // Outside the root snapshot, a second record with id 1 and the same value is chained
        // behind the first.
        if (!(snapshot instanceof RootSnapshot)) {
            record.next = new FloatStateRecord(1L, f);
        }
        this.stateRecord = record;
    }

    @Override
    public final void setFirstRecord(StateRecord record) {
        this.stateRecord = (FloatStateRecord) record;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // Records merge only when both sides hold the same float, so two NaN values never merge. A
        // null return means the records could not be merged.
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
    public final StateRecord getFirstRecord() {
        return this.stateRecord;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return ArrangementHolder.policy;
    }

    public final float getFloatValue() {
        return ((FloatStateRecord) TimeSource.readable(this.stateRecord, this)).value;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    public final void setFloatValue(float f) {
        FloatStateRecord current = (FloatStateRecord) TimeSource.current(this.stateRecord);
        // Setting an equal value is a no-op with no write notification, though NaN always counts
        // as a change.
        if (current.value == f) {
            return;
        }
        FloatStateRecord record = this.stateRecord;
        PlaybackState4 snapshot;
        // The writable record is taken under the global lock, and the write is announced only
        // after the lock is released.
        synchronized (TimeSource.lock) {
            snapshot = TimeSource.currentSnapshot();
            ((FloatStateRecord) TimeSource.writableRecord(record, this, snapshot, current)).value = f;
        }
        TimeSource.notifyWrite(snapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatStateRecord) TimeSource.current(this.stateRecord)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(getFloatValue());
    }
}
