/*
 * A field-less singleton: the private constructor leaves INSTANCE as the only object this class
 * creates.
 */
package valvovia;

public final class SingletonHolder3 {
    public static final SingletonHolder3 INSTANCE = new SingletonHolder3();

    private SingletonHolder3() {
    }
}
