/*
 * Background thread that finishes setting up an ExoPlayer SimpleCache. Holding the cache's
 * monitor, it opens initLock, runs the cache's private initialize and then tells its evictor that
 * setup is done.
 */
package valvovia;

import android.os.ConditionVariable;

import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class CacheInitThread extends Thread {
    public final SimpleCache cache;
    public final ConditionVariable initLock;

    public CacheInitThread(SimpleCache cache, ConditionVariable initLock) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.initLock = initLock;
    }

    @Override
    public final void run() {
        // initLock opens only once the monitor is held. A thread released by it that then
        // synchronizes on cache waits until setup ends.
        synchronized (cache) {
            initLock.open();
            // SimpleCache keeps initialize() and its evictor private: both are reached by name.
            try {
                Method initialize = SimpleCache.class.getDeclaredMethod("initialize");
                initialize.setAccessible(true);
                initialize.invoke(cache);
                Field evictor = SimpleCache.class.getDeclaredField("evictor");
                evictor.setAccessible(true);
                ((CacheEvictor) evictor.get(cache)).onCacheInitialized();
            } catch (ReflectiveOperationException e) {
                // A reflection failure surfaces as an unchecked exception on this thread.
                throw new IllegalStateException(e);
            }
        }
    }
}
