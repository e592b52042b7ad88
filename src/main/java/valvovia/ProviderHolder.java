/*
 * Lazily creates a single ComponentContextHolder and shares it through a lock object whose field
 * is updated atomically. getOrCreateStore returns the holder already published there. Otherwise it
 * builds one from the context and tries to install it with compare-and-set, retrying until some
 * holder is in place.
 */
package valvovia;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ProviderHolder {

    public static final StoreLock storeLock = new StoreLock();

    // Lazily creates the holder and publishes it with compare-and-set, so all callers share one instance.
    public static final ComponentContextHolder getOrCreateStore(Context context) {
        AtomicReferenceFieldUpdater updater = StoreLock.valueUpdater;
        StoreLock lock = ProviderHolder.storeLock;
        Object current = updater.get(lock);
        boolean isHolder = current instanceof ComponentContextHolder;
        ComponentContextHolder created = null;
        ComponentContextHolder existing;
        if (isHolder) {
            existing = (ComponentContextHolder) current;
        } else {
            existing = null;
        }
        // Fast path skipped: loop until a holder is installed, by this call or by another thread.
        if (existing == null) {
            while (true) {
                Object value = updater.get(lock);
                ComponentContextHolder pending;
                // If another thread published holder H, created becomes H, so compareAndSet(H, H)
                // succeeds and H is returned; this call's own build, if any, is dropped.
                if (value instanceof ComponentContextHolder) {
                    ComponentContextHolder found = (ComponentContextHolder) value;
                    pending = created;
                    created = found;
                } else {
                    // The store is built at most once per call, even when the loop repeats.
                    if (created == null) {
                        context.getApplicationContext();
                        StoreConfig config = StoreDefaults.DEFAULT;
                        created = StoreFactory.create(context);
                    }
                    pending = created;
                }
                // Retries while the field still holds the value read; once it changes, the outer
                // loop re-reads it.
                do {
                    if (updater.compareAndSet(lock, value, created)) {
                        return created;
                    }
                } while (updater.get(lock) == value);
                // Restores this call's own build before the next round.
                created = pending;
            }
        }
        return existing;
    }
}
