/*
 * A stateless class whose private constructor leaves INSTANCE as its only instance.
 */
package valvovia;

public final class Unset2 {
    public static final Unset2 INSTANCE = new Unset2();

    private Unset2() {}
}
