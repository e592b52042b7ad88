/*
 * Callback that takes two untyped arguments and returns nothing.
 */
package valvovia;

public interface PairConsumer {
    void accept(Object obj, Object obj2);
}
