/*
 * Builds three DiskStore instances that share one set of options and differ only by index 0, 1 or
 * 2. It keeps them together with the given context.
 */
package valvovia;

import android.content.Context;

import java.util.Objects;

public final class StoreHolder {

    public final Context context;

    public final DiskStore primaryStore;

    public final DiskStore secondaryStore;

    public final DiskStore tertiaryStore;

    public StoreHolder(Context context, StoreOptions storeOptions) {
        // Each store receives the application context, not the given one, and requireNonNull
        // throws if getApplicationContext returns null.
        DiskStore diskStore = new DiskStore((Context) Objects.requireNonNull(context.getApplicationContext()), storeOptions, 0);
        DiskStore diskStore2 = new DiskStore((Context) Objects.requireNonNull(context.getApplicationContext()), storeOptions, 1);
        DiskStore diskStore3 = new DiskStore((Context) Objects.requireNonNull(context.getApplicationContext()), storeOptions, 2);
        Objects.requireNonNull(context);
        // The caller's own context is what gets stored here, not the application context.
        this.context = context;
        this.primaryStore = diskStore;
        this.secondaryStore = diskStore2;
        this.tertiaryStore = diskStore3;
    }
}
