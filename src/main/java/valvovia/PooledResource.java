/*
 * Wraps a Glide resource so it can be locked against release and pooled for reuse. recycle() marks
 * a release as requested. Unless the wrapper is locked, it then recycles the wrapped resource and
 * returns the wrapper to the shared pool. unlock() finishes a release that was requested while
 * locked. The accessors delegate to the wrapped resource, which is null after recycling.
 */
package valvovia;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PooledResource implements Resource, FactoryPools.Poolable {
    // Shared pool that wrappers return to once fully released; recycle() puts this instance back
    // here after dropping its resource.
    public static final Pools.Pool pool = FactoryPools.threadSafe(20, new PooledResourceFactory());
    // Both unlock() and recycle() call throwIfRecycled on this before changing any state.
    public final StateVerifier tracker = StateVerifier.newInstance();
    // Set by recycle() and kept so that unlock() can finish a release that was deferred.
    public boolean releaseRequested;
    public Resource resource;

    public boolean locked;

    public final synchronized void unlock() {
        this.tracker.throwIfRecycled();
        if (!this.locked) throw new IllegalStateException("Already unlocked");
        this.locked = false;
        if (this.releaseRequested) recycle();
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.tracker;
    }

    @Override
    public final synchronized void recycle() {
        this.tracker.throwIfRecycled();
        this.releaseRequested = true;
        // While locked, the release is deferred until unlock().
        if (this.locked) return;
        resource.recycle();
        resource = null;
        pool.release(this);
    }
}
