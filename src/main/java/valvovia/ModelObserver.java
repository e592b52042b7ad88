/*
 * Tracks which InAppDisplayer scopes are linked to which values. Additions and removals are queued
 * in pendingChanges, then applied to store together in one batch while holding lock. Construction
 * registers a snapshot callback in TimeSource's shared observer list and keeps a handle built
 * around it, which dispose calls first. Read observers are cached per displayer so repeated
 * lookups reuse one callback. Disposing a scope drops its cached observer and applies its removal
 * at once.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ModelObserver extends SnapshotObserverBase {
    /**
     * Holds key-to-scope links; in this class it is written only inside synchronized blocks on
     * lock.
     */
    public final ObjectSet store = ScopeMaps.create();
    /**
     * Queued PendingAdd and PendingRemoval entries, applied in insertion order; an add followed by
     * a removal of the same scope therefore ends with the scope removed.
     */
    public final ArrayList pendingChanges = new ArrayList<>();
    public final ObjectMap observedValues;
    public final ObjectSet readObservers;
    public final io.sentry.android.core.e observerHandle;

    public ModelObserver() {
        super(5);
        ObjectMap empty = ObjectMaps.EMPTY;
        this.observedValues = new ObjectMap();
        this.readObservers = new ObjectSet();
        SnapshotCallback callback = new SnapshotCallback(17, this);
        // The shared time source is advanced first. The observer list is then replaced, under
        // TimeSource.lock, by a new list from CollectionsKt.plus that also contains the callback.
        TimeSource.advance(TimeSource.current);
        // register the callback in the shared observer list
        synchronized (TimeSource.lock) {
            TimeSource.observers = CollectionsKt.plus(callback, (Collection) TimeSource.observers);
        }
        this.observerHandle = new io.sentry.android.core.e(27, callback);
    }

    public final void addObservation(Object value, InAppDisplayer inAppDisplayer) {
        PendingAdd pendingAdd = new PendingAdd(value, inAppDisplayer);
        pendingChanges.add(pendingAdd);
    }

    @Override
    public final void removeScope(InAppDisplayer inAppDisplayer) {
        PendingRemoval pendingRemoval = new PendingRemoval(inAppDisplayer);
        pendingChanges.add(pendingRemoval);
    }

    @Override
    public final void applyPendingChanges() {
        // Each queued change is applied in order while holding lock. An entry that is neither an
        // add nor a removal throws NoWhenBranchMatchedException.
        synchronized (lock) {
            ArrayList arrayList = pendingChanges;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                PendingChange change = (PendingChange) arrayList.get(i);
                if (change instanceof PendingAdd) {
                    ScopeMaps.add(store, ((PendingAdd) change).key, ((PendingAdd) change).scope);
                } else {
                    if (!(change instanceof PendingRemoval)) {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    ScopeMaps.removeScope(store, ((PendingRemoval) change).scope);
                }
            }
        }
        // The queue is cleared only after every change has been applied; if one throws, all
        // entries stay queued, including those already applied.
        pendingChanges.clear();
    }

    @Override
    public final void dispose() {
        // The handle is triggered before local state is cleared, and store is cleared under lock
        // like the other writes to it here.
        observerHandle.e();
        pendingChanges.clear();
        readObservers.clear();
        synchronized (lock) {
            store.clear();
        }
    }

    @Override
    public final Function1 readObserverFor(InAppDisplayer inAppDisplayer) {
        ObjectSet observers = this.readObservers;
        // Returns the cached observer for this displayer if there is one; otherwise it creates a
        // ReadCallback and stores it at the slot reported by findInsertIndex.
        Function1 function = (Function1) observers.get(inAppDisplayer);
        if (function == null) {
            function = new ReadCallback(14, this, inAppDisplayer);
            int index = observers.findInsertIndex(inAppDisplayer);
            if (index < 0) {
                // A negative index encodes a free slot as its bitwise complement, and XOR with all
                // ones recovers it; for example, -4 becomes 3.
                index ^= 0xffffffff;
            }
            Object[] values = observers.values;
            Object previous = values[index];
            observers.keys[index] = inAppDisplayer;
            values[index] = function;
        }
        return function;
    }

    @Override
    public final void onDisposed(InAppDisplayerScope scope) {
        // The removal is queued and then applied at once, so the scope leaves store before this
        // returns, together with any other changes still queued.
        readObservers.remove(scope);
        removeScope(scope);
        applyPendingChanges();
    }
}
