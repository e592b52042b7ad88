/*
 * Holds the constant 0 and creates a LevelHolder(0) when the class initializes.
 */
package valvovia;

public abstract class DefaultsHolder2 {
    public static final int value;

    static {
        value = 0;
        new LevelHolder(0);
    }
}
