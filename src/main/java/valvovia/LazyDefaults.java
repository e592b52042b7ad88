/*
 * Holds a singleton and a shared lazy value created by LazyFactory2 from a LazyDefaultFactory with
 * argument 19.
 */
package valvovia;

public final class LazyDefaults {

    public static final LazyDefaults instance = new LazyDefaults();
    public static final SynchronizedLazy lazyValue = LazyFactory2.create(new LazyDefaultFactory(19));

    private LazyDefaults() {
    }
}
