/*
 * Supplies an Object through a single no-argument get method.
 */
package valvovia;

public interface ValueProvider {
    Object get();
}
