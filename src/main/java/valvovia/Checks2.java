/*
 * Helper that always throws IllegalArgumentException with the given message.
 */
package valvovia;

public abstract class Checks2 {
    public static final void fail(String str) {
        throw new IllegalArgumentException(str);
    }
}
