/*
 * TypeFactory bound to a StorageContext, plus one static value built lazily from
 * DefaultInitializers.serviceInitializer.
 */
package valvovia;

public final class ServiceHolder extends TypeFactory {
    public static final SynchronizedLazy instance = LazyFactory2.lazyOf(DefaultInitializers.serviceInitializer);

    public ServiceHolder(StorageContext storageContext) {
        super(storageContext);
    }
}
