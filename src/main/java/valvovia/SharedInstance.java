/*
 * A stateless singleton. The private constructor leaves INSTANCE as the only instance.
 */
package valvovia;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}
