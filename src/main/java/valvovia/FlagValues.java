package valvovia;

/**
 * The flag values object that SingletonSupplier creates once and hands out on every get().
 */
public final class FlagValues {
}
