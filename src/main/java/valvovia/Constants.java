/*
 * Holds shared statics: a synchronized lazy over IndexedFactory(25) and an eagerly created
 * StaticHolder.
 */
package valvovia;

public abstract class Constants {
    public static final SynchronizedLazy lazyInstance = LazyFactory2.synchronizedLazy(new IndexedFactory(25));
    public static final StaticHolder holder = new StaticHolder();
}
