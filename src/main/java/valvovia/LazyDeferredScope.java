/*
 * Snapshot that forwards its id, invalid set, read-only state, initialization and modification
 * records to its parent, or to TimeSource's global snapshot when the parent is null. Its own part
 * is a read observer, merged at construction from the given function and the parent's or global
 * read observer. Nested snapshots are created through that same effective parent.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class LazyDeferredScope extends StateSnapshot {
    public final boolean cancelParent;
    public Function1 handler;
    public final StateSnapshot parent;
    public final long startTime;
    public final boolean supervised;

    public LazyDeferredScope(StateSnapshot parent, Function1 function1, boolean z, boolean z2) {
        super(0L, IdSet.EMPTY);
        MonitorLock lock = TimeSource.lock;
        this.parent = parent;
        this.supervised = z;
        this.cancelParent = z2;
        Function1 e = parent != null ? parent.readObserver() : null;
        // The flag z is used both as the merge flag here and as supervised, which later decides
        // how nested snapshots are built.
        this.handler = TimeSource.mergeObservers(function1, e == null ? TimeSource.globalSnapshot.readObserver : e, z);
        this.startTime = AppPreferences.currentThreadId();
    }

    public final StateSnapshot effectiveParent() {
        StateSnapshot snapshot = this.parent;
        return snapshot == null ? TimeSource.globalSnapshot : snapshot;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // Disposal reaches the parent only when cancelParent was set and a parent exists;
        // otherwise only this scope is marked disposed.
        if (this.cancelParent) {
            StateSnapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.dispose();
            }
        }
    }

    @Override
    public final IdSet invalidIds() {
        return effectiveParent().invalidIds();
    }

    @Override
    public final Function1 readObserver() {
        return this.handler;
    }

    @Override
    public final boolean isReadOnly() {
        return effectiveParent().isReadOnly();
    }

    @Override
    public final long snapshotId() {
        return effectiveParent().snapshotId();
    }

    @Override
    public final Function1 writeObserver() {
        return null;
    }

    @Override
    public final void onNestedActivated() {
        // Ends abnormally on every call: if fail() returns, throw null raises
        // NullPointerException.
        PlaybackOverlayManager.fail();
        throw null;
    }

    @Override
    public final void onNestedDeactivated() {
        PlaybackOverlayManager.fail();
        throw null;
    }

    @Override
    public final void onObjectsInitialized() {
        effectiveParent().onObjectsInitialized();
    }

    @Override
    public final void recordModified(StateEntry stateEntry) {
        effectiveParent().recordModified(stateEntry);
    }

    @Override
    public final StateSnapshot nestedSnapshot(Function1 function1) {
        Function1 merged = TimeSource.mergeObservers(function1, this.handler, true);
        // Unsupervised scopes wrap a fresh nested snapshot with no observer in a transparent one
        // that carries the merged observer; supervised scopes pass the merged observer straight to
        // the parent.
        if (!this.supervised) {
            return TimeSource.createTransparent(effectiveParent().nestedSnapshot(null), merged, true);
        }
        return effectiveParent().nestedSnapshot(merged);
    }
}
