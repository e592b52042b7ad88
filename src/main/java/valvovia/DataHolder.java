/*
 * Mutable holder for a single Action3 field named cache, initially null.
 */
package valvovia;

public final class DataHolder {
    public Action3 cache;
}
