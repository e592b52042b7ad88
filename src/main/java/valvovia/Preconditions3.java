/*
 * Static helpers that always throw: two raise IllegalArgumentException and two
 * IllegalStateException with the given message. The Void forms can stand where a value is
 * expected.
 */
package valvovia;

public abstract class Preconditions3 {
    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final Void failArgumentVoid(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void failStateVoid(String str) {
        throw new IllegalStateException(str);
    }
}
