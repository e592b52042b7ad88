package valvovia;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PooledResource implements ImageBitmap, Provider {
    // Shared pool that wrappers return to once fully released; release() puts this instance back
    // here after dropping its resource.
    public static final ObjectPool pool = ObjectPools.threadSafe(20, new PooledResourceFactory());
    public final ReleasableGuard tracker = new ReleasableGuard();
    public boolean releaseRequested;
    public ImageBitmap resource;

    public boolean locked;

    // Clears the lock; a release requested while locked is carried out now. Throws if already
    // released or not locked.
    public final synchronized void unlock() {
        this.tracker.checkNotReleased();
        if (!this.locked) throw new IllegalStateException("Already unlocked");
        this.locked = false;
        if (this.releaseRequested) release();
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final Class getResourceType() {
        return resource.getResourceType();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final ReleasableGuard getTracker() {
        return this.tracker;
    }

    @Override
    public final synchronized void release() {
        this.tracker.checkNotReleased();
        this.releaseRequested = true;
        // While locked, the release is deferred until unlock().
        if (this.locked) return;
        resource.release();
        resource = null;
        pool.release(this);
    }
}
