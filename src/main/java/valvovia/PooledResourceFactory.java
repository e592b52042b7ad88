package valvovia;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Makes the empty wrappers that PooledResource's pool hands out when it has none to reuse.
 */
public final class PooledResourceFactory implements FactoryPools.Factory {
    @Override
    public final Object create() {
        return new PooledResource();
    }
}
