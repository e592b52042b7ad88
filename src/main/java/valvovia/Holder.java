/*
 * Exposes one shared KSerializer2, built lazily from SharedLambdas.holderInitializer.
 */
package valvovia;

public abstract class Holder {
    public static final KSerializer2 LAZY_HOLDER = PropertySetter.lazy(LazyMode.NONE, SharedLambdas.holderInitializer);
}
