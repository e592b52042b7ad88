/*
 * Snapshot that allows only reads: writes throw, and it keeps a read observer for the reads it
 * sees. The constructor increments the parent's nested count and dispose decrements it once, so
 * each instance must be disposed exactly once to keep the parent balanced. Nested snapshots share
 * this id, invalid set and parent, and they combine their read observers.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends Snapshot {
    public final Function1 readObserver;
    public final Snapshot parentSnapshot;

    public ReadOnlySnapshot(long id, LongBitSet invalid, Function1 readObserver, Snapshot parentSnapshot) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parentSnapshot = parentSnapshot;
        parentSnapshot.incrementNestedCount();
    }

    @Override
    public final void clearReads() {
    }

    @Override
    public final void dispose() {
        // Repeat calls return early, so the parent's count is decremented only once.
        if (this.disposed) {
            return;
        }
        // id is checked against the parent's id, and reportMismatch runs before any state changes.
        if (this.id != this.parentSnapshot.getId()) {
            reportMismatch();
        }
        Snapshot snapshot = this.parentSnapshot;
        snapshot.decrementNestedCount();
        this.disposed = true;
        // The snapshot is released under the shared lock only after disposed is set.
        synchronized (TimeSource.sharedLock) {
            releaseSnapshot();
        }
    }

    @Override
    public final void writeRecord(StateRecord state) {
        SnapshotLock snapshotLock = TimeSource.globalLock;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void decrementNestedCount() {
        AnimationBuilder.throwReadonlyError();
        throw null;
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void incrementNestedCount() {
        AnimationBuilder.throwReadonlyError();
        throw null;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 function1) {
        // The nested snapshot is attached to this snapshot's parent, not to this one, because
        // incrementNestedCount on a read-only snapshot throws.
        return new ReadOnlySnapshot(this.id, this.invalid, TimeSource.mergeReadObserver(function1, this.readObserver, true), this.parentSnapshot);
    }
}
