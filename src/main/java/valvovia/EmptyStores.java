/*
 * Returns PaytureOptions.EMPTY, the same constant on every call.
 */
package valvovia;

public final class EmptyStores {
    public static PaytureOptions getEmptyStore() {
        return PaytureOptions.EMPTY;
    }
}
