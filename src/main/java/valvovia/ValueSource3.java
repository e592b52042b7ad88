/*
 * Single-method source that yields an untyped value through getValue.
 */
package valvovia;

public interface ValueSource3 {
   Object getValue();
}
